/*
 * Models a district-list API reply, holding status code and message plus the parsed district
 * records.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

class DistrictWrapper(
    @SerializedName("statusCode")
    var statusCode: String,
    @SerializedName("statusMessage")
    var statusMessage: String,
    @SerializedName("responseData")
    var responseData: List<DistrictResponseData>
)
