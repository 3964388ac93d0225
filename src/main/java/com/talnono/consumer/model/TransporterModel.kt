/*
 * Gson maps one transporter entry: its mobile number, rate range bounds, rating, and counts of
 * completed trips and registered vehicles.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a missing key leaves a String null or an Int 0 despite
 * the non-null types.
 */
data class TransporterModel(
	@SerializedName("id")
	val id: Int,
	@SerializedName("mobileNo")
	val mobileNo: String,
	@SerializedName("rateRangeFrom")
	val rateRangeFrom: Int,
	@SerializedName("rateRangeTo")
	val rateRangeTo: Int,
	@SerializedName("rating")
	val rating: Int,
	@SerializedName("transporterName")
	val transporterName: String,
	@SerializedName("tripCompleted")
	val tripCompleted: Int,
	@SerializedName("vehicleRegisterd")
	val vehicleRegisterd: Int
)
