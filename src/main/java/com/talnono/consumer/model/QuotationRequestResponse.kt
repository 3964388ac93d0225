/*
 * Wraps a bare Int responseData with statusCode and statusMessage strings, all mapped by Gson.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class QuotationRequestResponse(
    @SerializedName("responseData") val responseData: Int,
    @SerializedName("statusCode") val statusCode: String,
    @SerializedName("statusMessage") val statusMessage: String
)
