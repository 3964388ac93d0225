/*
 * Gson maps the paging numbers that come with a transporter list: page number, page count and
 * total pages.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class TransporterPage(
	@SerializedName("pageCount")
	val pageCount: Int,
	@SerializedName("pageNo")
	val pageNo: Int,
	@SerializedName("totalPages")
	val totalPages: Int
)
