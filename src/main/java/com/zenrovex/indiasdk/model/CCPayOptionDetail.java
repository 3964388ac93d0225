/*
 * Holds one pay option entry as plain fields, filled by setters or from the gateway's JSON keys,
 * and carries it between Android components through a Parcel. comparator1 and order() let
 * CCRootObject.setPayOptionsModel sort entries by display order before grouping them by
 * pay_opt_type. getDrawable builds a drawable resource name from gtw_id and looks it up at
 * runtime, so logos depend on resource file names rather than on a table. writeToParcel and the
 * Parcel constructor must keep the same field order, since a Parcel carries no field names.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * One entry under a pay option: a bank, wallet, card network or UPI app. Field names are the JSON
 * keys the gateway sends (UpiFragment builds the same objects from an embedded list).
 * packageName (an installed UPI app) and the selected flag are set on the device.
 */
public class CCPayOptionDetail implements Parcelable {

    /**
     * CCRootObject.setPayOptionsModel groups entries by this value, so entries with equal values
     * end up in the same CCPayOptionsModel.
     */
    private String pay_opt_type;
    private String pay_opt_desc;
    private String card_type;
    private String card_name;
    private String account_data_at;
    private String account_status;
    /**
     * There is no getter for this field; besides the parcel code, order() reads it and parses the
     * string as an int for sorting.
     */
    private String pay_opt_disp_order;
    private String card_status_message;
    private String card_disp_order;
    private String account_si;
    private String gtw_integration;
    private String account_upiqr;
    private String account_otp;
    private String optim_flag;
    private String gtw_id;
    /**
     * May stay null; the parcel methods used for it carry a null list through as null.
     */
    private ArrayList<String> upiHandler;
    private String whereToFindUPI;
    private String packageName;
    /**
     * Not part of the gateway data; it travels through the parcel as one byte, 1 for true.
     */
    private boolean isSelected;

    /**
     * Orders by pay_opt_disp_order (the merchant's UPI app priority); a blank or missing order goes
     * last.
     */
    public static Comparator<CCPayOptionDetail> comparator1 = (o1, o2) -> Integer.compare(order(o1), order(o2));

