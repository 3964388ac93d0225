/*
 * Wraps district entries with a status code and message, all read-only, unlike the mutable project
 * type wrapper.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetDistrictDataByStateIdWrapper(
    @SerializedName("responseData")
    val responseData: List<DistrictByStateIdModelData>,

    @SerializedName("statusCode")
    val statusCode: String,

    @SerializedName("statusMessage")
    val statusMessage: String,
)
