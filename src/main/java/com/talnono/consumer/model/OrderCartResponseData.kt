/*
 * Models one order cart line read from JSON by Gson, with plot, project, material and location
 * fields. It carries its OrderCartHeaderCalculation entries as a nested list under the
 * headerCalculation key.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Gson builds headerCalculation as a list of OrderCartHeaderCalculation because the declared
 * generic type names it. Distance, latitude and longitude are Double, while quantity, rate and
 * amount are Int.
 */
data class OrderCartResponseData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("plotName")
    var plotName: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("rate")
    var rate: Int,
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("projectId")
    var projectId: Int,
    @SerializedName("projectName")
    var projectName: String,
    @SerializedName("materialId")
    var materialId: Int,
    @SerializedName("mineral")
    var mineral: String,
    @SerializedName("distance")
    var distance: Double,
    @SerializedName("district")
    var district: Int,
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("headerCalculation")
    var headerCalculation: List<OrderCartHeaderCalculation>
)
