/*
 * Gson wrapper for a vehicle-type response: status code, message and the parsed type list.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so equals compares identity.
 */
class VehicleTypeWrapper(
    @SerializedName("statusCode")
    var statusCode: String,
    @SerializedName("statusMessage")
    var statusMessage: String,
    @SerializedName("responseData")
    var responseData: List<VehicleTypeResponseData>,
)
