/*
 * Gson response with string status fields and a VehicleListResponseData list, declared as a plain
 * class, so it has no data-class equals or copy.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

class VehicleListWrapper(
    @SerializedName("statusCode")
    var statusCode: String,

    @SerializedName("statusMessage")
    var statusMessage: String,

    @SerializedName("responseData")
    var responseData: List<VehicleListResponseData>
)
