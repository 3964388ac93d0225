/*
 * Gson response holding the list of complaint records found under responseData, plus a numeric
 * status code.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

class Complaint_Details_Response {
    @SerializedName("responseData")
    var complaint_details_data_1: List<Complaint_Details_Data_1>? = null

    /**
     * Keeps its initial 0 when the JSON has no statusCode.
     */
    @SerializedName("statusCode")
    var statusCode = 0

    override fun toString(): String {
        return "ClassPojo [data1 = $complaint_details_data_1, data = $statusCode]"
    }
}
