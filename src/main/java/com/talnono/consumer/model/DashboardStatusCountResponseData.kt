/*
 * Gson-mapped dashboard figures for bookings, deliveries, registered projects and supplied, booked
 * and pending quantities.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Every count is typed as String, so any arithmetic on it must parse it first.
 */
data class DashboardStatusCountResponseData(
    @SerializedName("totalBooking") var totalBooking: String,
    @SerializedName("deliveryPending") var  deliveryPending: String,
    @SerializedName("bookingCompleted") var  bookingCompleted: String,
    @SerializedName("registerProject") var  registerProject: String,
    @SerializedName("suppliedQuantity") var  suppliedQuantity: String,
    @SerializedName("totalBookingQuantity") var  totalBookingQuantity: String,
    @SerializedName("pendingQuantity") var  pendingQuantity: String
)
