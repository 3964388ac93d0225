/*
 * Holds app session details parsed by Gson, mapping each JSON key named in @SerializedName onto a
 * typed, immutable property.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class AppDataModel(
    @SerializedName("app")
    val app: String,
    @SerializedName("isConsumer")
    val isConsumer: Boolean,
    @SerializedName("longcodeNo")
    val longcodeNo: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("userId")
    val userId: Int,
    @SerializedName("consumerId")
    val consumerId: Int,
)
