package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Taluka List Response Wrapper
 */
data class GetTalukaWrapperModel(

    @SerializedName("statusCode")
    var statusCode: String,
    @SerializedName("statusMessage")
    var statusMessage: String,
    @SerializedName("responseData")
    var responseData: MutableList<GetTalukaModel>
)
