/*
 * Carries one quotation entry parsed by Gson; every number is an Int, so a fractional JSON value
 * makes parsing fail.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * The annotation strings, not the property names, decide which JSON keys are read, so
 * vehicleRegisterd must keep that spelling.
 */
data class QuotationModel(
    @SerializedName("id") val id: Int,
    @SerializedName("mobileNo") val mobileNo: String,
    @SerializedName("rateRangeFrom") val rateRangeFrom: Int,
    @SerializedName("rateRangeTo") val rateRangeTo: Int,
    @SerializedName("rating") val rating: Int,
    @SerializedName("transporterName") val transporterName: String,
    @SerializedName("tripCompleted") val tripCompleted: Int,
    @SerializedName("vehicleRegisterd") val vehicleRegisterd: Int
)
