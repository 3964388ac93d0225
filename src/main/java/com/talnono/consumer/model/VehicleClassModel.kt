/*
 * Holds one vehicle class record that Gson fills from JSON, matching each property to the key
 * named in its SerializedName annotation.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * wheel is an integer, while vehicleCapacity and specification are plain strings, so treating
 * capacity as a number needs parsing first.
 */
data class VehicleClassModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("vehicleClassName")
    var vehicleClassName: String,
    @SerializedName("wheel")
    var wheel: Int,
    @SerializedName("vehicleCapacity")
    var vehicleCapacity: String,
    @SerializedName("specification")
    var specification: String,
    @SerializedName("isDeleted")
    var isDeleted: Boolean,
)
