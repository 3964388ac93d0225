/*
 * Wraps a stock yard response as Gson reads it: a status code and message, plus a list of
 * StockYardDataResponseData entries.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetStockYardDataWrapper(
    @SerializedName("statusCode")
    var statusCode: String,
    @SerializedName("statusMessage")
    var statusMessage: String,
    @SerializedName("responseData")
    var responseData: List<StockYardDataResponseData>,
)
