/*
 * Holds one stock yard record that Gson builds from JSON, with location, quantity and rate fields
 * and two nested lists, of HeaderCalculation and of PerbrassRateStockwises.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Quantities, distance and coordinates arrive as strings, so callers must parse them before any
 * arithmetic; mineralRate and extractionRate are the only nullable fields and may be absent for a
 * yard.
 */
data class StockYardDataResponseData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("plotName")
    var plotName: String,
    @SerializedName("districtId")
    var districtId: Int,
    @SerializedName("district")
    var district: String,
    @SerializedName("talukaId")
    var talukaId: Int,
    @SerializedName("taluka")
    var taluka: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("totalQuantity")
    var totalQuantity: String,
    @SerializedName("availableQuantity")
    var availableQuantity: String,
    @SerializedName("distance")
    var distance: String,
    @SerializedName("latitude")
    var latitude: String,
    @SerializedName("longitude")
    var longitude: String,
    @SerializedName("materialId")
    var materialId: Int,
    @SerializedName("mineralRate")
    var mineralRate: Double?,
    @SerializedName("extractionRate")
    var extractionRate: Double?,
    @SerializedName("headerCalculation")
    var headerCalculation: List<HeaderCalculation>,
    @SerializedName("perbrassRateStockwises")
    var perbrassRateStockwises: List<PerbrassRateStockwises>,

    )
