/*
 * Wraps a receipt reply: Gson reads statusCode and statusMessage as strings and parses
 * responseData into BookingOrderReceiptModel.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class BookingOrderReceiptResponse(
    @SerializedName("responseData")
    val responseData: BookingOrderReceiptModel,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusMessage")
    val statusMessage: String
)
