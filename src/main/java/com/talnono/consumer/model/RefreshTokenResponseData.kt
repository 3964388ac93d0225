/*
 * Gson target holding an access token, its expiry as a string, and a nested
 * ResponseDataRefreshToken object.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponseData(
    @SerializedName("accessToken")
    var accessToken: String,
    @SerializedName("expireAccessToken")
    var expireAccessToken: String,
    @SerializedName("refreshToken")
    var refreshToken: ResponseDataRefreshToken
)
