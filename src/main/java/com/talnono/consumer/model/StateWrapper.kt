/*
 * Wraps a state-list response: a string status code and message, plus the parsed StateResponseData
 * records.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

class StateWrapper(
    @SerializedName("statusCode")
    var statusCode: String,
    @SerializedName("statusMessage")
    var statusMessage: String,
    @SerializedName("responseData")
    var responseData: List<StateResponseData>,
)
