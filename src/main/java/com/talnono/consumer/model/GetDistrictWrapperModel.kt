/*
 * Gson fills this response wrapper's status code, message and GetDistrictModel list from matching
 * JSON keys.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetDistrictWrapperModel(
    @SerializedName("statusCode") var statusCode: String,
    @SerializedName("statusMessage") var statusMessage: String,
    @SerializedName("responseData") var responseData: List<GetDistrictModel>
) {}
