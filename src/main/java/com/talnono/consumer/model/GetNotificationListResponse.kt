/*
 * Describes a response envelope that Gson fills from JSON: a NotificationListResponseData body
 * alongside string statusCode and statusMessage fields.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetNotificationListResponse (
    @SerializedName("responseData")
    val responseData: NotificationListResponseData,
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("statusMessage")
    val statusMessage: String
)
