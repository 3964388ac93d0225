/*
 * UPI payment screen. It either submits a QR-only payment at once, or shows a grid of UPI app
 * entries built from an embedded JSON list, with a handler spinner and a VPA text field.
 * onStepChanged takes an index into that list; it fills the spinner with the entry's handlers plus
 * "Other UPI", revalidates the typed text and submits a model carrying the entry's pay option
 * type. At final submit, validate builds the VPA from the text and the chosen handler, or marks
 * the account for QR when the merchant setting disallows VPA, and writes the UPI fields into the
 * payload. payOptions, selectedIndex and selectedOption are the state these steps share.
 */
package app.payment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.ui.BankOptionAdapter;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpiFragment extends BasePaymentFragment implements View.OnClickListener {

    /**
     * Filled by parsePayOptions on the grid path only; it stays null on the QR-only path, where no
     * grid is built.
     */
    ArrayList<CCPayOptionDetail> payOptions = null;

    /**
     * Index of the "Other UPI" entry, recorded while the grid is built and used to reselect that
     * entry when otherCheckListener is unchecked with nothing selected.
     */
    int selectedIndex;

    private TextInputLayout vpaLayout;
    private EditText vpaInput;
    private TextView howToButton;
    private TextView howToSecondButton;
    private TextView noteText;
    private RecyclerView bankList;

    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    private Spinner handlerSpinner;
    private ConstraintLayout spinnerContainer;

    /**
     * Entry last handled by onStepChanged. It is compared by reference, so choosing the same entry
     * again does nothing, and otherCheckListener clears it to null.
     */
    private CCPayOptionDetail selectedOption;

    private Group vpaGroup;

    TextWatcher vpaWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // validateVpa shows the error itself when the text fails, so the field message updates
        // live as the user types.
        @Override
        public void afterTextChanged(Editable s) {
            if (validateVpa(s.toString())) {
                vpaLayout.setErrorEnabled(false);
            }
        }

    };

    private boolean matchesVpaPattern(String vpa) {
        return vpa.matches("^([A-Za-z0-9.])+@[A-Za-z0-9]+$");
    }

    private boolean validateVpa(String vpa) {
        if (handlerSpinner.getSelectedItem().toString().equals("Other UPI"))
            vpa = vpa.trim();
        else
            vpa = vpa.trim() + handlerSpinner.getSelectedItem().toString();

        if (!vpa.matches("^([A-Za-z0-9.])+@[A-Za-z0-9]+$")) {
            vpaLayout.setErrorEnabled(true);
            vpaLayout.setError("Enter valid vpa 'eg: username@bank'");
            return false;
        }

        vpaLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * Checking hides the spinner, empties and disables the VPA field, hides the help link and
     * deselects every grid entry. Unchecking while no entry is selected reselects the entry at
     * selectedIndex. Each branch calls notifyDataSetChanged so the grid redraws its selection.
     */
    CompoundButton.OnCheckedChangeListener otherCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                spinnerContainer.setVisibility(View.GONE);
                vpaInput.setText("");
                vpaInput.setEnabled(false);
                howToButton.setVisibility(View.GONE);
                vpaLayout.setErrorEnabled(false);
                selectedOption = null;
                for (CCPayOptionDetail option : payOptions)
                    option.setSelected(false);
                adapter.notifyDataSetChanged();
            } else if (selectedOption == null) {
                payOptions.get(selectedIndex).setSelected(true);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cc_avenues_fragment_upi, container, false);
        bindViews(view);
        // The QR-only path needs all three conditions: an account_upiqr argument is present, its
        // value contains "Q", and the merchant allow-VPA setting equals "N" ignoring case.
        // getArguments must be non-null here.
        if (getArguments().containsKey("account_upiqr") && getArguments().getString("account_upiqr").contains("Q") && getMerchantSettings().getSettingAllowVpa().equalsIgnoreCase("N")) {
            vpaGroup.setVisibility(View.GONE);
            noteText.setText(Html.fromHtml("<b>NOTE: </b> Proceed to pay using UPI QR."));
            // Submits at once with no hash, so the VPA field is never shown or checked on this
            // path.
            CCPayDataModel model = new CCPayDataModel();
            model.setPaymentOption("OPTUPI");
            model.setCardName("UPI");
            model.setCardType("UPI");

            submitPayment(model, null);

        } else {
            // payOptions must be filled before the selection loop and the adapter below use it.
            parsePayOptions();
            vpaGroup.setVisibility(View.VISIBLE);
            noteText.setText(Html.fromHtml(getString(R.string.cc_avenues_upi_msg)));
            bankList.setHasFixedSize(true);
            // Three columns; the decoration gives every item the same dimension offset on all four
            // sides.
            layoutManager = new GridLayoutManager(getActivity(), 3);
            bankList.setLayoutManager(layoutManager);
            bankList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    int bankItemDecor = getResources().getDimensionPixelOffset(R.dimen.cc_avenues_item_bank_decor);
                    outRect.set(bankItemDecor, bankItemDecor, bankItemDecor, bankItemDecor);
                }
            });

            // "Other UPI" starts out selected
            for (int i = 0; i < payOptions.size(); i++) {
                // Every flag is cleared first, so only the entry named "Other UPI" ends up
                // selected, and its index is remembered.
                payOptions.get(i).setSelected(false);
                if (payOptions.get(i).getCardName().equalsIgnoreCase("Other UPI")) {
                    payOptions.get(i).setSelected(true);
                    selectedIndex = i;
                }
            }
            // The adapter is given this fragment, whose onStepChanged takes an index into
            // payOptions.
            adapter = new BankOptionAdapter(payOptions, this);
            bankList.setAdapter(adapter);

            handlerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The container hides for an empty handler or "Other UPI". The "Other UPI"
                    // grid entry has a single empty handler, so its spinner holds just "" and
                    // "Other UPI".
                    if (parent.getSelectedItem().toString().equals("") || parent.getSelectedItem().toString().equals("Other UPI")) {
                        spinnerContainer.setVisibility(View.GONE);
                    } else {
                        spinnerContainer.setVisibility(View.VISIBLE);
                    }

                    // Choosing "Other UPI" in the spinner also moves the grid highlight to the
                    // "Other UPI" entry, keeping both controls in agreement.
                    if (parent.getSelectedItem().toString().equalsIgnoreCase("Other UPI")) {
                        for (CCPayOptionDetail option : payOptions) {
                            option.setSelected(false);
                            if (option.getCardName().equalsIgnoreCase("Other UPI"))
                                option.setSelected(true);
                        }
                        adapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, so the base class has resolved the shared view model
        // before onCreateView calls getMerchantSettings.
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it payOptions and selectedOption, across configuration
        // changes, while the views are rebuilt in onCreateView.
        setRetainInstance(true);
    }

    /**
     * Looks up all the views, finding the spinner inside its container. It also attaches the text
     * watcher and click listeners, tints both help links with the accent color and requests the
     * payment detail fragment.
     */
    private void bindViews(View view) {
        vpaLayout = view.findViewById(R.id.tilVPA);
        vpaInput = view.findViewById(R.id.edtVpa);
        howToButton = view.findViewById(R.id.txtHowTo);
        howToSecondButton = view.findViewById(R.id.txtHowTo1);
        noteText = view.findViewById(R.id.txtNote);

        bankList = view.findViewById(R.id.recyclerView);

        spinnerContainer = view.findViewById(R.id.spinner);

        handlerSpinner = spinnerContainer.findViewById(R.id.cc_avenues_spinner);

        vpaGroup = view.findViewById(R.id.groupVpa);

        vpaInput.addTextChangedListener(vpaWatcher);

        howToButton.setOnClickListener(this);
        howToSecondButton.setOnClickListener(this);
        howToButton.setTextColor(AvenuesApplication.COLOR_ACCENT);
        howToSecondButton.setTextColor(AvenuesApplication.COLOR_ACCENT);

        // Runs before onCreateView returns the view; the commit is asynchronous, so the detail
        // fragment is placed after the view exists.
        showPayDetail();
    }


    /**
     * Acts only when the index names a different entry than selectedOption. It rebuilds the
     * spinner from that entry's handlers plus a trailing "Other UPI", re-enables the field,
     * revalidates the current text against the spinner's selection and shows the spinner
     * container. It then submits a model carrying the entry's pay option type. Example: an entry
     * with four handlers gives a five-item spinner.
     */
    @Override
    public void onStepChanged(int index) {
        if (selectedOption != payOptions.get(index)) {
            selectedOption = payOptions.get(index);
            howToButton.setText("How to find " + selectedOption.getCardName() + " UPI ID?");
            // The "Other UPI" entry has empty help text, so its help link is hidden.
            if (selectedOption.getCardName().equalsIgnoreCase("Other UPI"))
                howToButton.setVisibility(View.GONE);
            else
                howToButton.setVisibility(View.VISIBLE);
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
            spinnerAdapter.addAll(selectedOption.getUpiHandler());
            spinnerAdapter.add("Other UPI");
            handlerSpinner.setAdapter(spinnerAdapter);
            vpaInput.setEnabled(true);
            validateVpa(vpaInput.getText().toString());
            spinnerContainer.setVisibility(View.VISIBLE);
            CCPayDataModel model = new CCPayDataModel();
            model.setPaymentOption(selectedOption.getPayOptType());
            model.setCardName("UPI");
            model.setCardType("UPI");

            submitPayment(model, null);

        }
    }

    /**
     * When the allow-VPA setting is empty or "Y" in any case, the VPA is built as in validateVpa
     * and must match the pattern; otherwise the error shows and false returns before payData is
     * touched. In the other case the payload is marked with account UPI "Q" and gets no VPA.
     * Either way the card type, card name and pay option are then set to the UPI values,
     * overwriting whatever the caller set.
     */
    @Override
    public boolean validate(CCPayDataModel payData) {

        if (getMerchantSettings().getSettingAllowVpa().equals("") || getMerchantSettings().getSettingAllowVpa().equalsIgnoreCase("Y")) {
            String value;
            if (handlerSpinner.getSelectedItem().toString().equals("Other UPI"))
                value = vpaInput.getText().toString().trim();
            else
                value = vpaInput.getText().toString().trim() + handlerSpinner.getSelectedItem().toString();
            if (!matchesVpaPattern(value)) {
                vpaLayout.setErrorEnabled(true);
                vpaLayout.setError("Enter valid vpa 'eg:username@bank'");
                return false;
            }

            payData.setVirtualAddress(value);
        } else {
            payData.setAccountUpi("Q");
        }

        payData.setCardType("UPI");
        payData.setCardName("UPI");
        payData.setPaymentOption("OPTUPI");
        return true;
    }

    /**
     * Both links open a UpiHelpSheet through the activity's fragment manager. help_type 1 also
     * carries the selected entry's name and its HTML help text, while help_type 2 carries nothing
     * more. Type 1 reads selectedOption, so an entry must first have been chosen through
     * onStepChanged.
     */
    @Override
    public void onClick(View v) {
        UpiHelpSheet upiHelpSheet;
        Bundle bundle;

        int id = v.getId();
        if (id == R.id.txtHowTo) {
            upiHelpSheet = new UpiHelpSheet();
            bundle = new Bundle();
            bundle.putInt("help_type", 1);
            bundle.putString("card_name", selectedOption.getCardName());
            bundle.putString("data", selectedOption.getWhereToFindUPI());
            upiHelpSheet.setArguments(bundle);
            upiHelpSheet.show(getActivity().getSupportFragmentManager(), "Custom Bottom Sheet");
        } else if (id == R.id.txtHowTo1) {
            upiHelpSheet = new UpiHelpSheet();
            bundle = new Bundle();
            bundle.putInt("help_type", 2);
            upiHelpSheet.setArguments(bundle);
            upiHelpSheet.show(getActivity().getSupportFragmentManager(), "Custom Bottom Sheet");
        }

    }

    /**
     * Builds the grid list from an embedded JSON array of six entries, not from the view model.
     * Each entry is copied field by field into a CCPayOptionDetail, and its upiHandler array
     * becomes a string list. A JSONException is swallowed, leaving payOptions with the entries
     * added before it.
     */
    private ArrayList<CCPayOptionDetail> parsePayOptions() {
        try {
            // A new list on each call, so building the view again does not duplicate entries.
            payOptions = new ArrayList<>();
            JSONArray optArray = new JSONArray("[{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"BHIM\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"N\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"BHIM\",\n" +
                    "\"upiHandler\":[\"@upi\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>BHIM</b> app.<br>2. Tap on <b>\\\"Profile\\\"</b> tab below my information.<br>3. Your <b>\\\"UPI ID\\\"</b> is below QR Code\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"PhonePe\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"N\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"PhonePe\",\n" +
                    "\"upiHandler\":[\"@ybl\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>PhonePe</b> app.<br>2. Tap on <b>\\\"My Accounut\\\"</b> in navigation bar.<br>3. Then tap on <b>\\\"BHIM UPI ID\\\"</b>\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"GPay\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"GooglePay\",\n" +
                    "\"upiHandler\":[\"@okhdfcbank\",\"@oksbi\",\"@okaxis\",\"@okicici\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>\\\"Google Pay\\\" (Tez)</b> app.<br>2. Tap on your name on the top left.<br>3. Your <b>\\\"UPI ID\\\"</b> is below your email ID or mobile number.\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"Paytm\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"Paytm\",\n" +
                    "\"upiHandler\":[\"@paytm\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>\\\"Paytm\\\"</b> app.<br>2. Tap on <b>\\\"BHIM UPI\\\"</b> in top navigation bar.<br>3. Your <b>\\\"UPI ID\\\"</b> is next to the QR Code.\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"WhatsApp\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"WhatsApp\",\n" +
                    "\"upiHandler\":[\"@icici\",\"@waaxis\",\"@wahdfcbank\",\"@wasbi\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>\\\"WhatsApp\\\"</b> app.<br>2. Tap on <b>\\\"Payments\\\"</b> in your menu/settings.<br>3. Tap on your <b>\\\"Bank Account\\\"</b>.<br>4. Your <b>\\\"UPI ID\\\"</b> is below your bank account.\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"Other UPI\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"other\",\n" +
                    "\"upiHandler\":[\"\"],\n" +
                    "\"whereToFindUPI\": \"\"\n" +
                    "}\n" +
                    "]");
            for (int i = 0; i < optArray.length(); i++) {
                CCPayOptionDetail payOptionDetail = new CCPayOptionDetail();
                JSONObject option = optArray.getJSONObject(i);

                payOptionDetail.setPayOptType(option.getString("pay_opt_type"));
                payOptionDetail.setPayOptDesc(option.getString("pay_opt_desc"));
                payOptionDetail.setCardType(option.getString("card_type"));
                payOptionDetail.setCardName(option.getString("card_name"));
                payOptionDetail.setAccountDataAt(option.getString("account_data_at"));
                payOptionDetail.setAccountStatus(option.getString("account_status"));
                payOptionDetail.setPayOptDispOrder(option.getString("pay_opt_disp_order"));
                payOptionDetail.setCardStatusMessage(option.getString("card_status_message"));
                payOptionDetail.setCardDispOrder(option.getString("card_disp_order"));
                payOptionDetail.setAccountSi(option.getString("account_si"));
                payOptionDetail.setGtwIntegration(option.getString("gtw_integration"));
                payOptionDetail.setAccountUpiqr(option.getString("account_upiqr"));
                payOptionDetail.setAccountOtp(option.getString("account_otp"));
                payOptionDetail.setOptimFlag(option.getString("optim_flag"));
                payOptionDetail.setGtwId(option.getString("gtw_id"));
                // Handlers keep their JSON order, which is the order the spinner later shows
                // before the added "Other UPI".
                JSONArray handlerArray = option.getJSONArray("upiHandler");
                ArrayList<String> uHandler = new ArrayList<>();
                for (int j = 0; j < handlerArray.length(); j++)
                    uHandler.add(handlerArray.getString(j));

                payOptionDetail.setUpiHandler(uHandler);
                payOptionDetail.setWhereToFindUPI(option.getString("whereToFindUPI"));

                payOptions.add(payOptionDetail);
            }
        } catch (JSONException ignored) {
        }
        // Stored in the field as well as returned; onCreateView uses only the field.
        return payOptions;
    }
}
