/*
 * Generic response envelope parsed by Gson, with the status code, message and response data all
 * kept as strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class BasicWrapper(
    @SerializedName("statusCode")var statusCode: String,
    @SerializedName("statusMessage")var statusMessage: String,
    @SerializedName("responseData")var responseData: String,
)
