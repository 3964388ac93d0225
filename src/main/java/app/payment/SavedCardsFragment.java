/*
 * Shows the customer's saved cards in one list and further pay options in a second, both backed by
 * a PayOptionsViewModel taken from the host activity. Both lists are rebuilt, and their selections
 * cleared, on every resume. When an adapter reports a choice through onProgressChanged, a
 * non-expired card becomes a CCPayDataModel with its number, option type, name, card type and
 * token, and goes to submitPayment. Other choices submit null. A PaymentViewModel, also from the
 * activity, supplies amount updates that are written into the picked card.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PleaseWaitDialog;
import app.payment.ui.PayOptionsListAdapter;
import app.payment.ui.SavedCardListAdapter;
import app.payment2.PayOptionsViewModel;
import app.payment2.PaymentViewModel;

import com.zenrovex.indiasdk.AvenueOrder;
import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;

public class SavedCardsFragment extends BasePaymentFragment {

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private RecyclerView cardsList, detailsList;
    private CCVaultSettingList selectedCard;
    private PleaseWaitDialog progressDialog;
    private PaymentViewModel paymentViewModel;
    private PayOptionsViewModel vaultViewModel;
    /**
     * Index of the picked card in the vault settings, or -1 until onProgressChanged picks one.
     * updateAmount does nothing while it is -1.
     */
    private int selectedIndex = -1;
    private static int resultCode;

    /**
     * Packs the order, merchant settings and payment options into the arguments under the keys
     * "orderDetails", "merchantSetting" and "paymentOption". Anything reading the arguments must
     * use the same keys.
     */
    public static SavedCardsFragment newInstance(AvenueOrder orderDetails, CCMerchantSettings merchant,
                                                 ArrayList<CCPayOptionsModel> optionDetail) {
        SavedCardsFragment fragment = new SavedCardsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("orderDetails", orderDetails);
        arguments.putParcelable("merchantSetting", merchant);
        arguments.putParcelableArrayList("paymentOption", optionDetail);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cc_avenues_content_layout2, container, false);
        bindViews(rootView);
        if (getActivity() instanceof PayOptionsListViewActivity)
            paymentViewModel = new ViewModelProvider(getActivity()).get(PaymentViewModel.class);
        // Each change of the ctc model refreshes the amount shown on the picked card.
        paymentViewModel.getCtcModel().observe(getViewLifecycleOwner(), ctcModel -> updateAmount(ctcModel));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        vaultViewModel = new ViewModelProvider(getActivity()).get(PayOptionsViewModel.class);
        // Clearing on every resume means a pick made before the pause is no longer marked in the
        // view model.
        vaultViewModel.clearSelections();
        setupRecyclerViews();
    }

    public void setupRecyclerViews() {
        cardsList.setHasFixedSize(true);
        detailsList.setHasFixedSize(true);

        // Each list gets its own new LayoutManager, because a LayoutManager can belong to only one
        // RecyclerView at a time.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new PayOptionsListAdapter(getActivity(), vaultViewModel, this);
        detailsList.setLayoutManager(layoutManager);
        detailsList.setAdapter(adapter);

        // The adapter field is reused, so after this line it holds the saved-card adapter, while
        // the details list keeps the first adapter.
        adapter = new SavedCardListAdapter(vaultViewModel, getActivity(), this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.cc_avenues_divider));
        // This method runs on every resume against the same views, so the divider is added only
        // while the list has no decoration, which keeps dividers from stacking.
        if (cardsList.getItemDecorationCount() == 0)
            cardsList.addItemDecoration(dividerItemDecoration);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        cardsList.setLayoutManager(layoutManager);
        cardsList.setAdapter(adapter);
    }

    private void updateAmount(CCCTCModel ctcModel) {
        // Only refresh when a saved card has been picked
        if (selectedIndex >= 0) {
            // Writes the current amount text into the picked card, then redraws the cards list to
            // show it.
            selectedCard.setTxtVwAmount(paymentViewModel.getAmountText());
            cardsList.getAdapter().notifyDataSetChanged();
        }
    }

    private void bindViews(View layout) {
        cardsList = layout.findViewById(R.id.recyclerView);
        detailsList = layout.findViewById(R.id.recyclerView1);
        progressDialog = new PleaseWaitDialog();
        // The wait dialog cannot be dismissed by the user.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onProgressChanged(int progress, int position) {
        super.onProgressChanged(progress, position);
        // Both lists are redrawn before the choice is checked, so the adapters' new selection
        // state shows whatever the outcome.
        cardsList.getAdapter().notifyDataSetChanged();
        detailsList.getAdapter().notifyDataSetChanged();
        // progress indexes the vault settings and position is compared with resultCode. Because
        // "Expired" is the receiver, a null expiry counts as not expired. Example: index 2 with
        // expiry "Expired" goes to the else branch.
        if (position == resultCode && !"Expired".equals(vaultViewModel.getVaultSettings().get(progress).getCustomerCardExpiry())) {
            selectedIndex = progress;
            selectedCard = vaultViewModel.getVaultSettings().get(progress);
            CCPayDataModel payDataModel = new CCPayDataModel();
            payDataModel.setCardNumber(selectedCard.getCustomerCardNo());
            payDataModel.setPaymentOption(selectedCard.getCustomerPayOptType());
            payDataModel.setCardName(selectedCard.getCustomerCardName());
            payDataModel.setCardType(selectedCard.getCustomerCardType());
            payDataModel.setCustomerToken(selectedCard.getCustomerToken());
            submitPayment(payDataModel, null);
        } else
            submitPayment(null, null);

    }
}
