/*
 * Wraps a project save or update reply, with a SaveUpdateConsumerProjectModel payload under
 * responseData beside the status fields and four extra strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so it has no generated equals or copy.
 */
class SaveUpdateConsumerProjectWrapperModel(

    @SerializedName("statusCode")
    var statusCode: String,

    @SerializedName("statusMessage")
    var statusMessage: String,

    @SerializedName("responseData")
    var responseData: SaveUpdateConsumerProjectModel,

    @SerializedName("responseData1")
    var responseData1: String,

    @SerializedName("responseData2")
    var responseData2: String,

    @SerializedName("responseData3")
    var responseData3: String,

    @SerializedName("responseData4")
    var responseData4: String
)
