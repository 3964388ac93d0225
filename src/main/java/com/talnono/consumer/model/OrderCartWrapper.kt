/*
 * Wraps a string status code and message around a list of OrderCartResponseData, all filled in by
 * Gson.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

class OrderCartWrapper(
    @SerializedName("statusCode") var statusCode: String,
    @SerializedName("statusMessage") var statusMessage: String,
    @SerializedName("responseData") var responseData: List<OrderCartResponseData>
)
