/*
 * Gson model for a whole response: string status code and message, a responseData list of
 * VehicleImageResponseData entries, and six extra string fields.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets structural equals, hashCode and copy over all nine properties.
 */
data class VehicleImageWrapper(
    @SerializedName("statusCode")
    var statusCode : String,

    @SerializedName("statusMessage")
    var statusMessage : String,

    @SerializedName("responseData")
    var responseData : List<VehicleImageResponseData>,

    @SerializedName("responseData1")
    var responseData1 : String,

    @SerializedName("responseData2")
    var responseData2 : String,

    @SerializedName("responseData3")
    var responseData3: String,

    @SerializedName("responseData4")
    var responseData4: String,

    @SerializedName("responseData5")
    var responseData5: String,

    @SerializedName("responseData6")
    var responseData6: String
)
