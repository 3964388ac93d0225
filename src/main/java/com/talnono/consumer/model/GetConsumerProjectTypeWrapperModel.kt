/*
 * Wraps a list of project types in one response, together with its status code and message.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Both status fields are strings, not numbers.
 */
data class GetConsumerProjectTypeWrapperModel(
    @SerializedName("statusCode")
    var statusCode: String,

    @SerializedName("statusMessage")
    var statusMessage: String,

    @SerializedName("responseData")
    var responseData: MutableList<GetConsumerProjectTypeModel>
)
