/*
 * Wraps a booking reply: Gson fills responseData, plus statusCode and statusMessage, both kept as
 * strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class MyBookingResponse(
    @SerializedName("responseData")
    val responseData: MyBookingResponseData,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusMessage")
    val statusMessage: String
)
