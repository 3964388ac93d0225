/*
 * Pairs delivery records with the status code and message that Gson reads from one response body.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class TrackOrderDeliveryResponse(
    @SerializedName("responseData")
    val responseData: List<TrackOrderDeliveryModel>,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusMessage")
    val statusMessage: String
)
