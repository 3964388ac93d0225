/*
 * Pairs a QuotationModel list with a QuotationPage, both read by Gson from one JSON object.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class QuotationData(
    @SerializedName("responseData1") val responseData1: List<QuotationModel>,
    @SerializedName("responseData2") val responseData2: QuotationPage
)
