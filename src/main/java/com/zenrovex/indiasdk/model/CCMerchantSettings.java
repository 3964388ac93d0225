/*
 * Carries the merchant's configuration, including the UPI app list, and passes it between
 * components as a Parcelable. settingVault is the only field with a setter. Every other value
 * comes from the Parcel constructor or from whatever fills the fields directly. writeToParcel and
 * the Parcel constructor handle the same thirteen values in the same order, status first and the
 * UPI list last.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The merchant's settings from getMerchantSetting. status 0 carries the settings, 2 an error in
 * description. Flags are "Y"/"N"; settingVault is "Y" (cards may be saved), "N" or "SI" (saved for
 * standing instructions); settingFeeCharged "merchant" means no charge is added for the customer;
 * amounts are text.
 */
public class CCMerchantSettings implements Parcelable {

    /**
     * Written with writeInt as the first value, ahead of all the strings.
     */
    private int status;
    private String description;
    private String settingBillingAddr;
    /**
     * Text, not numbers: a caller comparing an order amount with these limits has to parse them
     * first.
     */
    private String minTransactionAmt;
    private String maxTransactionAmt;
    private String allowSI;
    private String allowSIOnDemand;
    private String settingVault;
    private String settingFeeCharged;
    private String settingSeamlessIntegration;
    private String settingAllowVpa;
    private String orderUrl;
    /**
     * Parceled with CCUpiIntentList's CREATOR; a null list comes back null.
     */
    private ArrayList<CCUpiIntentList> upiIntentList;

    public CCMerchantSettings() {
    }

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getSettingBillingAddr() {
        return settingBillingAddr;
    }

    public String getMinTransactionAmt() {
        return minTransactionAmt;
    }

    public String getMaxTransactionAmt() {
        return maxTransactionAmt;
    }

    public String getAllowSI() {
        return allowSI;
    }

    public String getAllowSIOnDemand() {
        return allowSIOnDemand;
    }

    public String getSettingVault() {
        return settingVault;
    }

    /**
     * Lets the vault mode be replaced after the settings arrive, for example with "N". The
     * replaced value is the one that gets parceled.
     */
    public void setSettingVault(String settingVault) {
        this.settingVault = settingVault;
    }

    public String getSettingFeeCharged() {
        return settingFeeCharged;
    }

    public String getSettingSeamlessIntegration() {
        return settingSeamlessIntegration;
    }

    public String getSettingAllowVpa() {
        return settingAllowVpa;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public ArrayList<CCUpiIntentList> getUpiIntentList() {
        return upiIntentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Read back in the same order by the Parcel constructor.
        parcel.writeInt(status);
        parcel.writeString(description);
        parcel.writeString(settingBillingAddr);
        parcel.writeString(minTransactionAmt);
        parcel.writeString(maxTransactionAmt);
        parcel.writeString(allowSI);
        parcel.writeString(allowSIOnDemand);
        parcel.writeString(settingVault);
        parcel.writeString(settingFeeCharged);
        parcel.writeString(settingSeamlessIntegration);
        parcel.writeString(settingAllowVpa);
        parcel.writeString(orderUrl);
        // Last in the parcel, so the constructor reads it after orderUrl.
        parcel.writeTypedList(upiIntentList);
    }

    public CCMerchantSettings(Parcel in) {
        // Reads status first to match writeToParcel. Reading out of order would shift every later
        // string into the wrong field.
        status = in.readInt();
        description = in.readString();
        settingBillingAddr = in.readString();
        minTransactionAmt = in.readString();
        maxTransactionAmt = in.readString();
        allowSI = in.readString();
        allowSIOnDemand = in.readString();
        settingVault = in.readString();
        settingFeeCharged = in.readString();
        settingSeamlessIntegration = in.readString();
        settingAllowVpa = in.readString();
        orderUrl = in.readString();
        upiIntentList = in.createTypedArrayList(CCUpiIntentList.CREATOR);
    }

    /**
     * Found by name when the settings are read back from an Intent or Bundle.
     */
    public static final Creator<CCMerchantSettings> CREATOR = new Creator<CCMerchantSettings>() {
        @Override
        public CCMerchantSettings createFromParcel(Parcel in) {
            return new CCMerchantSettings(in);
        }

        @Override
        public CCMerchantSettings[] newArray(int size) {
            return new CCMerchantSettings[size];
        }
    };
}
