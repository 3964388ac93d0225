/*
 * Describes one saved payment entry for a customer: identifiers, label, card fields, token,
 * contact data, a selection flag, a CVV string and amount strings, together with a list of
 * CCEmiPlanDetails. It is filled through setters after the no-argument constructor and parcelled
 * as a Parcelable. writeToParcel and the Parcel constructor walk the eighteen fields in one fixed
 * order. Reordering, adding or removing a field on one side without the other shifts every later
 * read.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CCVaultSettingList implements Parcelable {

    private String customer_card_id;
    private String customer_card_label;
    private String customer_pay_opt_type;
    private String customer_card_type;
    private String customer_card_name;
    private String customer_card_no;
    /**
     * Defaults to an empty string on a fresh instance. After a parcel round trip it holds whatever
     * was written, including null.
     */
    private String customer_card_expiry = "";
    private String customer_card_issuing_bank;
    private String customer_token;
    /**
     * Written with writeList and read with readArrayList using the CCEmiPlanDetails class loader,
     * so its elements must be values a Parcel can write. A null list is written and read back as
     * null.
     */
    private ArrayList<CCEmiPlanDetails> customer_card_emi_plan;
    private String customer_email;
    private String customer_phone;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false. Reading treats any non-zero byte as
     * true.
     */
    private boolean isSelected;
    private String CVV;
    private String ctcDetail1;
    private String ctcDetail2;
    private String netAmount;
    /**
     * Like the expiry, it starts as an empty string so the getter does not return null on a fresh
     * instance. Setters and parcel reads can still store null here.
     */
    private String txtVwAmount = "";

    public CCVaultSettingList() {

    }

    public String getCVV() {
        return CVV;
    }

    public String getCtcDetail1() {
        return ctcDetail1;
    }

    public String getCtcDetail2() {
        return ctcDetail2;
    }

    public ArrayList<CCEmiPlanDetails> getCustomerCardEmiPlan() {
        return customer_card_emi_plan;
    }

    /**
     * Declared to return Object although the field is a String, so callers get no String type and
     * must cast or call toString.
     */
    public Object getCustomerCardExpiry() {
        return customer_card_expiry;
    }

    public String getCustomerCardId() {
        return customer_card_id;
    }

    public String getCustomerCardIssuingBank() {
        return customer_card_issuing_bank;
    }

    public String getCustomerCardLabel() {
        return customer_card_label;
    }

    public String getCustomerCardName() {
        return customer_card_name;
    }

    public String getCustomerCardNo() {
        return customer_card_no;
    }

    public String getCustomerCardType() {
        return customer_card_type;
    }

    public String getCustomerEmail() {
        return customer_email;
    }

    public String getCustomerPayOptType() {
        return customer_pay_opt_type;
    }

    public String getCustomerPhone() {
        return customer_phone;
    }

    public String getCustomerToken() {
        return customer_token;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getTxtVwAmount() {
        return txtVwAmount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCVV(String CVV) {
        this.CVV = CVV;
    }

    public void setCtcDetail1(String ctcDetail1) {
        this.ctcDetail1 = ctcDetail1;
    }

    public void setCtcDetail2(String ctcDetail2) {
        this.ctcDetail2 = ctcDetail2;
    }

    /**
     * Stores the caller's list reference directly, and the getter returns that same reference, so
     * a change made through either side shows in both.
     */
    public void setCustomer_card_emi_plan(ArrayList<CCEmiPlanDetails> planDetailsList) {
        this.customer_card_emi_plan = planDetailsList;
    }

    public void setCustomer_card_expiry(String customer_card_expiry) {
        this.customer_card_expiry = customer_card_expiry;
    }

    public void setCustomer_card_id(String customer_card_id) {
        this.customer_card_id = customer_card_id;
    }

    public void setCustomer_card_issuing_bank(String customer_card_issuing_bank) {
        this.customer_card_issuing_bank = customer_card_issuing_bank;
    }

    public void setCustomer_card_label(String customer_card_label) {
        this.customer_card_label = customer_card_label;
    }

    public void setCustomer_card_name(String customer_card_name) {
        this.customer_card_name = customer_card_name;
    }

    public void setCustomer_card_no(String customer_card_no) {
        this.customer_card_no = customer_card_no;
    }

    public void setCustomer_card_type(String customer_card_type) {
        this.customer_card_type = customer_card_type;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public void setCustomer_pay_opt_type(String customer_pay_opt_type) {
        this.customer_pay_opt_type = customer_pay_opt_type;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setCustomer_token(String customer_token) {
        this.customer_token = customer_token;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTxtVwAmount(String txtVwAmount) {
        this.txtVwAmount = txtVwAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the wire format. The Parcel constructor below reads the same eighteen
        // values in the same sequence; for example, the EMI list is the tenth value on both sides.
        parcel.writeString(this.customer_card_id);
        parcel.writeString(this.customer_card_label);
        parcel.writeString(this.customer_pay_opt_type);
        parcel.writeString(this.customer_card_type);
        parcel.writeString(this.customer_card_name);
        parcel.writeString(this.customer_card_no);
        parcel.writeString(this.customer_card_expiry);
        parcel.writeString(this.customer_card_issuing_bank);
        parcel.writeString(this.customer_token);
        parcel.writeList(this.customer_card_emi_plan);
        parcel.writeString(this.customer_email);
        parcel.writeString(this.customer_phone);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeString(this.CVV);
        parcel.writeString(this.ctcDetail1);
        parcel.writeString(this.ctcDetail2);
        parcel.writeString(this.netAmount);
        parcel.writeString(this.txtVwAmount);
    }

    public CCVaultSettingList(Parcel in) {
        this.customer_card_id = in.readString();
        this.customer_card_label = in.readString();
        this.customer_pay_opt_type = in.readString();
        this.customer_card_type = in.readString();
        this.customer_card_name = in.readString();
        this.customer_card_no = in.readString();
        this.customer_card_expiry = in.readString();
        this.customer_card_issuing_bank = in.readString();
        this.customer_token = in.readString();
        // The list comes back untyped. The CCEmiPlanDetails class loader is what lets Parcel find
        // that class when it rebuilds the elements.
        this.customer_card_emi_plan = in.readArrayList(CCEmiPlanDetails.class.getClassLoader());
        this.customer_email = in.readString();
        this.customer_phone = in.readString();
        this.isSelected = in.readByte() != 0;
        this.CVV = in.readString();
        this.ctcDetail1 = in.readString();
        this.ctcDetail2 = in.readString();
        this.netAmount = in.readString();
        this.txtVwAmount = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor and to
     * size typed arrays.
     */
    public static final Creator<CCVaultSettingList> CREATOR = new Creator<CCVaultSettingList>() {
        @Override
        public CCVaultSettingList createFromParcel(Parcel in) {
            return new CCVaultSettingList(in);
        }

        @Override
        public CCVaultSettingList[] newArray(int size) {
            return new CCVaultSettingList[size];
        }
    };
}
