/*
 * Offers bank selection through one spinner, filled with the option names from getPayOptionDetails
 * plus a hint entry. Picking a real bank stores it and passes its option type, name and type to
 * submitPayment straight away. validate then refuses to proceed until a bank is picked, and copies
 * the bank's name, type and accepted-at value into the caller's model.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import app.payment.callback.FormUtils;
import app.payment.ui.TrimmedSpinnerAdapter;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

public class NeftFragment extends BasePaymentFragment {

    private Spinner bankSpinner;
    private CCPayOptionDetail selectedBank;
    /**
     * Number of real banks, read when the view is built. The listener ignores positions at or
     * above it.
     */
    private int bankCount = 0;

    private boolean validateSelection() {
        boolean pass = true;
        if (selectedBank == null) {
            FormUtils.showSpinnerError(bankSpinner, "Select Bank");
            pass = false;
        }
        return pass;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so selectedBank outlives the rebuilt
        // views.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cc_avenues_fragment_neft, container, false);
        bankSpinner = rootView.findViewById(R.id.spinner);
        bankCount = getPayOptionDetails().size();
        TrimmedSpinnerAdapter spAdapter = new TrimmedSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        spAdapter.addAll(getHandlerNames("Select Bank"));
        bankSpinner.setAdapter(spAdapter);
        // With at least one bank, the spinner starts on the position equal to the adapter's
        // reported count. That position is outside the real banks, so selectedBank stays null
        // until the user chooses.
        if (bankCount > 0)
            bankSpinner.setSelection(spAdapter.getCount());
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions past the real options belong to the hint entry
                if (position < bankCount) {
                    selectedBank = getPayOptionDetails().get(position);
                    CCPayDataModel payDataModel = new CCPayDataModel();
                    payDataModel.setPaymentOption(selectedBank.getPayOptType());
                    payDataModel.setCardName(selectedBank.getCardName());
                    payDataModel.setCardType(selectedBank.getCardType());
                    // For this payment type, the second argument to submitPayment is always null.
                    submitPayment(payDataModel, null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        showPayDetail();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean validate(CCPayDataModel payDataModel) {
        // Only the card name, card type and accepted-at fields are set here. The payment option
        // stays whatever the caller's model already holds.
        if (validateSelection()) {
            payDataModel.setCardName(selectedBank.getCardName());
            payDataModel.setCardType(selectedBank.getCardType());
            payDataModel.setDataAcceptedAt(selectedBank.getAccountDataAt());
            return true;
        }
        return false;
    }
}
