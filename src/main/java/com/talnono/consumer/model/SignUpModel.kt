/*
 * Holds the sign-up payload: a numeric id, a success flag, the mobile number, and a message with
 * its numeric id.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class SignUpModel(
    @SerializedName("id") val id: Int,
    @SerializedName("isSuccess") val isSuccess: Boolean,
    @SerializedName("mobNo") val mobNo: String,
    @SerializedName("msg") val msg: String,
    @SerializedName("msgId") val msgId: Int
)
