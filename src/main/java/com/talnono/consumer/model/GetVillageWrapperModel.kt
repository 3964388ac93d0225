/*
 * Pairs a status code and message with a single nested page of village results rather than a list.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetVillageWrapperModel(
    @SerializedName(value = "statusCode")
    var statusCode: String,
    @SerializedName(value = "statusMessage")
    var statusMessage: String,
    @SerializedName(value = "responseData")
    var responseData: GetVillageModel

)
