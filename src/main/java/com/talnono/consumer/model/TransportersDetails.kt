/*
 * Gson maps one transporter's owner id, vehicle registration number, name and contact string, each
 * under a JSON key matching its property name.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class TransportersDetails(
	@SerializedName("ownerId")
	val ownerId: Int,
	@SerializedName("vehicleRegistrationNo")
	val vehicleRegistrationNo: String,
	@SerializedName("transporterName")
	val transporterName: String,
	@SerializedName("transporterContact")
	val transporterContact: String
)
