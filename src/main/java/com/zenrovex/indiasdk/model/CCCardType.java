/*
 * Detects a card network from a typed number by testing each constant's prefix pattern, and gives
 * each network a display name, a logo drawable and a full-length pattern. detect walks every
 * constant in declaration order, skips UNKNOWN because it has no pattern, and keeps the last
 * match, so declaration order decides overlaps.
 */
package com.zenrovex.indiasdk.model;

import com.zenrovex.indiasdk.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum CCCardType {
    UNKNOWN,
    VISA("Visa", "^4[0-9]\\d{3,}$", "\\d{16}", R.drawable.cc_avenues_cardtype_visa),
    MASTERCARD("MasterCard", "^(5[1-5]|2[2-7])\\d{2,}$", "\\d{16}", R.drawable.cc_avenues_cardtype_mastercard_logo),
    MASTERCARD1("MasterCard", "^(36)\\d{2,}$", "^(?=(?:.{14}|.{19})$)\\d*$", R.drawable.cc_avenues_cardtype_mastercard_logo),
    AMEX("Amex", "^3[47]\\d{2,}$", "\\d{15}", R.drawable.cc_avenues_cardtype_amex),
    DISCOVER("Discover", "^(6011)\\d{0,}$", "\\d{16}", R.drawable.cc_avenues_cardtype_discover),
    DINNERS("Diners", "^(300|301|302|303|304|305|306|307|308|309|360|361|362|363|364|365|366|367|368|369|380|381|382|383|384|385|386|387|388|389)\\d{1,}$", "^(?=(?:.{14}|.{16})$)\\d*$", R.drawable.cc_avenues_cardtype_diners),
    JCB("JCB", "^35[0-9]\\d{1,}$", "\\d{16}", R.drawable.cc_avenues_cardtype_jcb),
    MAESTRO("Maestro", "^(5018|5020|5038|5044|5046|5047|5048|5049|5081|6002|6038|6220|6304|6759|676[1-3]|60693|60691|60690|60694)\\d{0,}$",  "\\d{20}", R.drawable.cc_avenues_cardtype_maestro),
    RUPAY("RuPay", "(652|608|607|606|508|502|817|818|819|820|353800|653|3539|3561)\\d{0,}", "\\d{16}", R.drawable.cc_avenues_cardtype_rupay),
    MSWIPE("Mswipe", "^9[0-9]\\d{2,}","\\d{16}",R.drawable.cc_avenues_unknown);

    private Pattern pattern = null;
    private Pattern lenPattern;
    private int drawable = R.drawable.cc_avenues_unknown;
    private String issuerName = "";
    private int[] len;

    /**
     * Example: 35391234 matches JCB's 35 followed by digits and also RuPay's 3539 prefix; RUPAY is
     * declared later, so it is returned. An empty string matches no pattern and gives UNKNOWN.
     */
    public static CCCardType detect(String cardNumber) {
        CCCardType detected = CCCardType.UNKNOWN;
        for (CCCardType card : CCCardType.values()) {
            if (card.pattern == null) {
                continue;
            }
            Matcher matcher = card.pattern.matcher(cardNumber);
            if (matcher.matches()) {
                detected = card;
            }
        }
        return detected;
    }

    /**
     * The prefix and length patterns are compiled once per constant when the enum is initialised;
     * len stays null for constants built here.
     */
    CCCardType(String issuerName, String regex, String lenPattern, int resId) {
        this.pattern = Pattern.compile(regex);
        this.lenPattern = Pattern.compile(lenPattern);
        this.drawable = resId;
        this.issuerName = issuerName;
    }

    /**
     * UNKNOWN's constructor leaves both patterns null and keeps the unknown logo as its drawable.
     */
    CCCardType() {
        len = new int[]{20};
    }

    CCCardType(String issuerName, String prefixRegex, int[] len, int resId) {
        this.pattern = Pattern.compile(prefixRegex);
        this.len = len;
        this.drawable = resId;
        this.issuerName = issuerName;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public int[] getLength() {
        return len;
    }

    /**
     * Null for UNKNOWN; for the other constants it checks the whole number, e.g. AMEX's pattern
     * accepts exactly 15 digits.
     */
    public Pattern getLengthPattern() {
        return lenPattern;
    }
}
