/*
 * Wraps one DeviceInfoModel in a response envelope that also carries a string status code and
 * message.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class DeviceInfoWrapper(
    @SerializedName("responseData") val responseData: DeviceInfoModel,
    @SerializedName("statusCode") val statusCode: String,
    @SerializedName("statusMessage") val statusMessage: String
)
