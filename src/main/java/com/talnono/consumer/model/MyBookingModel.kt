/*
 * Holds one booking record as Gson parses it from JSON, where each property is filled from the key
 * named in its SerializedName annotation. The class only carries data: it has no behaviour beyond
 * what a Kotlin data class generates, so equality and copy cover all twenty-four fields.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Types are not uniform: balanceQuantity is a String but bookingQuantity a Double, so doing
 * arithmetic across them needs a conversion first. The dates stay unparsed strings, and rate is
 * the only nullable field, defaulting to null.
 */
data class MyBookingModel(
    @SerializedName("balanceQuantity")
    val balanceQuantity: String,
    @SerializedName("bookingDate")
    val bookingDate: String,
    @SerializedName("bookingId")
    val bookingId: String,
    @SerializedName("bookingQuantity")
    val bookingQuantity: Double,
    @SerializedName("bookingStatus")
    val bookingStatus: String,
    @SerializedName("bookingValidity")
    val bookingValidity: String,
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("consumerId")
    val consumerId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("mobileNo")
    val mobileNo: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("projectName")
    val projectName: String,
    @SerializedName("projectType")
    val projectType: Int,
    @SerializedName("projectTypeName")
    val projectTypeName: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("transporterId")
    val transporterId: Int,
    @SerializedName("transporterName")
    val transporterName: String,
    @SerializedName("projectCategory")
    val projectCategory: String,
    @SerializedName("validityFrom")
    val validityFrom: String,
    @SerializedName("validityTo")
    val validityTo: String,
    @SerializedName("plotName")
    val plotName: String,
    @SerializedName("plotId")
    val plotId: String,
    @SerializedName("rate")
    val rate: Double? = null)
