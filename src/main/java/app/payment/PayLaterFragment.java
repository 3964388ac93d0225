/*
 * Lets the user choose a pay-later option in a spinner or a three-column grid, and enter a mobile
 * number. Choosing an option in the spinner sends partial data to submitPayment and marks only
 * that option as selected in the shared option list. onStepChanged moves the spinner to a given
 * position and records that option. validate copies the chosen option and the mobile number into
 * the model only when an option is chosen and the number has at least 10 characters.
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

public class PayLaterFragment extends BasePaymentFragment {

    private Spinner paymentSpinner;
    private TextInputLayout mobileLayout;
    private RecyclerView recyclerView;
    private EditText mobileInput;
    /**
     * Set to the number of pay options. Spinner positions below it map to options by index, and
     * the listener ignores any other position.
     */
    private int selectedIndex = 0;

    private GridLayoutManager gridLayoutManager;
    private RecyclerView.Adapter adapter;
    private CCPayOptionDetail selectedOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.cc_avenues_fragment_pay_later, container, false);
        bindViews(layout);

        recyclerView.setHasFixedSize(true);

        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Applies the same decor dimension to all four sides of each grid item.
                int space = getResources().getDimensionPixelOffset(R.dimen.cc_avenues_item_bank_decor);
                outRect.set(space, space, space, space);
            }
        });

        adapter = new BankOptionAdapter(getPayOptionDetails(), this);
        recyclerView.setAdapter(adapter);

        selectedIndex = getPayOptionDetails().size();

        TrimmedSpinnerAdapter timePeriodAdapter = new TrimmedSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        // The spinner's position is used directly as an index into getPayOptionDetails, so the
        // names added here must follow the same order.
        timePeriodAdapter.addAll(getHandlerNames("Select"));
        paymentSpinner.setAdapter(timePeriodAdapter);
        if (selectedIndex > 0)
            paymentSpinner.setSelection(timePeriodAdapter.getCount());

        paymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions at or beyond the option count do not change the choice.
                if (i < selectedIndex) {
                    selectedOption = getPayOptionDetails().get(i);
                    CCPayDataModel data = new CCPayDataModel();
                    data.setPaymentOption(selectedOption.getPayOptType());
                    data.setCardName(selectedOption.getCardName());
                    data.setCardType(selectedOption.getCardType());
                    submitPayment(data, null);
                    // Clears every flag and then sets the chosen one, so only one option is marked
                    // before the grid redraws.
                    for (CCPayOptionDetail optionDetail : getPayOptionDetails())
                        optionDetail.setSelected(false);
                    getPayOptionDetails().get(i).setSelected(true);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only the length is checked: at least 10 characters clears the error, and anything shorter
     * shows it. The watcher runs this on every edit with the text trimmed.
     */
    private boolean isValidMobileNumber(String mobileNumber) {
        if (mobileNumber.length() < 10) {
            mobileLayout.setErrorEnabled(true);
            mobileLayout.setError("Enter valid mobile number");
            return false;
        }
        mobileLayout.setErrorEnabled(false);
        mobileLayout.setError("");
        return true;
    }

    /**
     * Runs both checks without stopping, so a missing option and a short number can both show
     * errors at once.
     */
    private boolean validateSelection() {
        boolean isValid = true;
        if (selectedOption == null) {
            isValid = false;
            FormUtils.showSpinnerError(paymentSpinner, "Select Payment");
        }
        if (mobileInput.getText().toString().trim().length() < 10) {
            isValid = false;
            mobileLayout.setErrorEnabled(true);
            mobileLayout.setError("Enter valid mobile number");
        }
        return isValid;
    }

    public void bindViews(View v) {
        paymentSpinner = v.findViewById(R.id.spinner);
        recyclerView = v.findViewById(R.id.recyclerView);
        mobileLayout = v.findViewById(R.id.tilMobileNumber);
        mobileInput = v.findViewById(R.id.edtMobileNumber);
        mobileInput.addTextChangedListener(mobileWatcher);

        showPayDetail();
    }

    @Override
    public boolean validate(CCPayDataModel data) {
        if (validateSelection()) {
            data.setPaymentOption(selectedOption.getPayOptType());
            data.setCardName(selectedOption.getCardName());
            data.setCardType(selectedOption.getCardType());
            data.setDataAcceptedAt(selectedOption.getAccountDataAt());
            // The untrimmed text is sent, while the length check above used the trimmed text.
            data.setMobileNo(mobileInput.getText().toString());
            return true;
        }
        return false;
    }

    @Override
    public void onStepChanged(int position) {
        paymentSpinner.setSelection(position);
        selectedOption = getPayOptionDetails().get(position);
    }

    TextWatcher mobileWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            isValidMobileNumber(s.toString().trim());
        }
    };
}
