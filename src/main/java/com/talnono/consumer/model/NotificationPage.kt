/*
 * Holds the three integer paging values Gson reads from a notification list response.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class NotificationPage(
    @SerializedName("pageCount") val pageCount: Int,
    @SerializedName("pageNo") val pageNo: Int,
    @SerializedName("totalPages") val totalPages: Int
)
