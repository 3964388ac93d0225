/*
 * Holds one page of UserProjectOtherData records that Gson reads from JSON, along with the paging
 * counters.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * totalCount is read as a string, while pageno and pageCount are read as integers.
 */
data class GetUserProjectOtherResponseData(
    @SerializedName("data")
    var `data`: MutableList<UserProjectOtherData>,
    @SerializedName("data1")
    var data1: String ,
    @SerializedName("data2")
    var data2: String ,
    @SerializedName("data3")
    var data3: String ,
    @SerializedName("pageno")
    var pageno: Int,
    @SerializedName("pageCount")
    var pageCount: Int,
    @SerializedName("totalCount")
    var totalCount: String
)
