/*
 * Holds one delivery record for order tracking. Gson maps it from JSON through the SerializedName
 * keys, and it can travel in Android bundles as a Parcelable. Every field is nullable, so a key
 * missing from the JSON leaves that field null. Coordinates arrive as strings and must be parsed
 * before any numeric use.
 */
package com.talnono.consumer.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the primary-constructor properties only.
 * Adding, removing or reordering a parameter therefore changes the parcel layout with no extra
 * code.
 */
@Parcelize
data class TrackOrderDeliveryModel(
    @SerializedName("address")
    val address: String?,
    @SerializedName("bookingOrderId")
    val bookingOrderId: Int?,
    @SerializedName("deliveryDateTime")
    val deliveryDateTime: String?,
    @SerializedName("distance")
    val distance: Int?,
    @SerializedName("invoiceNo")
    val invoiceNo: Int?,
    @SerializedName("materialUnit")
    val materialUnit: String?,
    @SerializedName("pickDatetime")
    val pickDatetime: String?,
    @SerializedName("plotName")
    val plotName: String?,
    @SerializedName("projectAddress")
    val projectAddress: String?,
    @SerializedName("projectName")
    val projectName: String?,
    @SerializedName("quantity")
    val quantity: Double?,
    @SerializedName("validityUpto")
    val validityUpto: String?,
    @SerializedName("vehicleId")
    val vehicleId: Int?,
    @SerializedName("vehicleNo")
    val vehicleNo: String?,

    @SerializedName("sourceLatitude")
    val sourceLatitude: String?,
    @SerializedName("sourceLongitude")
    val sourceLongitude: String?,
    @SerializedName("destinationLatitude")
    val destinationLatitude: String?,
    @SerializedName("destinationLongitude")
    val destinationLongitude: String?,

    @SerializedName("bookingId")
    val bookingId: String?,
) : Parcelable
