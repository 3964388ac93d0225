/*
 * Wraps a project list response: a status code and message, plus the page of results in
 * responseData, each field filled by Gson from its SerializedName key.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

class GetProjectListWrapperModel(
    @SerializedName("statusCode")
    var statusCode: String,
    @SerializedName("statusMessage")
    var statusMessage: String,
    @SerializedName("responseData")
    var responseData: GetProjectListModel,
    @SerializedName("responseData1")
    var responseData1: String,
    @SerializedName("responseData2")
    var responseData2: String,
    @SerializedName("responseData3")
    var responseData3: String,
    @SerializedName("responseData4")
    var responseData4: String,
)
