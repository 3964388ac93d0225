package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Description: This model class is used for handling data coming from api response
 */
data class Data(
    @SerializedName("rowNumber") var rowNumber: Int,
    @SerializedName("id") var id: Int,
    @SerializedName("stateId") var stateId: Int,
    @SerializedName("districtId") var districtId: Int,
    @SerializedName("district") var district: String,
    @SerializedName("talukaId") var talukaId: Int,
    @SerializedName("taluka") var taluka: String,
    @SerializedName("tvCode") var tvCode: Int,
    @SerializedName("name") var name: String,
    @SerializedName("isTown") var isTown: Boolean,
    @SerializedName("latitude") var latitude: String,
    @SerializedName("longitude") var longitude: String,
    @SerializedName("extraInvoiceTime") var extraInvoiceTime: Int,
)
