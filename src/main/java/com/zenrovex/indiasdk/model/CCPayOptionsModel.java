/*
 * Groups the entries of one pay option type with that type's saved cards and EMI plans, picks the
 * option's icon from its type string, and carries the whole tree through a Parcel.
 * CCRootObject.setPayOptionsModel creates each instance with the two-string constructor, appends
 * entries through getPayOptionDetails, and then sets the card and EMI lists. Entries, cards and
 * plans are written with writeTypedList and read back with each element type's CREATOR, so all
 * three types must be Parcelable.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrovex.indiasdk.R;

import java.util.ArrayList;

/**
 * One pay option shown on the options screen (cards, net banking, UPI, ...), with its entries, the
 * customer's saved cards of that type and, for EMI, the banks' plans. CCRootObject builds these
 * from the gateway's answer.
 */
public class CCPayOptionsModel implements Parcelable {

    private String payOptType;
    private String payOptDesc;
    /**
     * Starts as an empty list so entries can be appended right after construction; the card and
     * EMI lists stay null until their setters run.
     */
    private ArrayList<CCPayOptionDetail> payOptionDetails = new ArrayList<>();
    private ArrayList<CCVaultSettingList> vaultSettingList;
    private ArrayList<CCEmiOptionsList> emiOptionsList;
    private boolean isSelected;

    public CCPayOptionsModel(String payOptType, String payOptDesc) {
        this.payOptType = payOptType;
        this.payOptDesc = payOptDesc;
    }

    /**
     * A copy sharing the other option's lists; the grid uses it to pad its rows.
     */
    public CCPayOptionsModel(CCPayOptionsModel other) {
        // isSelected is not copied, so the copy starts unselected; the lists are the same objects,
        // so an entry added through either model shows in both.
        this.payOptType = other.payOptType;
        this.payOptDesc = other.payOptDesc;
        this.payOptionDetails = other.payOptionDetails;
        this.vaultSettingList = other.vaultSettingList;
        this.emiOptionsList = other.emiOptionsList;
    }

    /**
     * Icon of the option type.
     */
    public int getDrawable() {
        // A null type is switched on as the empty string, because a switch on a null String throws
        // NullPointerException; it then falls to the default icon. Example: "SAVED_CARDS", the
        // type CCRootObject gives the saved-cards option, maps to the card icon, and any unlisted
        // type maps to cc_avenues_ic_other.
        switch (payOptType == null ? "" : payOptType) {
            case "OPTCRDC":
            case "OPTDBCRD":
            case "OPTCASHC":
            case "SAVED_CARDS":
                return R.drawable.cc_avenues_ic_card;
            case "OPTNBK":
            case "OPTNEFT":
                return R.drawable.cc_avenues_ic_bank;
            case "OPTUPI":
                return R.drawable.cc_avenues_ic_upi;
            case "OPTWLT":
            case "OPTMOBP":
            case "PAYTM":
                return R.drawable.cc_avenues_ic_wallet;
            case "OPTEMI":
                return R.drawable.cc_avenues_ic_emi;
            default:
                return R.drawable.cc_avenues_ic_other;
        }
    }

    /**
     * Icon used by the list rows; the same art as the grid.
     */
    public int getDrawable1() {
        return getDrawable();
    }

    public String getPayOptType() {
        return payOptType;
    }

    public String getPayOptDesc() {
        return payOptDesc;
    }

    public ArrayList<CCPayOptionDetail> getPayOptionDetails() {
        return payOptionDetails;
    }

    public ArrayList<CCVaultSettingList> getVaultSettingList() {
        return vaultSettingList;
    }

    public void setVaultSettingList(ArrayList<CCVaultSettingList> vaultSettingList) {
        this.vaultSettingList = vaultSettingList;
    }

    public ArrayList<CCEmiOptionsList> getEmiOptionsList() {
        return emiOptionsList;
    }

    public void setEmiOptionsList(ArrayList<CCEmiOptionsList> emiOptionsList) {
        this.emiOptionsList = emiOptionsList;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(payOptType);
        parcel.writeString(payOptDesc);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so unset card or EMI lists are still null after the trip.
        parcel.writeTypedList(payOptionDetails);
        parcel.writeTypedList(vaultSettingList);
        parcel.writeTypedList(emiOptionsList);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    /**
     * Reads in the order writeToParcel writes; isSelected is written last and must be read last.
     */
    public CCPayOptionsModel(Parcel in) {
        payOptType = in.readString();
        payOptDesc = in.readString();
        payOptionDetails = in.createTypedArrayList(CCPayOptionDetail.CREATOR);
        vaultSettingList = in.createTypedArrayList(CCVaultSettingList.CREATOR);
        emiOptionsList = in.createTypedArrayList(CCEmiOptionsList.CREATOR);
        isSelected = in.readByte() != 0;
    }

    public static final Creator<CCPayOptionsModel> CREATOR = new Creator<CCPayOptionsModel>() {
        @Override
        public CCPayOptionsModel createFromParcel(Parcel in) {
            return new CCPayOptionsModel(in);
        }

        @Override
        public CCPayOptionsModel[] newArray(int size) {
            return new CCPayOptionsModel[size];
        }
    };
}
