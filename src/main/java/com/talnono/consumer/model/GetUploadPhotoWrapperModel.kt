package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Model of Upload Photo Response
 */
data class GetUploadPhotoWrapperModel(@SerializedName("statusCode")
                                      var statusCode: String,
                                      @SerializedName("statusMessage")
                                      var statusMessage: String,
                                      @SerializedName("responseData")
                                      var responseData: String,
                                      @SerializedName("responseData1")
                                      var responseData1: String,
                                      @SerializedName("responseData2")
                                      var responseData2: String,
                                      @SerializedName("responseData3")
                                      var responseData3: String,
                                      @SerializedName("responseData4")
                                      var responseData4: String
) {
    // Also read in getter form (FirstFragment)
    @JvmName("statusCodeOf") fun getStatusCode() = statusCode
    @JvmName("responseDataOf") fun getResponseData() = responseData
}
