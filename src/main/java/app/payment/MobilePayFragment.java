/*
 * Lets the user pick a mobile payment option from a three-column grid of option tiles or from a
 * spinner, and collects a mobile number. Both widgets are filled from getPayOptionDetails. A
 * spinner pick builds a partial CCPayDataModel, hands it to submitPayment, then marks that option
 * selected so the grid redraws it. A grid tap reaches onStepChanged, which moves the spinner.
 * validate checks that an option and a number of at least ten characters are present and copies
 * them into the caller's model. bindViews must run before the list and spinner setup, since it
 * fills the view fields.
 */
package app.payment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.callback.FormUtils;
import app.payment.ui.BankOptionAdapter;
import app.payment.ui.TrimmedSpinnerAdapter;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.google.android.material.textfield.TextInputLayout;

public class MobilePayFragment extends BasePaymentFragment {

    private Spinner paymentSpinner;
    private TextInputLayout mobileInputLayout;
    private EditText mobileInput;
    /**
     * Last option picked through the spinner or onStepChanged. It stays null until then, and
     * validateSelection treats null as no choice made. Because the instance is retained, it
     * survives configuration changes.
     */
    private CCPayOptionDetail selectedOption;
    private RecyclerView bankList;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView.Adapter optionsAdapter;
    /**
     * Number of real options, read when the view is built. Spinner positions at or above it belong
     * to the hint entry.
     */
    private int optionCount = 0;
    /**
     * Revalidates after every edit, so the error appears or clears as the user types.
     */
    TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String mobileNumber = s.toString().trim();
            validateMobile(mobileNumber);
        }
    };

    /**
     * Only the ends are trimmed, so "12345" shows the error while any ten or more characters,
     * digits or not, clear it. The error is cleared by disabling it and setting an empty message.
     */
    private boolean validateMobile(String mobileNumber) {
        if (mobileNumber.length() < 10) {
            mobileInputLayout.setErrorEnabled(true);
            mobileInputLayout.setError("Enter valid mobile number");
            return false;
        } else {
            mobileInputLayout.setErrorEnabled(false);
            mobileInputLayout.setError("");
            return true;
        }
    }

    /**
     * Checks both the option and the number without stopping at the first failure, so both errors
     * can show at once. The number uses the same ten-character rule as validateMobile.
     */
    private boolean validateSelection() {
        boolean pass = true;
        if (selectedOption == null) {
            FormUtils.showSpinnerError(paymentSpinner, "Select mobile Payment");
            pass = false;
        }

        String mobileNumber = mobileInput.getText().toString().trim();
        if (mobileNumber.length() < 10) {
            mobileInputLayout.setErrorEnabled(true);
            mobileInputLayout.setError("Enter valid mobile number");
            pass = false;
        }
        return pass;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the selection fields outlive the
        // views that onCreateView rebuilds.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cc_avenues_fragment_mobile_pay, container, false);
        bindViews(rootView);

        bankList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        bankList.setLayoutManager(gridLayoutManager);
        // Pads every side of each tile by the same dimension, so neighbouring tiles end up twice
        // that distance apart.
        bankList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int decor = getResources().getDimensionPixelOffset(R.dimen.cc_avenues_item_bank_decor);
                outRect.set(decor, decor, decor, decor);
            }
        });
        optionsAdapter = new BankOptionAdapter(getPayOptionDetails(), MobilePayFragment.this);
        bankList.setAdapter(optionsAdapter);

        // optionCount must be set here, since the spinner listener uses it to tell real options
        // from the hint.
        optionCount = getPayOptionDetails().size();
        TrimmedSpinnerAdapter spAdapter = new TrimmedSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        spAdapter.addAll(getHandlerNames("Select mobile Payment"));
        paymentSpinner.setAdapter(spAdapter);
        // With at least one option, the spinner starts at the position equal to the adapter's
        // reported count. The listener treats that position as the hint, so no option counts as
        // picked yet.
        if (optionCount > 0)
            paymentSpinner.setSelection(spAdapter.getCount());
        paymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the real options belong to the hint entry
                if (position < optionCount) {
                    selectedOption = getPayOptionDetails().get(position);
                    // Submits only the option type, card name and card type. The mobile number is
                    // added by validate.
                    CCPayDataModel payDataModel = new CCPayDataModel();
                    payDataModel.setPaymentOption(selectedOption.getPayOptType());
                    payDataModel.setCardName(selectedOption.getCardName());
                    payDataModel.setCardType(selectedOption.getCardType());
                    submitPayment(payDataModel, null);
                    // Clears the flag on every option before setting the chosen one, so only the
                    // chosen tile shows as selected after notifyDataSetChanged redraws the grid.
                    for (CCPayOptionDetail option : getPayOptionDetails()) {
                        option.setSelected(false);
                    }
                    getPayOptionDetails().get(position).setSelected(true);
                    optionsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void bindViews(View layout) {
        paymentSpinner = layout.findViewById(R.id.spinner);
        bankList = layout.findViewById(R.id.recyclerView);
        mobileInputLayout = layout.findViewById(R.id.tilMobileNumber);
        mobileInput = layout.findViewById(R.id.edtMobileNumber);
        // The watcher is attached when the views are bound, so only edits made after binding are
        // validated.
        mobileInput.addTextChangedListener(mobileWatcher);
        showPayDetail();
    }

    @Override
    public boolean validate(CCPayDataModel payDataModel) {
        if (validateSelection()) {
            payDataModel.setPaymentOption(selectedOption.getPayOptType());
            payDataModel.setCardName(selectedOption.getCardName());
            payDataModel.setCardType(selectedOption.getCardType());
            payDataModel.setDataAcceptedAt(selectedOption.getAccountDataAt());
            // Stores the field text as typed, without the trim used in the length check.
            payDataModel.setMobileNo(mobileInput.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onStepChanged(int position) {
        // A spinner fires its listener when the position changes, so this also submits the option
        // and updates the grid flags.
        paymentSpinner.setSelection(position);
        selectedOption = getPayOptionDetails().get(position);
    }
}
