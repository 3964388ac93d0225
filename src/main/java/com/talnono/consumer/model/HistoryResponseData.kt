/*
 * Maps a Gson-parsed response into four parts: a list of HistoryResponseData1, one
 * HistoryResponseData2 object and two strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class HistoryResponseData(

	@SerializedName("responseData1")
	var responseData1: List<HistoryResponseData1>,

	@SerializedName("responseData2")
	var responseData2: HistoryResponseData2,

	@SerializedName("responseData3")
	var responseData3: String,

	@SerializedName("responseData4")
	var responseData4: String
)
