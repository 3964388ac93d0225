/*
 * Helpers for payment-form input: joining an unencoded key=value query string, checking and
 * building separator-grouped digit strings, flagging a spinner error and replacing null with an
 * empty string. extractDigits fills a fixed-size buffer whose unused slots stay '\0', and
 * insertSeparators skips those slots.
 */
package app.payment.callback;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;

public final class FormUtils {
    /**
     * Entries are joined with '&' in HashMap iteration order, not insertion order. Null keys or
     * values become empty text, and nothing is URL-encoded here, so callers must encode values
     * first. An empty map gives an empty string.
     */
    public static String toQueryString(HashMap<String, String> params) {
        StringBuilder stringBuffer = new StringBuilder();
        for (String key : params.keySet()) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append("&");
            }

            String value = params.get(key);

            try {
                stringBuffer.append(key == null ? "" : key).append("=").append(value == null ? "" : value);
            } catch (Exception e) {
                throw new RuntimeException("This method requires UTF-8 encoding support", e);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Returns true only when str is no longer than length, each index i with i > 0 and (i + 1) %
     * every == 0 holds separator, and all other indexes hold digits. With every 5, "1234 5678"
     * passes because index 4 is the space.
     */
    public static boolean isFormatted(Editable str, int length, int every, char separator) {
        boolean isFormatted = str.length() <= length;

        for (int i = 0; i < str.length(); i++) {
            isFormatted &= i > 0 && (i + 1) % every == 0 ? separator == str.charAt(i) : Character.isDigit(str.charAt(i));
        }

        return isFormatted;
    }

    /**
     * Here every counts raw slots rather than output characters, so every 4 groups by four. Eight
     * digits get a separator only after index 3, because index 7 is last. Slots holding '\0' are
     * dropped and add no separator.
     */
    public static String insertSeparators(char[] array, int every, char separator) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < array.length; i++) {
            char c = array[i];
            if (c != '\0') {
                sb.append(c);

                if (i > 0 && i < array.length - 1 && (i + 1) % every == 0) {
                    sb.append(separator);
                }
            }
        }

        return sb.toString();
    }

    public static char[] extractDigits(Editable str, int length) {
        char[] digits = new char[length];
        int index = 0;

        for (int i = 0; i < str.length() && index < digits.length; i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) {
                digits[index++] = c;
            }
        }

        return digits;
    }

    /**
     * Does nothing when the spinner has no selected view or that view is not a TextView. Otherwise
     * the text of the shown item is overwritten in red.
     */
    public static void showSpinnerError(Spinner spinner, String errorText) {
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setTextColor(Color.RED);
            selectedTextView.setText(errorText);
        }
    }

    public static Object orEmpty(Object obj) {
        return obj == null ? "" : obj;
    }
}
