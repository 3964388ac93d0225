/*
 * Describes a response envelope that Gson fills from JSON: responseData holds a list of
 * GetOTPModel records, next to string statusCode and statusMessage.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetOTPResponse(
        @SerializedName("responseData")
        val responseData: List<GetOTPModel>,
        @SerializedName("statusCode")
        val statusCode: String,
        @SerializedName("statusMessage")
        val statusMessage: String
)
