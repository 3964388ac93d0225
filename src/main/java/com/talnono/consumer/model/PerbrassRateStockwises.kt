/*
 * Holds one stockwise rate record for a plot within a district and taluka, read from and written
 * to JSON by Gson under the names given in each SerializedName annotation.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Only extractionRate, siCharge and siTax are typed Double, so only those fields need JSON
 * numbers; the other rates stay Strings.
 */
data class PerbrassRateStockwises(
    @SerializedName("id")
    var id: Int,
    @SerializedName("district")
    var district: String,
    @SerializedName("taluka")
    var taluka: String,
    @SerializedName("plotName")
    var plotName: String,
    @SerializedName("mineralRate")
    var mineralRate: String,
    @SerializedName("extractionRate")
    var extractionRate: Double,
    @SerializedName("auctionRate")
    var auctionRate: String,
    @SerializedName("sand")
    var sand: String,
    @SerializedName("dmf")
    var dmf: String,
    @SerializedName("siCharge")
    var siCharge: Double,
    @SerializedName("siTax")
    var siTax: Double
)
