/*
 * Holds one page of a project list as Gson reads it from JSON, with the items, page number, page
 * count and a total count kept as a string.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON can leave these non-null
 * properties holding null.
 */
data class GetProjectListModel(
    @SerializedName("data")
    var data: List<GetProjectList>,
    @SerializedName("data1")
    var data1: String,
    @SerializedName("data2")
    var data2: String,
    @SerializedName("data3")
    var data3: String,
    @SerializedName("pageno")
    var pageno: Int,
    @SerializedName("pageCount")
    var pageCount: Int,
    @SerializedName("totalCount")
    var totalCount: String,
)
