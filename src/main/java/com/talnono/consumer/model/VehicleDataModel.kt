/*
 * Carries one vehicle entry read from JSON by Gson. It pairs the vehicle type's id and name with
 * the user's state, division, district and taluka ids, a plot id and invoice limits.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the vehicle class models, every property here is a read-only val, so a changed value
 * needs copy(); maxInvoiceDistance and minInvoiceQuantity hold whole numbers only.
 */
data class VehicleDataModel(
    @SerializedName("appId")
    val appId: Int,
    @SerializedName("invoiceSettingDistrictId")
    val invoiceSettingDistrictId: Int,
    @SerializedName("maxInvoiceDistance")
    val maxInvoiceDistance: Int,
    @SerializedName("minInvoiceQuantity")
    val minInvoiceQuantity: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("plotId")
    val plotId: Int,
    @SerializedName("userDistrictId")
    val userDistrictId: Int,
    @SerializedName("userDivisionId")
    val userDivisionId: Int,
    @SerializedName("userStateId")
    val userStateId: Int,
    @SerializedName("userTalukaId")
    val userTalukaId: Int,
    @SerializedName("userTypeId")
    val userTypeId: Int,
    @SerializedName("vehTypeName")
    val vehTypeName: String,
    @SerializedName("vehicleTypeId")
    val vehicleTypeId: Int
)
