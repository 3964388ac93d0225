/*
 * Holds a status-wrapped vehicle details response, which Gson fills by matching each JSON key to
 * the property named in its annotation.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * The vehicle records arrive as a list, while the four numbered extra fields are plain strings.
 */
data class GetVehicleDetailsWrapperModel(
    @SerializedName(value = "statusCode")
    var statusCode: String,
    @SerializedName(value = "statusMessage")
    var statusMessage: String,
    @SerializedName(value = "responseData")
    var responseData: List<GetVehicleDetailsModel>,
    @SerializedName(value = "responseData1")
    var responseData1: String,
    @SerializedName(value = "responseData2")
    var responseData2: String,
    @SerializedName(value = "responseData3")
    var responseData3: String,
    @SerializedName(value = "responseData4")
    var responseData4: String,
)
