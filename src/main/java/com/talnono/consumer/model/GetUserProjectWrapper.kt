/*
 * Gson envelope for a project list reply, with status code and message strings beside a mutable
 * list of UserProjectResponseData.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetUserProjectWrapper(

    @SerializedName("statusCode")
    var statusCode: String,
    @SerializedName("statusMessage")
    var statusMessage: String,
    @SerializedName("responseData")
var responseData: MutableList<UserProjectResponseData>
)
