package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Data Model for a single Notification item
 */
data class NotificationModel(
    @SerializedName("createdBy") val createdBy: Int,
    @SerializedName("createdDate") val createdDate: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("flag") val flag: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("isDeleted") val isDeleted: Boolean,
    @SerializedName("latitude") val latitude: Int,
    @SerializedName("logId") val logId: Int,
    @SerializedName("loginDeviceTypeId") val loginDeviceTypeId: Int,
    @SerializedName("longitude") val longitude: Int,
    @SerializedName("modifiedBy") val modifiedBy: Int,
    @SerializedName("modifiedDate") val modifiedDate: String,
    @SerializedName("msgId") val msgId: Int,
    @SerializedName("notificatioFailError") val notificatioFailError: String? = null,
    @SerializedName("notificationDate") val notificationDate: String,
    @SerializedName("status") val status: String,
    @SerializedName("title") val title: String,
    @SerializedName("userId") val userId: Int,
    @SerializedName("vehicleInfo") val vehicleInfo: String? = null,
    @SerializedName("vehicleNo") val vehicleNo: String? = null
)
