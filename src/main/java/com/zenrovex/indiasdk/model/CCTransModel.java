/*
 * Holds the outcome of a transaction (a tracking id, a reference number, an integer status and two
 * error strings) and lets it cross Android component boundaries as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order, because the parcel carries no field names
 * and each read takes the next value written.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CCTransModel implements Parcelable {

    private String trackingId;
    private String errorDesc;
    private int status;
    private String refNo;
    /**
     * Starts as an empty string rather than null. The Parcel constructor overwrites it with
     * whatever was written, so a null set before parcelling is still null after a round trip.
     */
    private String error = "";

    public CCTransModel() {
    }

    public String getError() {
        return error;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getRefNo() {
        return refNo;
    }

    public int getStatus() {
        return status;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    @Override
    public String toString() {
        // error is left out of this text, so two instances that differ only in error print the
        // same.
        return "CCTransModel{" +
                "trackingId='" + trackingId + '\'' +
                ", errorDesc='" + errorDesc + '\'' +
                ", status=" + status +
                ", refNo='" + refNo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The sequence written here is trackingId, errorDesc, status, refNo, error, and the Parcel
        // constructor reads exactly that sequence back.
        parcel.writeString(this.trackingId);
        parcel.writeString(this.errorDesc);
        parcel.writeInt(this.status);
        parcel.writeString(this.refNo);
        parcel.writeString(this.error);

    }

    public CCTransModel(Parcel parcel) {
        this.trackingId = parcel.readString();
        this.errorDesc = parcel.readString();
        this.status = parcel.readInt();
        this.refNo = parcel.readString();
        this.error = parcel.readString();

    }


    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor and to
     * size typed arrays.
     */
    public static final Creator<CCTransModel> CREATOR = new Creator<CCTransModel>() {
        @Override
        public CCTransModel createFromParcel(Parcel in) {
            return new CCTransModel(in);
        }

        @Override
        public CCTransModel[] newArray(int size) {
            return new CCTransModel[size];
        }
    };
}
