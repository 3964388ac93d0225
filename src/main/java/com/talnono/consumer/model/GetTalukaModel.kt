package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Taluka List Response
 */
data class GetTalukaModel (

    @SerializedName("id")
    var id: Int,

    @SerializedName("taluka")
    var taluka: String,

    @SerializedName("districtID")
    var districtID: Int,

    @SerializedName("stateId")
    var stateId: Int,

    @SerializedName("divisionId")
    var divisionId: Int,

    @SerializedName("talCode")
    var talCode: Int,

    @SerializedName("talPreFix")
    var talPreFix: Int,

    @SerializedName("tLatitude")
    var tLatitude: Double,

    @SerializedName("tLongitude")
    var tLongitude: Double,

    @SerializedName("m_Taluka")
    var mTaluka: String,

    @SerializedName("tDistance")
    var tDistance: Int,

    @SerializedName("subDivisionId")
    var subDivisionId: Int,

    @SerializedName("isDeleted")
    var isDeleted: Boolean,

    @SerializedName("createdBy")
    var createdBy: Int,

    @SerializedName("trainingDate")
    var trainingDate: String,

    @SerializedName("trainingDateFormatdate")
    var trainingDateFormatdate: String
)
