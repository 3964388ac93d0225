/*
 * Carries nine string settings for standing instructions, each with a plain getter and setter. It
 * is Parcelable so it can sit inside an AvenueOrder parcel. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them in the same order, so the two lists
 * must always change together.
 */
package com.zenrovex.indiasdk;

import android.os.Parcel;
import android.os.Parcelable;

public class AvenueStandardInstructions implements Parcelable {

    /**
     * Every field, including the amount and start date, is a raw string, and nothing here parses
     * or validates it.
     */
    private String siType;

    private String siMerRefNo;

    private String siIsSetupAmt;

    private String siAmount;

    private String siStartDate;

    private String siFrequencyType;

    private String siFrequency;

    private String siBillCycle;

    private String siNonSiTransaction;

    /**
     * Every field starts as null; writeString and readString carry null values through a round
     * trip unchanged.
     */
    public AvenueStandardInstructions() {
    }

    public String getSiAmount() {
        return siAmount;
    }

    public String getSiBillCycle() {
        return siBillCycle;
    }

    public String getSiFrequency() {
        return siFrequency;
    }

    public String getSiFrequencyType() {
        return siFrequencyType;
    }

    public String getSiIsSetupAmt() {
        return siIsSetupAmt;
    }

    public String getSiMerRefNo() {
        return siMerRefNo;
    }

    public String getSiNonSiTransaction() {
        return siNonSiTransaction;
    }

    public String getSiStartDate() {
        return siStartDate;
    }

    public String getSiType() {
        return siType;
    }

    public void setSiAmount(String siAmount) {
        this.siAmount = siAmount;
    }

    public void setSiBillCycle(String siBillCycle) {
        this.siBillCycle = siBillCycle;
    }

    public void setSiFrequency(String siFrequency) {
        this.siFrequency = siFrequency;
    }

    public void setSiFrequencyType(String siFrequencyType) {
        this.siFrequencyType = siFrequencyType;
    }

    public void setSiIsSetupAmt(String siIsSetupAmt) {
        this.siIsSetupAmt = siIsSetupAmt;
    }

    public void setSiMerRefNo(String siMerRefNo) {
        this.siMerRefNo = siMerRefNo;
    }

    public void setSiNonSiTransaction(String siNonSiTransaction) {
        this.siNonSiTransaction = siNonSiTransaction;
    }

    public void setSiStartDate(String siStartDate) {
        this.siStartDate = siStartDate;
    }

    public void setSiType(String siType) {
        this.siType = siType;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same sequence as the Parcel constructor below. AvenueOrder writes this object with
        // writeParcelable, so these nine strings sit in the middle of the order's parcel, between
        // merchant_param5 and colorPrimary.
        dest.writeString(this.siType);
        dest.writeString(this.siMerRefNo);
        dest.writeString(this.siIsSetupAmt);
        dest.writeString(this.siAmount);
        dest.writeString(this.siStartDate);
        dest.writeString(this.siFrequencyType);
        dest.writeString(this.siFrequency);
        dest.writeString(this.siBillCycle);
        dest.writeString(this.siNonSiTransaction);
    }

    /**
     * readParcelable in AvenueOrder reaches this static CREATOR field when it rebuilds the nested
     * instructions.
     */
    public static final Parcelable.Creator<AvenueStandardInstructions> CREATOR = new Parcelable.Creator<AvenueStandardInstructions>() {
        @Override
        public AvenueStandardInstructions createFromParcel(Parcel source) {
            return new AvenueStandardInstructions(source);
        }

        @Override
        public AvenueStandardInstructions[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when an array of these objects
            // is unparcelled.
            return new AvenueStandardInstructions[size];
        }
    };

    /**
     * Must read exactly nine strings, in write order; reading fewer or more would misalign the
     * enclosing order parcel from colorPrimary onward.
     */
    public AvenueStandardInstructions(Parcel in) {
        this.siType = in.readString();
        this.siMerRefNo = in.readString();
        this.siIsSetupAmt = in.readString();
        this.siAmount = in.readString();
        this.siStartDate = in.readString();
        this.siFrequencyType = in.readString();
        this.siFrequency = in.readString();
        this.siBillCycle = in.readString();
        this.siNonSiTransaction = in.readString();
    }
}
