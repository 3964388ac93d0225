/*
 * Wraps one booking detail in responseData, with the call's outcome carried as string statusCode
 * and statusMessage.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class BookingDetailResponse (
    @SerializedName("responseData") val responseData: BookingDetailDataModel,
    @SerializedName("statusCode") val statusCode: String,
    @SerializedName("statusMessage") val statusMessage: String
)
