/*
 * Collects a new card's number, expiry date and CVV, and checks them while the user types and
 * again on submit. Each input has a text watcher that trims or reformats its text and shows or
 * clears an error using the same checks that validateInputs runs. Checking the card number also
 * detects the card type, and that type sets the expected CVV length and whether the Maestro box is
 * shown. A valid number is sent to submitPayment as partial data. validate fills the caller's
 * model only when every check passes and the last onStatus call did not set a failure.
 */
package app.payment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;

import app.payment.callback.FormUtils;

import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCCardType;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CardPaymentFragment extends BasePaymentFragment {

    private TextInputLayout cardNumberLayout, cvvLayout, expiryLayout;
    private EditText cardNumberInput, cvvInput, expiryInput;
    private AppCompatCheckBox saveCardCheckBox, maestroCheckBox;
    private Group group;
    private ImageView cardLogo, logoView;
    private TextView saveCardNote;
    private CCCardType cardType;
    /**
     * Limit for the raw field text, dashes included; the card-number watcher cuts anything longer.
     */
    private int cardNumberMaxLength = 20;
    /**
     * Written by isValidCardNumber: 4 for AMEX and 3 for every other type. validateInputs and the
     * CVV watcher both compare against it, so the CVV check follows the last card number that was
     * checked.
     */
    private int cvvLength = 3;
    /**
     * Set only by onStatus. While it is false, validateInputs returns false even when every field
     * passes.
     */
    private boolean inputValid = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment instance across configuration changes, so fields such as cardType and
        // cvvLength survive. The views are bound again in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.cc_avenues_fragment_other_card, container, false);
        bindViews(layout);
        return layout;
    }

    /**
     * setCompoundDrawables draws nothing unless bounds are set, so the bounds are set here to 80%
     * of the intrinsic size. For a 50x30 drawable that gives 40x24 (cast truncates). The icon is
     * placed at the end of the card-number field.
     */
    private void setCardIcon(int resId) {
        Drawable icon = getResources().getDrawable(resId);
        icon.setBounds(0, 0, (int) (icon.getIntrinsicWidth() * 0.8), (int) (icon.getIntrinsicHeight() * 0.8));
        cardNumberInput.setCompoundDrawables(null, null, icon, null);
    }

    /**
     * Updates cardType, the icon, cvvLength and the Maestro box before deciding validity, so an
     * invalid number still changes them. A number is valid only if its type is known, it matches
     * that type's length pattern, and it passes the Luhn check, tested in that order.
     */
    private boolean isValidCardNumber(String cardNumber) {
        if (cardNumber == null || cardNumber.equals("")) {
            return false;
        }
        cardType = CCCardType.detect(cardNumber);
        setCardIcon(cardType.getDrawable());
        if (cardType.equals(CCCardType.AMEX)) {
            cvvLength = 4;
        } else {
            cvvLength = 3;
        }
        if (cardType.equals(CCCardType.MAESTRO)) {
            maestroCheckBox.setVisibility(View.VISIBLE);
        } else {
            maestroCheckBox.setVisibility(View.GONE);
        }
        if (cardType == null || cardType.equals(CCCardType.UNKNOWN)) {
            return false;
        }
        if (!cardType.getLengthPattern().matcher(cardNumber).find()) {
            return false;
        }
        if (!passesLuhnCheck(cardNumber)) {
            return false;
        }
        return true;
    }

    /**
     * The input must contain digits only, because each character goes through Integer.parseInt;
     * callers strip only dashes. Doubling a digit and then applying digit % 10 + 1 equals
     * subtracting 9 for results 10 to 18. Example "4242", read from the right: 2, 4 doubled to 8,
     * 2, 4 doubled to 8, giving a sum of 20, which passes. Example "59": 9 plus 5 doubled to 10,
     * mapped to 1, gives 10, which passes.
     */
    private static boolean passesLuhnCheck(String cardNumber) {
        int digits = cardNumber.length();
        int oddOrEven = 0;
        int sum = 0;
        // Every second digit from the right is doubled
        for (int count = digits - 1; count >= 0; --count) {
            int digit = Integer.parseInt(cardNumber.substring(count, count + 1));
            if ((oddOrEven & 1) != 0) {
                digit *= 2;
                if (digit > 9) {
                    digit = (digit % 10) + 1;
                }
            }
            sum += digit;
            oddOrEven ^= 1;
        }
        return (sum % 10 == 0);
    }

    /**
     * Runs every check instead of stopping at the first failure, so each bad field shows its own
     * error. When the Maestro box is checked, the expiry and CVV checks are skipped.
     */
    private boolean validateInputs() {
        boolean card = true;
        if (!isValidCardNumber(cardNumberInput.getText().toString().replace("-", ""))) {
            card = false;
            cardNumberLayout.setErrorEnabled(true);
            cardNumberLayout.setError("Enter valid card number");
        }
        if (!maestroCheckBox.isChecked()) {
            if (!isValidExpiryDate(expiryInput.getText().toString())) {
                card = false;
                expiryLayout.setErrorEnabled(true);
                expiryLayout.setError("Enter valid expiry date");
            }
            if (cvvInput.getText().toString().length() != cvvLength) {
                card = false;
                cvvLayout.setErrorEnabled(true);
                cvvLayout.setError("Enter valid CVV");
            }
        }
        if (inputValid) {
            return card;
        } else {
            return false;
        }
    }

    /**
     * Accepts only "MM/yy". The card counts as valid until the end of the last day of its expiry
     * month.
     */
    public boolean isValidExpiryDate(String expiryDate) {
        // Any other length, such as "1/25" or "01/2025", is rejected before parsing.
        if (expiryDate.length() != 5) {
            return false;
        }
        boolean isPast = false;
        try {
            // Get Calander instance
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("MM/yy");
            // Non-lenient parsing rejects months like "13", which lands in the ParseException
            // branch and returns false.
            formatter.setLenient(false);

            calendar.set(Calendar.YEAR, 2000);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DATE, 1);
            // Two-digit years are read in the 100-year window that starts in January 2000, so
            // "07/31" becomes July 2031.
            formatter.set2DigitYearStart(calendar.getTime());
            calendar.setTime(formatter.parse(expiryDate));
            // The parse yields day 1 of the month; this moves it to the end of the month's last day.
            calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            Date expiryDateObject = calendar.getTime();
            Date today = new Date();
            // Compared with the current moment. "02/28" becomes 29 Feb 2028 at 23:59:59.999,
            // because getActualMaximum allows for leap years. That card stays valid until that
            // moment passes.
            isPast = expiryDateObject.before(today);
        } catch (ParseException e) {
            return false;
        }
        return !isPast;
    }

    /**
     * Binds the views, attaches the three watchers, and sets up the save-card UI from the merchant
     * vault setting. "Y" shows an optional checkbox. "SI" with a non-SI flag of "N" shows the
     * checkbox already checked and locked, with text built from the standing instructions. Any
     * other case, including missing merchant settings, hides it.
     */
    public void bindViews(View view) {
        cardLogo = view.findViewById(R.id.imgCardLogo);
        cardNumberLayout = view.findViewById(R.id.tilCardNumber);
        expiryLayout = view.findViewById(R.id.tilExpiryDate);
        cvvLayout = view.findViewById(R.id.tilCvv);
        cardNumberInput = view.findViewById(R.id.edtCardNumber);
        cvvInput = view.findViewById(R.id.edtCVV);
        expiryInput = view.findViewById(R.id.edtDate);
        saveCardCheckBox = view.findViewById(R.id.cbSaveCard);
        saveCardNote = view.findViewById(R.id.cbSaveCardNote);
        maestroCheckBox = view.findViewById(R.id.cbMaestro);
        logoView = view.findViewById(R.id.imageView9);
        group = view.findViewById(R.id.group);

        // Shows the unknown-card icon until the first card-number check replaces it.
        setCardIcon(R.drawable.cc_avenues_unknown);

        cardNumberInput.addTextChangedListener(cardNumberWatcher);
        expiryInput.addTextChangedListener(expiryWatcher);
        cvvInput.addTextChangedListener(cvvWatcher);
        cardNumberInput.requestFocus();
        if (getMerchantSettings() != null && getMerchantSettings().getSettingVault().equals("Y")) {
            saveCardCheckBox.setVisibility(View.VISIBLE);
            saveCardNote.setVisibility(View.VISIBLE);
        } else {
            if (getMerchantSettings() != null && (getMerchantSettings().getSettingVault().equals("SI") && getStandingInstructions().getSiNonSiTransaction().equals("N"))) {
                // For FIXED instructions the frequency word is taken from the frequency type:
                // "days", "month" or "year". Any other value leaves it empty, and the sentence
                // then reads "to be charged as a payment".
                String freq = "";
                if (getStandingInstructions().getSiType().equals("FIXED")) {
                    if (getStandingInstructions().getSiFrequencyType().equals("days")) {
                        freq = " daily";
                    } else if (getStandingInstructions().getSiFrequencyType().equals("month")) {
                        freq = " monthly";
                    } else if (getStandingInstructions().getSiFrequencyType().equals("year")) {
                        freq = " yearly";
                    }
                    saveCardCheckBox.setText(Html.fromHtml("I save my card with CCAvenue for a recurring payment of " + "<b> INR " + getStandingInstructions().getSiAmount() + "</b> to be charged" + freq + " as a payment to " + getMerchantSettings().getOrderUrl() + " for " + getStandingInstructions().getSiBillCycle() + " cycles." + "<br/>(<b>Note:</b> We do not save or store your CVV/CVC number.)"));
                } else if (getStandingInstructions().getSiType().equals("ONDEMAND")) {
                    saveCardCheckBox.setText(Html.fromHtml("I save my card with CCAvenue for an on-demand recurring payment to be charged to " + getMerchantSettings().getOrderUrl() + " as per standing instructions." + "<br/>(<b>Note:</b> We do not save or store your CVV/CVC number.)"));
                } else {
                    saveCardCheckBox.setText(Html.fromHtml("I save my card with CCAvenue for" + "<br/>(<b>Note:</b> We do not save or store your CVV/CVC number.)"));
                }
                saveCardCheckBox.setVisibility(View.VISIBLE);
                saveCardNote.setVisibility(View.VISIBLE);
                // The box is forced on and cannot be clicked, so validate always sets save card to
                // "Y" in this mode.
                saveCardCheckBox.setChecked(true);
                saveCardCheckBox.setClickable(false);
            } else {
                saveCardCheckBox.setVisibility(View.GONE);
                saveCardNote.setVisibility(View.GONE);
            }
        }

        // Hiding group when the box is checked matches validateInputs and validate, which skip
        // expiry and CVV for checked Maestro cards.
        maestroCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    group.setVisibility(View.GONE);
                } else {
                    group.setVisibility(View.VISIBLE);
                }
            }
        });

        showPayDetail();
    }

    @Override
    public boolean validate(CCPayDataModel data) {
        if (validateInputs()) {
            String cardNumber = cardNumberInput.getText().toString();
            // Dashes are removed so that "4111-1111-1111-1111" is stored as 16 digits.
            data.setCardNumber(cardNumber.replace("-", ""));
            String month = "";
            String year = "";
            if (!maestroCheckBox.isChecked()) {
                // The expiry was already checked as "MM/yy", so the split gives two parts. For
                // example, "07/31" gives month "07" and year "2031" below. When the Maestro box is
                // checked, both are sent as empty strings.
                String[] expiryDateArray = expiryInput.getText().toString().split("/");
                month = expiryDateArray[0];
                year = expiryDateArray[1];
            }
            data.setExpiryMonth(month);
            data.setExpiryYear(year.isEmpty() ? "" : "20" + year);
            data.setCvv(cvvInput.getText().toString().trim());
            if (saveCardCheckBox.isChecked()) {
                data.setSaveCard("Y");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onStatus(int status, String message) {
        super.onStatus(status, message);
        if (status != 0) {
            inputValid = false;
            cardNumberLayout.setErrorEnabled(true);
            cardNumberLayout.setError(message);
        } else {
            inputValid = true;
            cardNumberLayout.setErrorEnabled(false);
        }
    }

    TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting the extra characters changes the Editable, which runs this watcher again on
            // the shortened text.
            if ((s.length() > cardNumberMaxLength)) {
                s.delete(cardNumberMaxLength, s.length());
            }
            String cardNumber = s.toString().replace("-", "");
            // Clearing the field sends null data to submitPayment. The check below then still
            // shows the card-number error for the empty text.
            if (s.length() <= 0) {
                submitPayment(null, null);
            }
            if (!isValidCardNumber(cardNumber)) {
                cardNumberLayout.setErrorEnabled(true);
                cardNumberLayout.setError("Enter valid card number");
            } else {
                cardNumberLayout.setErrorEnabled(false);
                // Once the number is valid, focus moves to expiry, and the number, the detected
                // issuer name and the first pay option's type and card type are sent as partial
                // data. The first-option lookup needs a non-empty option list.
                expiryInput.requestFocus();
                CCPayDataModel data = new CCPayDataModel();
                data.setCardNumber(cardNumberInput.getText().toString().replace("-", ""));
                data.setPaymentOption(getPayOptionDetails().get(0).getPayOptType());
                data.setCardName(cardType.getIssuerName());
                data.setCardType(getPayOptionDetails().get(0).getCardType());
                submitPayment(data, null);
            }
        }
    };

    TextWatcher expiryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // A single digit from 2 to 9 is padded to a month, so "4" becomes "04", because no
                // two-digit month starts with those digits. "0" and "1" are left alone so the user
                // can go on to type "07" or "12".
                if (s.length() == 1 && Integer.parseInt(s.toString()) > 1 && Integer.parseInt(s.toString()) < 10) {
                    s.replace(0, s.length(), String.format("%02d", Integer.parseInt(s.toString())));
                }
                if (!FormUtils.isFormatted(s, 5, 3, '/')) {
                    // Replacing the text runs this watcher again, and this outer run then checks
                    // the rewritten value.
                    s.replace(0, s.length(), FormUtils.insertSeparators(FormUtils.extractDigits(s, 4), 2, '/'));
                }
                if (!isValidExpiryDate(s.toString())) {
                    expiryLayout.setErrorEnabled(true);
                    expiryLayout.setError("Enter valid date");
                } else {
                    expiryLayout.setErrorEnabled(false);
                    cvvInput.requestFocus();
                }
            } catch (Exception ex) {
                expiryLayout.setErrorEnabled(true);
                expiryLayout.setError("Enter valid date");
            }
        }
    };

    TextWatcher cvvWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Extra characters are cut to the length for the current card type, for example 4 for
            // AMEX. The cut runs this watcher again on the shorter text.
            if ((s.length() > cvvLength)) {
                s.delete(cvvLength, s.length());
            }
            if (s.length() != cvvLength) {
                cvvLayout.setErrorEnabled(true);
                cvvLayout.setError("Enter CVV");
            } else {
                cvvLayout.setErrorEnabled(false);
            }
        }
    };
}
