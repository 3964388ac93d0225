/*
 * Base fragment for payment option screens. In onCreate it finds a shared PayOptionsViewModel,
 * owned by the hosting activity when that is PayOptionsActivity or PayOptionsListViewActivity, or
 * else by the nearest PaymentOptionsSheet up to three fragment levels above. Its getters read
 * order, merchant, vault, EMI and option data from that model. Subclasses override validate and
 * onStepChanged and call submitPayment, which finds the same owner to get a PaymentViewModel and
 * then either starts the payment or resets its CCCTCModel. Every getter relies on onCreate having
 * run, since viewModel is assigned only there.
 */
package app.payment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.payment.callback.PayDataValidator;
import app.payment.callback.ProgressCallback;
import app.payment.callback.StatusCallback;
import app.payment2.PayOptionsViewModel;
import app.payment2.PaymentViewModel;

import com.zenrovex.indiasdk.AvenueOrder;
import com.zenrovex.indiasdk.AvenueStandardInstructions;
import com.zenrovex.indiasdk.PayOptionsActivity;
import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import com.zenrovex.indiasdk.PaymentDetailsFragment;
import com.zenrovex.indiasdk.PaymentOptionsSheet;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCEmiOptionsList;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.zenrovex.indiasdk.model.CCTransModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;
import java.util.HashMap;

public class BasePaymentFragment extends Fragment implements PayDataValidator, ProgressCallback, StatusCallback {
    /**
     * Refreshed from the view model on every getVaultSettingsByType call, so it only mirrors the
     * most recent read.
     */
    private ArrayList<CCVaultSettingList> vaultSettings;

    /**
     * Resolved in onCreate from the activity or sheet that owns it, so sibling fragments under the
     * same owner share one instance; null before onCreate.
     */
    private PayOptionsViewModel viewModel;

    /**
     * These accessors delegate straight to the shared view model without caching, so each call
     * reflects the model's current state.
     */
    public ArrayList<String> getOptionNames() {
        return viewModel.getBankNames();
    }

    public ArrayList<String> getOptionsByType(String type) {
        return viewModel.getCardTypes(type);
    }

    public ArrayList<String> getHandlerNames(String handler){return viewModel.getCardNames(handler);}


    public ArrayList<CCEmiOptionsList> getEmiOptions() {
        return viewModel.getEmiOptionsList();
    }

    /**
     * Empty by default; UpiFragment overrides it to take an index into its list of UPI entries.
     */
    @Override
    public void onStepChanged(int currentPage) {

    }

    public HashMap getConfigMap() {
        return viewModel.getOptionMap();
    }

    public CCMerchantSettings getMerchantSettings() {
        return viewModel.getMerchantSettings();
    }

    @Override
    public void onProgressChanged(int max, int current) {

    }

    @Override
    public void onStatus(int code, String message) {

    }

    /**
     * The default rejects every payload, so a subclass must override this for a payment to pass
     * validation.
     */
    @Override
    public boolean validate(CCPayDataModel payData) {
        return false;
    }

    /**
     * Returns a new list of the entries whose customer pay option type equals type exactly
     * (case-sensitive). Example: entries typed CARD, UPI, CARD with type "CARD" give a two-element
     * list. For "ALL", or when the view model has no list, the reference obtained from the view
     * model is returned as is, so the result is null when the model holds no list.
     */
    public ArrayList<CCVaultSettingList> getVaultSettingsByType(String type) {
        ArrayList<CCVaultSettingList> cCVaultSettingLists = new ArrayList<>();
        vaultSettings = viewModel.getVaultSettingList();
        if (vaultSettings != null && !type.equals("ALL")) {
            for (int i = 0; i < vaultSettings.size(); i++) {
                if (vaultSettings.get(i).getCustomerPayOptType().equals(type)) {
                    cCVaultSettingLists.add(vaultSettings.get(i));
                }
            }
        } else {
            cCVaultSettingLists = vaultSettings;
        }
        return cCVaultSettingLists;
    }

    public ArrayList<CCPayOptionDetail> getPayOptionDetails() {
        return viewModel.getPayOptionDetails();
    }

