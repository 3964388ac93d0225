/*
 * Gson maps a mobile-verification reply onto an Int result, four untyped payload fields and status
 * code and message strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any get whatever Gson builds from the JSON, such as maps, lists, strings or
 * doubles.
 */
data class VerifyMobileResponse (

	@SerializedName("responseData") val responseData : Int,
	@SerializedName("responseData1") val responseData1 : Any,
	@SerializedName("responseData2") val responseData2 : Any,
	@SerializedName("responseData3") val responseData3 : Any,
	@SerializedName("responseData4") val responseData4 : Any,
    @SerializedName("statusCode") val statusCode : String,
	@SerializedName("statusMessage") val statusMessage : String

)
