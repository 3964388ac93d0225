/*
 * Lets the user choose a wallet from a three-column grid or from a spinner, and keeps the two in
 * step. Both use getPayOptionDetails, so position n in either view refers to the same wallet.
 * onStepChanged moves the spinner to a position; the spinner listener then submits a partial model
 * and marks only that wallet as selected in the grid. validate requires a chosen wallet and copies
 * its option type, name, card type and data-accepted value into the model.
 */
package app.payment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

import java.util.List;

import app.payment.callback.FormUtils;
import app.payment.ui.BankOptionAdapter;
import app.payment.ui.TrimmedSpinnerAdapter;

public class WalletPaymentFragment extends BasePaymentFragment {

    private RecyclerView walletList;
    private Spinner walletSpinner;
    private Group walletGroup;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView.Adapter walletAdapter;

    private CCPayOptionDetail selectedWallet;
    /**
     * Despite its name, this holds the wallet count, not a selected index; spinner positions below
     * it map to wallets.
     */
    private int selectedIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cc_avenues_fragment_wallet, container, false);
        bindViews(rootView);

        walletList.setHasFixedSize(true);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);

        walletList.setLayoutManager(gridLayoutManager);

        walletList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // The same margin is applied on every side, so neighbouring tiles sit twice this
                // value apart.
                int margin = getResources().getDimensionPixelOffset(R.dimen.cc_avenues_item_bank_decor);

                outRect.set(margin, margin, margin, margin);
            }
        });

        // The adapter gets this fragment and the same list whose selected flags the spinner
        // listener changes.
        walletAdapter = new BankOptionAdapter(getPayOptionDetails(), this);
        walletList.setAdapter(walletAdapter);

        selectedIndex = getPayOptionDetails().size();

        TrimmedSpinnerAdapter adapter1 = new TrimmedSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        List<String> namesPrepended = getHandlerNames("Select Wallet");

        adapter1.addAll(namesPrepended);
        walletSpinner.setAdapter(adapter1);
        // With at least one wallet, the spinner starts at the position equal to the adapter's
        // count; the listener acts only on positions below the wallet count.
        if (selectedIndex > 0) {
            walletSpinner.setSelection(adapter1.getCount());
        }

        walletSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only positions inside the wallet list map to a wallet
                if (position < selectedIndex) {
                    // Spinner positions match list indices: with three wallets, position 1 picks
                    // the second wallet and position 3 or higher does nothing.
                    selectedWallet = getPayOptionDetails().get(position);
                    CCPayDataModel model = new CCPayDataModel();
                    model.setPaymentOption(selectedWallet.getPayOptType());
                    model.setCardName(selectedWallet.getCardName());
                    model.setCardType(selectedWallet.getCardType());
                    submitPayment(model, null);
                    // All flags are cleared first so that at most one wallet shows as selected,
                    // then the whole grid is redrawn.
                    for (CCPayOptionDetail detail : getPayOptionDetails())
                        detail.setSelected(false);

                    getPayOptionDetails().get(position).setSelected(true);
                    walletAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        return rootView;
    }

    private void bindViews(View rootView) {
        walletList = rootView.findViewById(R.id.recyclerView);
        walletSpinner = rootView.findViewById(R.id.spinner);
        walletGroup = rootView.findViewById(R.id.group);

        showPayDetail();
    }



    @Override
    public boolean validate(CCPayDataModel model) {
        if (validateSelection()) {
            model.setPaymentOption(selectedWallet.getPayOptType());
            model.setCardName(selectedWallet.getCardName());
            model.setCardType(selectedWallet.getCardType());
            // The data-accepted value is copied only here, not in the partial model the spinner
            // listener submits.
            model.setDataAcceptedAt(selectedWallet.getAccountDataAt());

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStepChanged(int position) {
        // A Spinner reports a selection only when the position changes, so picking the current
        // wallet again submits nothing new; selectedWallet is still set directly here.
        walletSpinner.setSelection(position, true);
        selectedWallet = getPayOptionDetails().get(position);
    }

    private boolean validateSelection() {
        boolean isSelected = true;
        if (selectedWallet == null) {
            // Without a chosen wallet, the error appears on the spinner with the text "Select
            // Wallet" and validate rejects the model.
            FormUtils.showSpinnerError(walletSpinner, "Select Wallet");
            isSelected = false;
        }

        return isSelected;
    }
}
