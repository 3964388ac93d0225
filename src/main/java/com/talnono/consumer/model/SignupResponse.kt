/*
 * Gson fills this outer sign-up reply, with a SignUpModel nested under responseData.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Here msgId is a String, while SignUpModel declares it as an Int.
 */
data class SignupResponse(
    @SerializedName("responseData") val responseData: SignUpModel,
    @SerializedName("statusCode") val statusCode: String,
    @SerializedName("msgId") val msgId: String,
    @SerializedName("statusMessage") val statusMessage: String
)
