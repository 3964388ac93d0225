/*
 * Gson-mapped record of one complaint entry, with each property filled from the JSON key named in
 * its SerializedName annotation.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so a parsed instance can be changed later, and the generated equals and
 * hashCode compare all twelve fields.
 */
data class ComplaintListModel2(

	@SerializedName("token")
	var token: Int,

	@SerializedName("message")
	var message: String,

	@SerializedName("complaintDate")
	var complaintDate: String,

	@SerializedName("complaintFrom")
	var complaintFrom: Int,

	@SerializedName("userName")
	var userName: String,

	@SerializedName("userMobileNo")
	var userMobileNo: String,

	@SerializedName("status")
	var status: String,

	@SerializedName("complaintStatus")
	var complaintStatus: String,

	@SerializedName("complaintTypeId")
	var complaintTypeId: String,

	@SerializedName("complaintType")
	var complaintType: String,

	@SerializedName("complainer")
	var complainer: String,

	@SerializedName("imagePath")
	var imagePath: String
)
