/*
 * Gson envelope whose responseData is a single paged GetUserProjectOtherResponseData object rather
 * than a list.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * The numbered responseData1 to responseData4 keys are read as plain strings beside the status
 * code and message.
 */
data class GetUserProjectWrapperOther(

    @SerializedName("statusCode")
    var statusCode: String,
    @SerializedName("statusMessage")
    var statusMessage: String,
    @SerializedName("responseData")
    var responseData: GetUserProjectOtherResponseData,

    @SerializedName("responseData1")
    var responseData1: String ,
    @SerializedName("responseData2")
    var responseData2: String ,
    @SerializedName("responseData3")
    var responseData3: String ,
    @SerializedName("responseData4")
    var responseData4: String ,
)
