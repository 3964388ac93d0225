/*
 * Holds a parsed payment-credential response: status code and message, plus a
 * PaymentCredResponseData body.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class PaymentCredWrapper(

    @SerializedName("statusCode") var statusCode: String,
    @SerializedName("statusMessage") var statusMessage: String,
    @SerializedName("responseData") var responseData: PaymentCredResponseData
)
