/*
 * Gson maps JSON into an access token, its expiry kept as a raw string, and a nested RefreshToken
 * object.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class TokenDataModel(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("expireAccessToken")
    val expireAccessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: RefreshToken
)
