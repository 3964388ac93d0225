/*
 * One page of ProjectDetailModel entries with paging counters; pageCount and pageno are Int, but
 * totalCount stays a String.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * A non-numeric pageCount or pageno in the JSON makes Gson throw while parsing.
 */
data class RegisterProjectResponseData(
    @SerializedName("data")
    val data: List<ProjectDetailModel>,
    @SerializedName("data1")
    val data1: Any,
    @SerializedName("data2")
    val data2: Any,
    @SerializedName("data3")
    val data3: Any,
    @SerializedName("pageCount")
    val pageCount: Int,
    @SerializedName("pageno")
    val pageno: Int,
    @SerializedName("totalCount")
    val totalCount: String
)
