/*
 * Holds the statusCode, statusMessage and string responseData keys that Gson maps from a JSON
 * reply.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class LogoutWrapperModel(
        @SerializedName("statusCode")
        var statusCode: String,
        @SerializedName("statusMessage")
        var statusMessage: String,
        @SerializedName("responseData")
        var responseData: String
)
