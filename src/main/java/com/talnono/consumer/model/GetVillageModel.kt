/*
 * Holds one page of village results: the item list, the page number, the page count, and a total
 * count kept as a string.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetVillageModel(
    @SerializedName(value = "data")
    var data: List<Data>,
    @SerializedName(value = "pageno")
    var pageno: Int,
    @SerializedName(value = "pageCount")
    var pageCount: Int,
    @SerializedName(value = "totalCount")
    var totalCount: String
)