    /**
     * Reads through the order, so the view model must already hold an order.
     */
    public AvenueStandardInstructions getStandingInstructions() {
        return viewModel.getOrder().getStandingInstructions();
    }

    public AvenueOrder getOrder() {
        return viewModel.getOrder();
    }

    public CCTransModel getTransactionModel() {
        return viewModel.getTransModel();
    }

    /**
     * Finds a PaymentViewModel with the same owner search as onCreate, so it is shared with the
     * sheet or activity. With non-null data it also fetches that owner's PayOptionsViewModel and
     * passes the activity, data, that model and hash to startPayment. With null data it only
     * installs a fresh CCCTCModel. UpiFragment calls this with a null hash.
     */
    public void submitPayment(CCPayDataModel data, String hash) {
        PayOptionsViewModel actVm = null;
        PaymentViewModel paymentViewModel = null;
        // Activity owners are checked first. Otherwise the parent chain is walked one, two, then
        // three levels up, and the first PaymentOptionsSheet found becomes the owner.
        if (getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity)
            paymentViewModel = new ViewModelProvider(getActivity()).get(PaymentViewModel.class);
        else {
            if (getParentFragment() instanceof PaymentOptionsSheet)
                paymentViewModel = new ViewModelProvider(getParentFragment()).get(PaymentViewModel.class);
            else if (getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof PaymentOptionsSheet)
                paymentViewModel = new ViewModelProvider(getParentFragment().getParentFragment()).get(PaymentViewModel.class);
            else if (getParentFragment().getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment().getParentFragment() instanceof PaymentOptionsSheet)
                paymentViewModel = new ViewModelProvider(getParentFragment().getParentFragment().getParentFragment()).get(PaymentViewModel.class);

        }
        if (data != null) {
            // Same owner search as above, so the options model passed to startPayment comes from
            // the owner that supplied paymentViewModel.
            if (getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity)
                actVm = new ViewModelProvider(getActivity()).get(PayOptionsViewModel.class);
            else {
                if (getParentFragment() instanceof PaymentOptionsSheet)
                    actVm = new ViewModelProvider(getParentFragment()).get(PayOptionsViewModel.class);
                else if (getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof PaymentOptionsSheet)
                    actVm = new ViewModelProvider(getParentFragment().getParentFragment()).get(PayOptionsViewModel.class);
                else if (getParentFragment().getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment().getParentFragment() instanceof PaymentOptionsSheet)
                    actVm = new ViewModelProvider(getParentFragment().getParentFragment().getParentFragment()).get(PayOptionsViewModel.class);

            }
            paymentViewModel.startPayment(getActivity(), data, actVm, hash);
        } else
            paymentViewModel.setCtcModel(new CCCTCModel());
    }

    /**
     * Puts a new PaymentDetailsFragment tagged "pay" into container_pay_detail through the child
     * fragment manager, replacing any fragment already there; the container must belong to this
     * fragment's own view. The commit is asynchronous, so the swap runs after the current call
     * returns.
     */
    public void showPayDetail() {
        PaymentDetailsFragment paymentDetailsFragment = new PaymentDetailsFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.container_pay_detail, paymentDetailsFragment, "pay").commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is shared with the hosting activity or with the enclosing payment sheet up to three levels up
        if (getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity) {
            viewModel = new ViewModelProvider(getActivity()).get(PayOptionsViewModel.class);
        } else {
            if (getParentFragment() instanceof PaymentOptionsSheet)
                viewModel = new ViewModelProvider(getParentFragment()).get(PayOptionsViewModel.class);
            else if (getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof PaymentOptionsSheet)
                viewModel = new ViewModelProvider(getParentFragment().getParentFragment()).get(PayOptionsViewModel.class);
            else if (getParentFragment().getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment().getParentFragment() instanceof PaymentOptionsSheet)
                viewModel = new ViewModelProvider(getParentFragment().getParentFragment().getParentFragment()).get(PayOptionsViewModel.class);

        }
    }


}
