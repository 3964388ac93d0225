/*
 * Holds a parsed payment-history response whose "responseData" key becomes a HistoryResponseData
 * body.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class PaymentHistWrapper(

    @SerializedName("statusCode") var statusCode: String,
    @SerializedName("statusMessage") var statusMessage: String,
    @SerializedName("responseData") var responseData: HistoryResponseData
)
