/*
 * Pairs the transporter list under key responseData1 with its paging details under responseData2.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class TransporterResponseData(
	@SerializedName("responseData1")
	val responseData1: List<TransporterModel>,
	@SerializedName("responseData2")
	val responseData2: TransporterPage
)
