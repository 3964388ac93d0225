/*
 * Holds one device's login record as Gson reads it from JSON, with the auth token, block flag,
 * user and device ids, version strings and profile path.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class DeviceInfoModel(
    @SerializedName("authToken") val authToken: String,
    @SerializedName("createdDt") val createdDt: String,
    @SerializedName("deviceInfo") val deviceInfo: String,
    @SerializedName("id") val id: Int,
    @SerializedName("isBlock") val isBlock: Boolean,
    @SerializedName("loginDeviceTypeId") val loginDeviceTypeId: String,
    @SerializedName("registraionId") val registraionId: String,
    @SerializedName("userId") val userId: Int,
    @SerializedName("version") val version: String,
    @SerializedName("versionId") val versionId: String,
    @SerializedName("profilePath") val profilePath: String

)
