/*
 * Drives an EMI (instalment) card payment form: a bank spinner, a card-type spinner, a list of
 * plans, and card number, expiry and CVV fields. Choosing a bank resets the form and refills the
 * card-type spinner. Choosing a card type picks the matching CCEmiOptionsList and loads its plans.
 * The text watchers check the fields as they are typed, and a valid card number sends a partial
 * model through submitPayment. Later, validate checks the whole form and fills the caller's model,
 * taking the tenure from the plan that onStepChanged stored. The fields emiOptions, cardType,
 * cvvLength and planCount tie these steps together.
 */
package app.payment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.callback.FormUtils;
import app.payment.ui.EmiPlanAdapter;
import app.payment.ui.TrimmedSpinnerAdapter;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCCardType;
import com.zenrovex.indiasdk.model.CCEmiData;
import com.zenrovex.indiasdk.model.CCEmiOptionsList;
import com.zenrovex.indiasdk.model.CCEmiPlanDetails;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class EmiOptionFragment extends BasePaymentFragment {

    /**
     * Stays an empty list until the card spinner picks an option, and resetForm empties it again;
     * hasEmiData guards every read of getData().get(0) that has to work before then.
     */
    private CCEmiOptionsList emiOptions = new CCEmiOptionsList();

    private Spinner bankSpinner, cardSpinner;
    private RecyclerView planRecyclerView;

    // list to add plans
    private ArrayList<CCEmiPlanDetails> emiPlanDetailsList;

    // layout manager for plan recycler view
    private RecyclerView.LayoutManager planLayoutManager;

    // adapter for plan recycler view
    private RecyclerView.Adapter planAdapter;

    // group holding all plan related views
    // used to show/hide all plan related views as one block
    Group planGroup;

    // plan chosen in the plan list
    private CCEmiPlanDetails selectedPlan;
    /**
     * Number of entries in the card spinner for the current bank, set by the bank listener. The
     * last entry (index planCount - 1) counts as no card chosen; while this is 0 that index is -1.
     */
    private int planCount = 0;
    /**
     * Counts characters as typed, dashes included, so the digits can number fewer than 20.
     */
    private int maxCardLength = 20;
    /**
     * Set by isValidCardNumber: 4 for AMEX, 3 for any other detected type. It caps the CVV field
     * and is the length validateForm requires.
     */
    private int cvvLength = 3;

    private ImageView cardLogoView, issuerLogoView;
    private TextInputLayout cardNumberLayout, expiryLayout, cvvLayout;
    private EditText cardNumberInput, cvvInput, expiryInput;
    private CheckBox maestroCheckBox, saveCardCheckBox;
    /**
     * Null until the first non-empty number reaches isValidCardNumber; after that it keeps the
     * last detected type, even when the field is cleared.
     */
    private CCCardType cardType;

    // watcher to handle card number entry
    TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Changing the Editable inside afterTextChanged calls this watcher again, which then
            // sees text within the limit.
            if (s.length() > maxCardLength) s.delete(maxCardLength, s.length());
            String card = s.toString().replace("-", "");
            // The check also updates the card logo, the CVV length and the Maestro checkbox,
            // whatever the result.
            if (!isValidCardNumber(card)) {
                cardNumberLayout.setErrorEnabled(true);
                cardNumberLayout.setError("Enter valid card number");
            } else {
                cardNumberLayout.setErrorEnabled(false);
                // Once the number is valid, focus moves on to expiry, and a model carrying only
                // the card details and payment option "OPTEMI" goes to submitPayment.
                expiryInput.requestFocus();
                CCPayDataModel model = new CCPayDataModel();
                model.setCardNumber(cardNumberInput.getText().toString().replace("-", ""));
                model.setCardName(cardType.getIssuerName());
                // With no EMI option chosen yet, the card type is left unset rather than read from
                // empty data.
                if (hasEmiData())
                    model.setCardType(emiOptions.getData().get(0).getEmiCardType());
                model.setPaymentOption("OPTEMI");
                submitPayment(model, null);
            }
        }
    };


    // watcher to handle expiry date entry
    TextWatcher expiryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            // A single digit from 2 to 9 can only be a month, so it is padded at once: "3" becomes
            // "03". "0" and "1" are left alone, since a second digit may follow.
            if (s.length() == 1 && Integer.parseInt(s.toString()) > 1 && Integer.parseInt(s.toString()) < 10) {
                int mm = Integer.parseInt(s.toString());
                s.replace(0, s.length(), String.format("%02d", mm ));
            }
            // Text that FormUtils.isFormatted rejects has its digits rejoined with '/' by
            // FormUtils, and the result is written back. The replace calls this watcher again.
            if (!FormUtils.isFormatted(s, 5, 3, '/')) {
                String expiry = FormUtils.insertSeparators(FormUtils.extractDigits(s, 4), 2, '/');
                s.replace(0, s.length(), expiry);
            }

            // A valid date moves focus to the CVV field; an invalid one keeps focus and shows the
            // error.
            if (!isValidExpiry(s.toString())) {
                expiryLayout.setErrorEnabled(true);
                expiryLayout.setError("Enter valid date");
            } else {
                expiryLayout.setErrorEnabled(false);
                cvvInput.requestFocus();
            }

        }
    };

    // watcher to handle CVV entry
    TextWatcher cvvWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Trims to the length for the current card type. A shorter cvvLength that arrives
            // later takes effect here only on the next CVV edit.
            if (s.length() > cvvLength) s.delete(cvvLength, s.length());
            if (s.length() != cvvLength) {
                cvvLayout.setErrorEnabled(true);
                cvvLayout.setError("Enter cvv");
            } else cvvLayout.setErrorEnabled(false);
        }
    };

    // validates the card number and updates the card logo, cvv length and maestro option
    private boolean isValidCardNumber(String cardNumber) {
        // An empty number returns before detection, so cardType, the logo and cvvLength keep their
        // earlier values.
        if (cardNumber == null || cardNumber.equals("")) return false;
        // The logo, CVV length and Maestro visibility are updated before the validity checks, so a
        // recognised prefix changes the UI even while the number is still incomplete.
        cardType = CCCardType.detect(cardNumber);
        cardLogoView.setImageResource(cardType.getDrawable());

        if (cardType.equals(CCCardType.AMEX)) cvvLength = 4;
        else cvvLength = 3;

        if (cardType.equals(CCCardType.MAESTRO)) maestroCheckBox.setVisibility(View.VISIBLE);
        else maestroCheckBox.setVisibility(View.GONE);

        // Past type detection, the number must match the type's length pattern and then pass the
        // Luhn check.
        if (cardType == null || cardType.equals(CCCardType.UNKNOWN)) return false;
        else if (!cardType.getLengthPattern().matcher(cardNumber).find()) return false;
        else if (!passesLuhnCheck(cardNumber)) return false;
        else return true;
    }

    // verifies the card number as per luhn's algorithm
    private static boolean passesLuhnCheck(String cardNumber) {
        // isOdd is flipped before each use, so the rightmost digit is not doubled and every second
        // digit to its left is. For "18": 8 stays 8, 1 doubles to 2, and the sum is 10, so the
        // number passes.
        boolean isOdd = true;
        int sum = 0;

        for (int index = cardNumber.length() - 1; index >= 0; index--) {
            int digitInteger = Integer.parseInt(cardNumber.substring(index, index + 1));
            isOdd = !isOdd;

            if (isOdd) digitInteger *= 2;

            // A doubled digit from 10 to 18 is replaced by the sum of its digits: 16 becomes 1 + 6
            // = 7.
            if (digitInteger > 9) digitInteger = (digitInteger % 10) + 1;

            sum += digitInteger;
        }

        return (sum % 10 == 0);

    }

    // verifies the details entered by the user and shows errors for invalid details
    private boolean validateForm() {
        // Every check runs even after one fails, so all field errors show at once. Later
        // card-number errors overwrite earlier ones.
        boolean valid = true;
        String cardNo = cardNumberInput.getText().toString().replace("-", "");
        // The last bank position counts as no bank chosen.
        if (bankSpinner.getSelectedItemPosition() == getOptionNames().size() - 1) {
            FormUtils.showSpinnerError(bankSpinner, "Select Bank");
            valid = false;
        }

        if (cardSpinner.getSelectedItemPosition() == planCount - 1) {
            FormUtils.showSpinnerError(cardSpinner, "Select Card");
            valid = false;
        }

        if (!isValidCardNumber(cardNo)){
            cardNumberLayout.setErrorEnabled(true);
            cardNumberLayout.setError("Enter valid card number");
            valid = false;
        }

        // Only numbers longer than 6 digits are checked, using their first 6 digits as the BIN.
        if (cardNo.length() > 6 && !isBinAllowed(cardNo.substring(0, 6))) {
            cardNumberLayout.setErrorEnabled(true);
            cardNumberLayout.setError("Card not allowed for the selected EMI option");
            valid = false;
        }

        // Skipped while no card type has been detected.
        if (cardType != null && !isPlanAllowedForIssuer()) {
            cardNumberLayout.setErrorEnabled(true);
            cardNumberLayout.setError(cardType.getIssuerName() + " Card not allowed for the selected EMI option");
            valid = false;
        }

        // A checked Maestro box skips the expiry and CVV checks, matching the fields its listener
        // hides.
        if (!maestroCheckBox.isChecked()) {
            if (!isValidExpiry(expiryInput.getText().toString())) {
                expiryLayout.setErrorEnabled(true);
                expiryLayout.setError("Enter valid expiry date");
                valid = false;
            }

            if (cvvInput.getText().toString().length() != cvvLength) {
                cvvLayout.setErrorEnabled(true);
                cvvLayout.setError("Enter valid CVV");
                valid = false;
            }
        }

        return valid;
    }

    // bind views to xml views
    public void bindViews(View view) {
        cardLogoView = view.findViewById(R.id.imgCardLogo);
        cardNumberLayout = view.findViewById(R.id.tilCardNumber);
        expiryLayout = view.findViewById(R.id.tilExpiryDate);
        cvvLayout = view.findViewById(R.id.tilCvv);
        cardNumberInput = view.findViewById(R.id.edtCardNumber);
        cvvInput = view.findViewById(R.id.edtCVV);
        expiryInput = view.findViewById(R.id.edtDate);
        saveCardCheckBox = view.findViewById(R.id.cbSaveCard);
        maestroCheckBox = view.findViewById(R.id.cbMaestro);
        issuerLogoView = view.findViewById(R.id.imageView9);

        cardNumberInput.addTextChangedListener(cardNumberWatcher);
        expiryInput.addTextChangedListener(expiryWatcher);
        cvvInput.addTextChangedListener(cvvWatcher);

        cardNumberInput.requestFocus();

        // With Maestro checked, expiry, CVV and the issuer logo are hidden. Unchecking shows them
        // again without clearing what was typed.
        maestroCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                cvvLayout.setVisibility(View.GONE);
                expiryLayout.setVisibility(View.GONE);
                issuerLogoView.setVisibility(View.GONE);
            } else {
                cvvLayout.setVisibility(View.VISIBLE);
                expiryLayout.setVisibility(View.VISIBLE);
                issuerLogoView.setVisibility(View.VISIBLE);
            }
        });
    }

    // verifies if the expiry is valid
    public boolean isValidExpiry(String expiryDate) {
        // Only the exact "MM/yy" length is parsed, so "3/27" fails before any parsing.
        if (expiryDate.length() != 5) return false;
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("MM/yy");
            // With lenient parsing off, months outside 01 to 12, such as "13/27", throw a
            // ParseException and are rejected.
            sdf.setLenient(false);
            cal.set(2000, 0, 1);
            // Two-digit years are read as 2000 to 2099, so "03/27" is March 2027.
            sdf.set2DigitYearStart(cal.getTime());
            cal.setTime(sdf.parse(expiryDate));
            // The date moves to the end of the last day of the expiry month.
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 999);
            Date date = cal.getTime();
            // The card counts as valid through the last millisecond of its expiry month in the
            // device's time zone: "03/27" passes until 31 March 2027, 23:59:59.999.
            return !date.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    // true when an EMI option with data has been chosen
    private boolean hasEmiData() {
        return emiOptions.getData() != null && !emiOptions.getData().isEmpty();
    }

    // verifies if the bin is correct for the selected plan
    public boolean isBinAllowed(String bin) {
        // With no option chosen, every BIN is accepted.
        if (!hasEmiData()) return true;
        String allowedCards = emiOptions.getData().get(0).getEmiBins();
        // A null, empty or "allcards" list accepts every BIN. Otherwise the BIN must equal one
        // comma-separated entry exactly; entries are not trimmed, so " 411111" would not match
        // "411111".
        if (!FormUtils.orEmpty(allowedCards).equals("") && !FormUtils.orEmpty(allowedCards).equals("allcards")) {
            // bins comma separated
            String[] binArray = allowedCards.split(",");
            for (int i = 0; i < binArray.length; i++) {
                if (binArray[i].equals(bin)) return true;
            }
            return false;
        }

        return true;
    }

    public void resetForm() {
        // Clearing the fields fires their watchers, which set errors for the empty text. The error
        // disabling below must come after the clears to remove those errors.
        cardNumberInput.getText().clear();
        cvvInput.getText().clear();
        expiryInput.getText().clear();
        cardNumberLayout.setErrorEnabled(false);
        cvvLayout.setErrorEnabled(false);
        expiryLayout.setErrorEnabled(false);
        cardNumberLayout.clearFocus();
        cvvLayout.clearFocus();
        expiryLayout.clearFocus();
        // Dropping the chosen option makes hasEmiData false until a card type is picked again. The
        // null model passed to submitPayment carries no card details.
        emiOptions = new CCEmiOptionsList();
        emiPlanDetailsList.clear();
        submitPayment((CCPayDataModel) null, null);
    }

    // checks if the selected plan is allowed for the card entered by the user
    public boolean isPlanAllowedForIssuer() {
        if (!hasEmiData()) return true;
        CCEmiData data = emiOptions.getData().get(0);
        // An issuer is blocked when its flag is "N" and the detected issuer name matches exactly.
        // Other flag values, and issuers not listed here, are allowed.
        if (data.getEmiPlanVisa().equals("N") && cardType.getIssuerName().equals("Visa")) return false;
        if (data.getEmiPlanMastercard().equals("N") && cardType.getIssuerName().equals("MasterCard")) return false;
        if (data.getEmiPlanAmex().equals("N") && cardType.getIssuerName().equals("Amex")) return false;
        if (data.getEmiPlanJcb().equals("N") && cardType.getIssuerName().equals("JCB")) return false;
        if (data.getEmiPlanDiners().equals("N") && cardType.getIssuerName().equals("Diners")) return false;
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so fields such as emiOptions and
        // selectedPlan keep their values while the views are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.cc_avenues_fragment_emi_option, container, false);
        // setupViews runs before bindViews, so the card fields and their watchers are bound only
        // after the spinners and their listeners are set up.
        setupViews(view);
        bindViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    // init plans spinner and adapter
    public void setupViews(View view) {
        planGroup = view.findViewById(R.id.group);
        ConstraintLayout bankHolder = view.findViewById(R.id.spinner);
        ConstraintLayout cardTypeHolder = view.findViewById(R.id.spinner2);
        bankSpinner = bankHolder.findViewById(R.id.cc_avenues_spinner);
        cardSpinner = cardTypeHolder.findViewById(R.id.cc_avenues_spinner);
        planRecyclerView = view.findViewById(R.id.cc_avenues_recyclerview);

        // setup bank spinner
        TrimmedSpinnerAdapter bankSpinnerAdapter = new TrimmedSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        bankSpinnerAdapter.addAll(getOptionNames());
        bankSpinner.setAdapter(bankSpinnerAdapter);
        // With more than one name, the selection is moved to the index returned by getCount().
        if (getOptionNames().size() > 1) bankSpinner.setSelection(bankSpinnerAdapter.getCount());

        // setup card spinner
        TrimmedSpinnerAdapter cardTypeSpinnerAdapter = new TrimmedSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        // The card spinner starts with the types for an empty bank name; the bank listener later
        // replaces them.
        cardTypeSpinnerAdapter.addAll(getOptionsByType(""));
        cardSpinner.setAdapter(cardTypeSpinnerAdapter);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        planRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        planLayoutManager = new LinearLayoutManager(getActivity());
        planRecyclerView.setLayoutManager(planLayoutManager);

        // specify an adapter
        emiPlanDetailsList = new ArrayList<>();
        // The adapter gets the same list object that the card listener later clears and refills.
        planAdapter = new EmiPlanAdapter(getActivity(), getOrder().getAmount(), emiPlanDetailsList, this);
        planRecyclerView.setAdapter(planAdapter);

        // add listener to bank spinner to retrieve card types
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Any bank change hides the plans and clears the form. Only positions before the
                // last entry load card types, set planCount and move the card spinner to the index
                // returned by getCount().
                planGroup.setVisibility(View.GONE);
                resetForm();
                if (position < getOptionNames().size() - 1) {
                    ArrayList<String> cards = getOptionsByType(adapterView.getSelectedItem().toString());
                    planCount = cards.size();
                    cardTypeSpinnerAdapter.clear();
                    cardTypeSpinnerAdapter.addAll(cards);
                    cardSpinner.setAdapter(cardTypeSpinnerAdapter);
                    cardSpinner.setSelection(cardTypeSpinnerAdapter.getCount());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // add listener to cardSpinner to retrieve plans
        cardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only positions before the last entry load plans. "Credit card" maps to "CRDC"
                // and "Debit card" to "DBCRD"; any other label leaves emiOptions and the plan list
                // unchanged.
                if (i < planCount - 1) {
                    planGroup.setVisibility(View.VISIBLE);
                    String cardType = null;
                    if (adapterView.getSelectedItem().toString().equals("Credit card"))
                        cardType = "CRDC";
                    else if (adapterView.getSelectedItem().toString().equals("Debit card"))
                        cardType = "DBCRD";
                    if (cardType != null) {
                        // The first option whose gateway name equals the selected bank and whose
                        // first data entry has the mapped card type wins.
                        for (CCEmiOptionsList list : getEmiOptions()) {
                            if (list.getGtwName().equals(bankSpinner.getSelectedItem().toString()) && list.getData().get(0).getEmiCardType().equals(cardType)) {
                                emiOptions = list;
                                emiPlanDetailsList.clear();
                                emiPlanDetailsList.addAll(list.getData().get(0).getEmiPlanDetails());
                                break;
                            }
                        }
                    }

                    // Every plan's selection is cleared and a new adapter is attached, so the list
                    // draws with nothing chosen.
                    for (CCEmiPlanDetails details : emiPlanDetailsList)
                        details.setSelected(false);
                    planAdapter = new EmiPlanAdapter(getActivity(), getOrder().getAmount(), emiPlanDetailsList, EmiOptionFragment.this);
                    planRecyclerView.setAdapter(planAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        showPayDetail();
    }

    // sets data to payment model
    @Override
    public boolean validate(CCPayDataModel model) {
        // The model is filled only when the whole form passes; on false it is left untouched.
        if (validateForm()) {
            String card = cardNumberInput.getText().toString();
            model.setCardNumber(card.replace("-", ""));
            String month = "", year = "";
            // With Maestro, month and year stay empty.
            // "03/27" gives month "03" and year "2027".
            if (!maestroCheckBox.isChecked()) {
                String[] date = expiryInput.getText().toString().split("/");
                month = date[0];
                year = date[1];
            }
            model.setExpiryMonth(month);
            model.setExpiryYear(year.isEmpty() ? "" : "20" + year);
            model.setCvv(cvvInput.getText().toString().trim());
            // cardType and emiOptions are read without null or empty checks.
            model.setCardName(cardType.getIssuerName());
            model.setCardType(emiOptions.getData().get(0).getEmiCardType());
            model.setIssuingBank(emiOptions.getData().get(0).getEmiPlanBank());
            model.setPaymentOption("OPTEMI");
            model.setEmiPlanId(emiOptions.getData().get(0).getEmiPlanId());
            // The tenure comes from the plan that onStepChanged stored.
            model.setEmiTenureId(selectedPlan.getTenureId());
            // When the box is unchecked, saveCard is left as the model already had it.
            if (saveCardCheckBox.isChecked())
                model.setSaveCard("Y");
            return true;
        }

        return false;
    }

    @Override
    public void onStepChanged(int step) {
        // step is an index into emiPlanDetailsList, the list the plan adapter shows.
        selectedPlan = emiPlanDetailsList.get(step);
    }
}
