/*
 * Groups a bank's EMI plans under its gateway name and parcels them as a typed list of CCEmiData.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The EMI offer of one bank: its name and its plans. The screens read the first plan of data.
 */
public class CCEmiOptionsList implements Parcelable {

    private String gtw_name;
    /**
     * Starts as an empty list so that a default-built object returns a non-null list. The Parcel
     * constructor replaces it with the list read back.
     */
    private ArrayList<CCEmiData> data = new ArrayList<>();

    public CCEmiOptionsList() {
    }

    public String getGtwName() {
        return gtw_name;
    }

    public ArrayList<CCEmiData> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(gtw_name);
        // Writes the plans through CCEmiData's own writeToParcel. The constructor reads the name
        // first, then the list.
        parcel.writeTypedList(data);
    }

    public CCEmiOptionsList(Parcel in) {
        gtw_name = in.readString();
        data = in.createTypedArrayList(CCEmiData.CREATOR);
    }

    public static final Creator<CCEmiOptionsList> CREATOR = new Creator<CCEmiOptionsList>() {
        @Override
        public CCEmiOptionsList createFromParcel(Parcel in) {
            return new CCEmiOptionsList(in);
        }

        @Override
        public CCEmiOptionsList[] newArray(int size) {
            return new CCEmiOptionsList[size];
        }
    };
}
