/*
 * Wraps a category reply: a status code, a message and a list of GetProjectCategoryResponseData,
 * without the responseData1 to responseData4 slots of the other wrappers.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetProjectCategoryWrapperModel(

    @field:SerializedName("statusCode")
    var statusCode: String,

    @field:SerializedName("statusMessage")
    var statusMessage: String,

    @field:SerializedName("responseData")
    var responseData: List<GetProjectCategoryResponseData>,
)
