/*
 * Outer reply whose responseData nests a QuotationData, so Gson parses the list and paging in one
 * pass.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class QuotationResponse(
    @SerializedName("responseData") val responseData: QuotationData,
    @SerializedName("statusCode") val statusCode: String,
    @SerializedName("statusMessage") val statusMessage: String
)
