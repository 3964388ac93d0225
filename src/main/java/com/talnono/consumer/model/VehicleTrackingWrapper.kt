/*
 * Tracking response envelope holding a status code, a status message and a list of tracking
 * entries, each pinned to its JSON key through Gson's SerializedName.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class VehicleTrackingWrapper(
        @SerializedName("statusCode")
	var statusCode: String,
        @SerializedName("statusMessage")
	var statusMessage: String,
        @SerializedName("responseData")
	var responseData: List<VehicleTrackingresponseData>
)
