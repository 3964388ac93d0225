/*
 * Gson maps a refresh token's expiry, token string and user id from JSON.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * userId reads the capitalised JSON key UserId, so that exact case must arrive.
 */
data class RefreshToken(
    @SerializedName("expireAt")
    val expireAt: String,
    @SerializedName("tokenString")
    val tokenString: String,
    @SerializedName("UserId")
    val userId: String
)
