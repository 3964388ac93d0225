/*
 * Gson maps one transporter list response: the nested list and paging data, plus a string status
 * code and message.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class TransporterListResponse(
	@SerializedName("responseData")
	val responseData: TransporterResponseData,
	@SerializedName("statusCode")
	val statusCode: String,
	@SerializedName("statusMessage")
	val statusMessage: String
)
