/*
 * Holds paging counters that Gson fills from the pageNo, totalPages and pageCount JSON keys.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class HistoryResponseData2(
        @SerializedName("pageNo")
        var pageNo: Int,
        @SerializedName("totalPages")
        var totalPages: Int,
        @SerializedName("pageCount")
        var pageCount: Int
)
