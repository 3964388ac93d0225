/*
 * Holds a parsed service reply whose responseData is a single GetProfileModel object rather than a
 * list, with the same status fields and four more string slots, each tied to its JSON key.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetProfileWrapperModel(

    @field:SerializedName("statusCode")
    var statusCode: String,

    @field:SerializedName("statusMessage")
    var statusMessage: String,

    @field:SerializedName("responseData")
    var responseData: GetProfileModel,

    @field:SerializedName("responseData1")
    var responseData1: String,

    @field:SerializedName("responseData2")
    var responseData2: String,

    @field:SerializedName("responseData3")
    var responseData3: String,

    @field:SerializedName("responseData4")
    var responseData4: String
)
