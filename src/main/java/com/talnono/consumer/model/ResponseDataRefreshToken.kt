/*
 * Gson maps a refreshed-token reply into the user id, the token and its expiry, all kept as
 * strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class ResponseDataRefreshToken (
    @SerializedName("UserId")
    var UserId: String,
    @SerializedName("tokenString")
    var tokenString: String,
    @SerializedName("expireAt")
    var expireAt: String
)
