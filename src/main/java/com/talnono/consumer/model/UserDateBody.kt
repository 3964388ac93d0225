/*
 * Gson maps a user id and from and to dates, kept as plain strings under capitalised JSON keys.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class UserDateBody(
	@SerializedName("FromDate")
	val FromDate: String,
	@SerializedName("UserId")
	val UserId: Int,
	@SerializedName("ToDate")
	val ToDate: String
)
