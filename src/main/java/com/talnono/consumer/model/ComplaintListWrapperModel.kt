/*
 * Gson envelope for a complaint list response: status code and message as strings, with the
 * payload in responseData.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class ComplaintListWrapperModel(

    @SerializedName("statusCode")
    var statusCode: String,

    @SerializedName("statusMessage")
    var statusMessage: String,

    @SerializedName("responseData")
    var responseData: ComplaintListModel
)
