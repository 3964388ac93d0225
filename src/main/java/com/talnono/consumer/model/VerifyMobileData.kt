/*
 * Carries a page name, id, mobile number and OTP as one Gson-mapped object under those JSON keys.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class VerifyMobileData (

	@SerializedName("pageName") val pageName : String,
	@SerializedName("id") val id : String,
	@SerializedName("mobileNo") val mobileNo : String,
	@SerializedName("otp") val otp : String
)
