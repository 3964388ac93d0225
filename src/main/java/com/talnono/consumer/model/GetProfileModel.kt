/*
 * Holds one profile record as read from JSON with Gson, where each property maps to the JSON key
 * given in its @SerializedName. It covers contact details, a location hierarchy of census, taluka,
 * district and state (each as an id plus a name), document numbers with their matching document
 * fields, a designation, and a mutable list of GetDocumentProfile entries.
 */
package com.talnono.consumer.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetProfileModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String?,
    @SerializedName("mobileNo")
    var mobileNo: String?,
    @SerializedName("emailId")
    var emailId: String?,
    @SerializedName("address")
    var address: String?,
    @SerializedName("censusId")
    var censusId: Int?,
    @SerializedName("village")
    var village: String?,
    @SerializedName("talukaId")
    var talukaId: Int?,
    @SerializedName("taluka")
    var taluka: String?,
    @SerializedName("districtId")
    var districtId: Int?,
    @SerializedName("district")
    var district: String?,
    @SerializedName("stateId")
    var stateId: Int?,
    @SerializedName("state")
    var state: String?,
    @SerializedName("pinCode")
    var pinCode: String?,
    @SerializedName("panNo")
    var panNo: String?,
    @SerializedName("panDoc")
    var panDoc: String?,
    @SerializedName("gstNo")
    var gstNo: String?,
    @SerializedName("gstDoc")
    var gstDoc: String?,
    @SerializedName("aadharCardNo")
    var aadharCardNo: String?,
    @SerializedName("aadharDoc")
    var aadharDoc: String?,
    @SerializedName("rationCardId")
    var rationCardId: String?,
    @SerializedName("rcDoc")
    var rcDoc: String?,
    @SerializedName("userProfile")
    var userProfile: String?,
    @SerializedName("designationId")
    var designationId: Int?,
    @SerializedName("designation")
    var designation: String?,
    @SerializedName("getDocument")
    var getDocument : MutableList<GetDocumentProfile>,):
    Parcelable {
}
