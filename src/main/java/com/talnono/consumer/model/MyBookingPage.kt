/*
 * Carries paging details (page count, current page number, total pages) read from JSON.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class MyBookingPage(
    @SerializedName("pageCount")
    val pageCount: Int,
    @SerializedName("pageNo")
    val pageNo: Int,
    @SerializedName("totalPages")
    val totalPages: Int
)
