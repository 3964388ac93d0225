/*
 * Carries one list entry: a display name, a package name and a priority kept as a string.
 * writeToParcel writes them in that order, and the Parcel constructor reads them back in the same
 * order.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CCUpiIntentList implements Parcelable {

    String name;
    String package_name;
    /**
     * Stored as text; nothing in this class parses or checks it.
     */
    String priority;

    /**
     * This is the only constructor, so every instance is built from a Parcel, either through
     * CREATOR or by a caller that already holds one.
     */
    public CCUpiIntentList(Parcel in) {
        name = in.readString();
        package_name = in.readString();
        priority = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPackagE() {
        return package_name;
    }

    public String getPriority() {
        return priority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackagE(String package_name) {
        this.package_name = package_name;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(package_name);
        dest.writeString(priority);
    }

    public static final Parcelable.Creator<CCUpiIntentList> CREATOR =
            new Parcelable.Creator<CCUpiIntentList>() {
                @Override
                public CCUpiIntentList createFromParcel(Parcel parcel) {
                    return new CCUpiIntentList(parcel);
                }

                @Override
                public CCUpiIntentList[] newArray(int i) {
                    return new CCUpiIntentList[i];
                }
            };
}
