/*
 * Holds one booking record as Gson maps it from JSON, with each property filled from the key in
 * its SerializedName annotation. Types differ between related numbers: balanceQuantity is a
 * String, while bookingQuantity and totalAmount are Doubles. Dates and validity bounds stay as raw
 * strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * status, bookingStatus and paymentStatus are separate string fields, so any status check must
 * pick the right one. Project and transporter data come as nested objects.
 */
data class BookingDetailDataModel(
    @SerializedName("balanceQuantity") val balanceQuantity: String,
    @SerializedName("bookingDate") val bookingDate: String,
    @SerializedName("bookingId") val bookingId: String,
    @SerializedName("bookingQuantity") val bookingQuantity: Double,
    @SerializedName("bookingValidity") val bookingValidity: String,
    @SerializedName("demandNoteNumber") val demandNoteNumber: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("paymentStatus") val paymentStatus: String,
    @SerializedName("projectCategory") val projectCategory: String,
    @SerializedName("projectDetails") val projectDetails: ProjectDetails,
    @SerializedName("status") val status: String,
    @SerializedName("stockYardName") val stockYardName: String,
    @SerializedName("totalAmount") val totalAmount: Double,
    @SerializedName("transporterDetails") val transporterDetails: TransportersDetails,
    @SerializedName("bookingStatus") val bookingStatus: String,
    @SerializedName("validityFrom") val validityFrom: String,
    @SerializedName("validityTo") val validityTo: String
)
