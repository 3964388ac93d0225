/*
 * Holds one EMI plan with its list of tenures and carries it between Android components as a
 * Parcelable. Nothing in the class sets the fields other than the Parcel constructor.
 * writeToParcel and that constructor must handle the same eleven values in the same order.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * An EMI plan of one bank for one card type ("CRDC" or "DBCRD"). emi_bins is a comma-separated BIN
 * list, or "" / "allcards" for any card; the emi_plan_* flags are "N" for a card network the plan
 * refuses.
 */
public class CCEmiData implements Parcelable {

    private String gtw_name;
    private String emi_plan_id;
    private String emi_plan_bank;
    private String emi_card_type;
    private String emi_bins;
    private String emi_plan_visa;
    private String emi_plan_mastercard;
    private String emi_plan_amex;
    private String emi_plan_jcb;
    private String emi_plan_diners;
    /**
     * Null when no tenures were given. Parceling keeps that null rather than turning it into an
     * empty list.
     */
    private ArrayList<CCEmiPlanDetails> emi_plan_details;

    public CCEmiData() {
    }

    public String getGtwName() {
        return gtw_name;
    }

    public String getEmiPlanId() {
        return emi_plan_id;
    }

    public String getEmiPlanBank() {
        return emi_plan_bank;
    }

    public String getEmiCardType() {
        return emi_card_type;
    }

    public String getEmiBins() {
        return emi_bins;
    }

    public String getEmiPlanVisa() {
        return emi_plan_visa;
    }

    public String getEmiPlanMastercard() {
        return emi_plan_mastercard;
    }

    public String getEmiPlanAmex() {
        return emi_plan_amex;
    }

    public String getEmiPlanJcb() {
        return emi_plan_jcb;
    }

    public String getEmiPlanDiners() {
        return emi_plan_diners;
    }

    public ArrayList<CCEmiPlanDetails> getEmiPlanDetails() {
        return emi_plan_details;
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ten strings, then the tenure list. The Parcel constructor reads them back in exactly
        // this order, so a field added here must be added at the same place there.
        parcel.writeString(gtw_name);
        parcel.writeString(emi_plan_id);
        parcel.writeString(emi_plan_bank);
        parcel.writeString(emi_card_type);
        parcel.writeString(emi_bins);
        parcel.writeString(emi_plan_visa);
        parcel.writeString(emi_plan_mastercard);
        parcel.writeString(emi_plan_amex);
        parcel.writeString(emi_plan_jcb);
        parcel.writeString(emi_plan_diners);
        parcel.writeTypedList(emi_plan_details);
    }

    public CCEmiData(Parcel in) {
        gtw_name = in.readString();
        emi_plan_id = in.readString();
        emi_plan_bank = in.readString();
        emi_card_type = in.readString();
        emi_bins = in.readString();
        emi_plan_visa = in.readString();
        emi_plan_mastercard = in.readString();
        emi_plan_amex = in.readString();
        emi_plan_jcb = in.readString();
        emi_plan_diners = in.readString();
        // The nested CREATOR rebuilds each CCEmiPlanDetails, including its selected flag.
        emi_plan_details = in.createTypedArrayList(CCEmiPlanDetails.CREATOR);
    }

    /**
     * Android finds this field by its name when unparcelling the class, for example when a list of
     * plans is read with createTypedArrayList.
     */
    public static final Creator<CCEmiData> CREATOR = new Creator<CCEmiData>() {
        @Override
        public CCEmiData createFromParcel(Parcel in) {
            return new CCEmiData(in);
        }

        @Override
        public CCEmiData[] newArray(int size) {
            return new CCEmiData[size];
        }
    };
}
