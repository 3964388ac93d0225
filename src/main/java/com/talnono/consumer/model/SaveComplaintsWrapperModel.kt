/*
 * Gson maps a complaint-save reply into a status code, a status message and response data, each
 * kept as a string.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class SaveComplaintsWrapperModel(
        @SerializedName("statusCode")
        var statusCode: String,
        @SerializedName("statusMessage")
        var statusMessage: String,
        @SerializedName("responseData")
        var responseData: String

)
