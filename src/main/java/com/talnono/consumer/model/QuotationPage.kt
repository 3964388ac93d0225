/*
 * Holds the paging counts pageCount, pageNo and totalPages, each read as an Int by Gson.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class QuotationPage(
    @SerializedName("pageCount") val pageCount: Int,
    @SerializedName("pageNo") val pageNo: Int,
    @SerializedName("totalPages") val totalPages: Int
)
