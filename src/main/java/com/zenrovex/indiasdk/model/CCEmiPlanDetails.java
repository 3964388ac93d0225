/*
 * Holds one EMI tenure and moves it between screens as a Parcelable. The parcel also keeps the
 * selected flag, so a list passed on still shows which tenure was picked.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One EMI tenure of a plan, as the gateway sends it (field names are the JSON keys). Amounts are
 * kept as text; the adapters parse them. The selected flag is set by the plan lists only.
 */
public class CCEmiPlanDetails implements Parcelable {

    private String emi_plan_id;
    private String tenure_id;
    private String tenure_duration;
    private String emi_amount;
    private String total;
    private String emi_processing_fee;
    private String processing_fee_percent;
    /**
     * Defaults to false. It is written along with the tenure's text values, so it survives
     * parceling.
     */
    private boolean isSelected;

    public CCEmiPlanDetails() {
    }

    public String getEmiPlanId() {
        return emi_plan_id;
    }

    public String getTenureId() {
        return tenure_id;
    }

    public String getTenureDuration() {
        return tenure_duration;
    }

    public String getEmiAmount() {
        return emi_amount;
    }

    public String getTotal() {
        return total;
    }

    public String getEmiProcessingFee() {
        return emi_processing_fee;
    }

    public String getProcessingFeePercent() {
        return processing_fee_percent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The flag is the only field with a setter; the text fields have none.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Read back in the same order by the Parcel constructor.
        parcel.writeString(emi_plan_id);
        parcel.writeString(tenure_id);
        parcel.writeString(tenure_duration);
        parcel.writeString(emi_amount);
        parcel.writeString(total);
        parcel.writeString(emi_processing_fee);
        parcel.writeString(processing_fee_percent);
        // The flag goes as one byte, 1 for true and 0 for false, since Parcel has no boolean
        // writer before API 29.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    public CCEmiPlanDetails(Parcel in) {
        emi_plan_id = in.readString();
        tenure_id = in.readString();
        tenure_duration = in.readString();
        emi_amount = in.readString();
        total = in.readString();
        emi_processing_fee = in.readString();
        processing_fee_percent = in.readString();
        // Any nonzero byte reads as true, so a written 1 comes back true.
        isSelected = in.readByte() != 0;
    }

    /**
     * Used by CCEmiData's createTypedArrayList to rebuild each tenure in a plan's list.
     */
    public static final Creator<CCEmiPlanDetails> CREATOR = new Creator<CCEmiPlanDetails>() {
        @Override
        public CCEmiPlanDetails createFromParcel(Parcel in) {
            return new CCEmiPlanDetails(in);
        }

        @Override
        public CCEmiPlanDetails[] newArray(int size) {
            return new CCEmiPlanDetails[size];
        }
    };
}
