/*
 * Lists the EMI plans of one saved card in a vertical list, reading the card from the
 * "vaultDetail" argument. Every plan's selected flag is cleared before binding, and the adapter
 * receives the order amount and this fragment. When a plan is picked through onStepChanged, a
 * payment model is built from the card's number, pay type, name, type and token and submitted.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCEmiPlanDetails;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import app.payment.ui.SavedCardEmiAdapter;

/**
 * A simple {@link BasePaymentFragment} subclass.
 */
public class EmiPlanFragment extends BasePaymentFragment {

    private RecyclerView emiList;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter emiAdapter;

    private CCVaultSettingList vaultDetails;

    public void setupRecyclerView(View view) {
        emiList = view.findViewById(R.id.cc_avenues_recyclerview);
        // With no argument, the field keeps any earlier value, which outlives view recreation
        // because the instance is retained.
        if (getArguments().getParcelable("vaultDetail") != null)
            this.vaultDetails = (CCVaultSettingList) getArguments().getParcelable("vaultDetail");

        // Clears the flags each time the view is built, so the list starts with no plan chosen,
        // even after a retained instance rebuilds its views.
        for (CCEmiPlanDetails plan: this.vaultDetails.getCustomerCardEmiPlan()) {
            plan.setSelected(false);
        }
        emiList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The adapter gets the order amount and this fragment, which is how a plan choice reaches
        // onStepChanged.
        emiAdapter = new SavedCardEmiAdapter(getActivity(), getOrder().getAmount(), this.vaultDetails, this);
        emiList.setLayoutManager(layoutManager);
        emiList.setAdapter(emiAdapter);
    }

    public EmiPlanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.cc_avenues_fragment_emi, container, false);
        setupRecyclerView(view);
        return view;
    }

    @Override
    public void onStepChanged(int pos) {
        super.onStepChanged(pos);
        // pos must be a valid index into the card's plan list or get throws; the model below is
        // filled only from card-level vault fields.
        vaultDetails.getCustomerCardEmiPlan().get(pos);
        CCPayDataModel dataModel = new CCPayDataModel();
        dataModel.setCardNumber(vaultDetails.getCustomerCardNo());
        dataModel.setPaymentOption(vaultDetails.getCustomerPayOptType());
        dataModel.setCardName(vaultDetails.getCustomerCardName());
        dataModel.setCardType(vaultDetails.getCustomerCardType());
        dataModel.setCustomerToken(vaultDetails.getCustomerToken());
        submitPayment(dataModel, null);
    }
}
