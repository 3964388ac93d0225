/*
 * Gson envelope for the complaint type response: status code and message as strings, plus the
 * parsed ComplaintTypeModel entries.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class ComplaintTypeWrapperModel(

    @SerializedName("statusCode")
    var statusCode: String,

    @SerializedName("statusMessage")
    var statusMessage: String,

    @SerializedName("responseData")
    var responseData: List<ComplaintTypeModel>
) {
    // Also read in getter form (FirstFragment)
    @JvmName("statusCodeOf") fun getStatusCode() = statusCode
    /**
     * In bytecode this function is named responseDataOf, since the property already owns
     * getResponseData, and from Kotlin both return the same list.
     */
    @JvmName("responseDataOf") fun getResponseData() = responseData
}
