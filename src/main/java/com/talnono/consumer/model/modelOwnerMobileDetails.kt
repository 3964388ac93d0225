/*
 * A Serializable holder for one vehicle owner's company, address, district, state, tax and contact
 * details, filled by Gson from JSON. Each field is a nullable String bound to a JSON key of the
 * same name, so any key that is missing from the response stays null.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class modelOwnerMobileDetails : Serializable {
	@SerializedName("ownerCompany")
	var ownerCompany: String? = null

	@SerializedName("address")
	var address: String? = null

	@SerializedName("districtId")
	var districtId: String? = null

	@SerializedName("stateId")
	var stateId: String? = null

	@SerializedName("district")
	var district: String? = null

	@SerializedName("name")
	var name: String? = null

	@SerializedName("gstNo")
	var gstNo: String? = null

	@SerializedName("vehicleOwnerId")
	var vehicleOwnerId: String? = null

	@SerializedName("emailId")
	var emailId: String? = null

	@SerializedName("state")
	var state: String? = null

	@SerializedName("mobileNo")
	var mobileNo: String? = null

	override fun toString(): String {
		// Prints every field except district and state, and a null field prints as the text null.
		return "ClassPojo [ownerCompany = $ownerCompany, address = $address, districtId = $districtId, stateId = $stateId, name = $name, gstNo = $gstNo, vehicleOwnerId = $vehicleOwnerId, emailId = $emailId, mobileNo = $mobileNo]"
	}
}
