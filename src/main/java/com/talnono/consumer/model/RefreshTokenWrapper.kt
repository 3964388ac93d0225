/*
 * Gson envelope that pairs a string status code and message with the RefreshTokenResponseData
 * payload.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenWrapper(
    @SerializedName("statusCode")
    var statusCode: String,
    @SerializedName("statusMessage")
    var statusMessage: String,
    @SerializedName("responseData")
    var responseData: RefreshTokenResponseData
)
