/*
 * Gson reads one page of notifications and its paging details into this, from two generic response
 * keys.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class NotificationListResponseData(
    @SerializedName("responseData1") val responseData1: List<NotificationModel>, // The list of notifications
    @SerializedName("responseData2") val responseData2: NotificationPage         // Pagination details
)