    /**
     * Maps an entry to its sort key. Example: "3" and " 10 " give 3 and 10 after trim. A null
     * field throws NullPointerException and text such as "abc" throws NumberFormatException; both
     * are caught and give Integer.MAX_VALUE, so the entry sorts after every numbered one.
     */
    private static int order(CCPayOptionDetail detail) {
        try {
            return Integer.parseInt(detail.pay_opt_disp_order.trim());
        } catch (Exception e) {
            // Equal keys, including two MAX_VALUE ones, compare as 0, so a stable sort such as
            // Collections.sort keeps them in their input order.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Leaves every field null and isSelected false; such an entry sorts last, and getDrawable
     * returns 0 for it.
     */
    public CCPayOptionDetail() {
    }

    /**
     * Logo of this entry, a drawable named after its gateway id (for example cc_avenues_hdfc), or
     * 0 when there is none, in which case the name is shown as text.
     */
    public int getDrawable(View view) {
        if (gtw_id == null || gtw_id.trim().isEmpty()) {
            return 0;
        }
        // Example: gtw_id " HDFC-Bank " is trimmed and lowercased to "hdfc-bank", and each
        // character outside a-z, 0-9 and underscore becomes an underscore, giving
        // cc_avenues_hdfc_bank.
        String name = "cc_avenues_" + gtw_id.trim().toLowerCase().replaceAll("[^a-z0-9_]", "_");
        // getIdentifier returns 0 when the app package has no drawable of that name, so a missing
        // logo needs no special case.
        return view.getResources().getIdentifier(name, "drawable", view.getContext().getPackageName());
    }

    public String getPayOptType() {
        return pay_opt_type;
    }

    public void setPayOptType(String payOptType) {
        this.pay_opt_type = payOptType;
    }

    public String getPayOptDesc() {
        return pay_opt_desc;
    }

    public void setPayOptDesc(String payOptDesc) {
        this.pay_opt_desc = payOptDesc;
    }

    public String getCardType() {
        return card_type;
    }

    public void setCardType(String cardType) {
        this.card_type = cardType;
    }

    public String getCardName() {
        return card_name;
    }

    public void setCardName(String cardName) {
        this.card_name = cardName;
    }

    public String getAccountDataAt() {
        return account_data_at;
    }

    public void setAccountDataAt(String accountDataAt) {
        this.account_data_at = accountDataAt;
    }

    public void setAccountStatus(String accountStatus) {
        this.account_status = accountStatus;
    }

    public void setPayOptDispOrder(String payOptDispOrder) {
        this.pay_opt_disp_order = payOptDispOrder;
    }

    public void setCardStatusMessage(String cardStatusMessage) {
        this.card_status_message = cardStatusMessage;
    }

    public String getCardDispOrder() {
        return card_disp_order;
    }

    public void setCardDispOrder(String cardDispOrder) {
        this.card_disp_order = cardDispOrder;
    }

    public void setAccountSi(String accountSi) {
        this.account_si = accountSi;
    }

    public void setGtwIntegration(String gtwIntegration) {
        this.gtw_integration = gtwIntegration;
    }

    public String getAccountUpiqr() {
        return account_upiqr;
    }

    public void setAccountUpiqr(String accountUpiqr) {
        this.account_upiqr = accountUpiqr;
    }

    public void setAccountOtp(String accountOtp) {
        this.account_otp = accountOtp;
    }

    public String getOptimFlag() {
        return optim_flag;
    }

    public void setOptimFlag(String optimFlag) {
        this.optim_flag = optimFlag;
    }

    public String getGtwId() {
        return gtw_id;
    }

    public void setGtwId(String gtwId) {
        this.gtw_id = gtwId;
    }

    public ArrayList<String> getUpiHandler() {
        return upiHandler;
    }

    public void setUpiHandler(ArrayList<String> upiHandler) {
        this.upiHandler = upiHandler;
    }

    public String getWhereToFindUPI() {
        return whereToFindUPI;
    }

    public void setWhereToFindUPI(String whereToFindUPI) {
        this.whereToFindUPI = whereToFindUPI;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, a string list and a byte, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Read back in the same order by the Parcel constructor.
        parcel.writeString(pay_opt_type);
        parcel.writeString(pay_opt_desc);
        parcel.writeString(card_type);
        parcel.writeString(card_name);
        parcel.writeString(account_data_at);
        parcel.writeString(account_status);
        parcel.writeString(pay_opt_disp_order);
        parcel.writeString(card_status_message);
        parcel.writeString(card_disp_order);
        parcel.writeString(account_si);
        parcel.writeString(gtw_integration);
        parcel.writeString(account_upiqr);
        parcel.writeString(account_otp);
        parcel.writeString(optim_flag);
        parcel.writeString(gtw_id);
        parcel.writeStringList(upiHandler);
        parcel.writeString(whereToFindUPI);
        parcel.writeString(packageName);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Each read takes the next value in the parcel, so a field added or moved in writeToParcel but
     * not here would shift every later read onto the wrong field.
     */
    public CCPayOptionDetail(Parcel in) {
        pay_opt_type = in.readString();
        pay_opt_desc = in.readString();
        card_type = in.readString();
        card_name = in.readString();
        account_data_at = in.readString();
        account_status = in.readString();
        pay_opt_disp_order = in.readString();
        card_status_message = in.readString();
        card_disp_order = in.readString();
        account_si = in.readString();
        gtw_integration = in.readString();
        account_upiqr = in.readString();
        account_otp = in.readString();
        optim_flag = in.readString();
        gtw_id = in.readString();
        upiHandler = in.createStringArrayList();
        whereToFindUPI = in.readString();
        packageName = in.readString();
        // Any non-zero byte counts as true, matching the 1 written for true.
        isSelected = in.readByte() != 0;
    }

    /**
     * Android looks this field up by name to unmarshal the class; CCPayOptionsModel passes it to
     * createTypedArrayList to rebuild its entry list.
     */
    public static final Creator<CCPayOptionDetail> CREATOR = new Creator<CCPayOptionDetail>() {
        @Override
        public CCPayOptionDetail createFromParcel(Parcel in) {
            return new CCPayOptionDetail(in);
        }

        @Override
        public CCPayOptionDetail[] newArray(int size) {
            return new CCPayOptionDetail[size];
        }
    };
}
