/*
 * Describes a response envelope that Gson fills from JSON: a list of GetOfficeModel entries plus
 * string statusCode and statusMessage, all declared var.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetOfficeWrapperModel(
    @SerializedName("statusCode")
    var statusCode: String,
    @SerializedName("statusMessage")
    var statusMessage: String,
    @SerializedName("responseData")
    var responseData: List<GetOfficeModel>
)
