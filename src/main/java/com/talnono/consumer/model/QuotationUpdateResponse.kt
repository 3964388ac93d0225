/*
 * Has the same shape as QuotationRequestResponse: an Int responseData plus status code and message
 * strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class QuotationUpdateResponse(
    @SerializedName("responseData") val responseData: Int,
    @SerializedName("statusCode") val statusCode: String,
    @SerializedName("statusMessage") val statusMessage: String
)
