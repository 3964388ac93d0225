/*
 * Gson envelope holding a status code and message, a typed project page, and four untyped extra
 * slots.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * The Any slots take Gson's generic forms: maps, lists, strings, or numbers as Double.
 */
data class RegisterProjectResponse(
    @SerializedName("responseData")
    val responseData: RegisterProjectResponseData,
    @SerializedName("responseData1")
    val responseData1: Any,
    @SerializedName("responseData2")
    val responseData2: Any,
    @SerializedName("responseData3")
    val responseData3: Any,
    @SerializedName("responseData4")
    val responseData4: Any,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusMessage")
    val statusMessage: String
)
