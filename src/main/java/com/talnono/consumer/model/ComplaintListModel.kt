/*
 * Gson fills this from one paged JSON response: two row lists under the keys data and data1, plus
 * pending, page and total counters, where totalCount is text.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class ComplaintListModel (

    @SerializedName("data"  ) var data  : List<ComplaintListModel1>,
    @SerializedName("data1" ) var data1 : List<ComplaintListModel2>,
    @SerializedName("pendingCount" ) var pendingCount : Int,
    @SerializedName("pageno"       ) var pageno       : Int,
    @SerializedName("pageCount"    ) var pageCount    : Int,
    @SerializedName("totalCount"   ) var totalCount   : String

)
