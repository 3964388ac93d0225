/*
 * Describes one complaint entry in a chat thread, with Gson mapping each JSON key onto a field:
 * message and sender, complaint ids, type and status, vehicle details, date, mobile number and
 * image references.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Only sender, complaintFrom and complainter are var, so they alone can be reassigned after
 * parsing; when built from Kotlin, imagePath defaults to "img", complaintStatus to an empty string
 * and the defaulted integers to 0.
 */
data class Chat_Details_Model(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("complaintStatusId") val complaintStatusId: Int?,
    @SerializedName("complaintTypeId") val complaintTypeId: Int?,
    @SerializedName("complaintId") val complaintId: Int?,
    @SerializedName("complaintType") val complaintType: String?,
    @SerializedName("sender")
    var sender: String,
    @SerializedName("complaintFrom")
    var complaintFrom: Int = 0,
    @SerializedName("complainter")
    var complainter: Int = 0,
    @SerializedName("vehicleNo")
    val vehicleNo: String?,
    @SerializedName("complaintTransactionId")
    val complaintTransactionId: Int = 0,
    @SerializedName("complaintDate")
    val complaintDate: String?,
    @SerializedName("userMobileNo") val userMobileNo: String?,
    @SerializedName("imagePath") val imagePath: String? = "img",
    @SerializedName("complaintStatus") val complaintStatus: String? = "",
    @SerializedName("vehicleId") val vehicleId: Int?,
    @SerializedName("imageURL") val imageURL: String?
)
