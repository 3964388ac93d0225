package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Description: This model class is used as wrapper for api response.
 */
data class DashboardStatusCountWrapper(
    @SerializedName("statusCode") var statusCode: String,
    @SerializedName("statusMessage") var statusMessage: String,
    @SerializedName("responseData") var responseData: List<DashboardStatusCountResponseData>,
)
