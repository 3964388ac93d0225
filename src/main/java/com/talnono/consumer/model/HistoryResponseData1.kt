/*
 * Holds one booking history record that Gson builds from JSON, with each property tied to its JSON
 * key by @SerializedName. Keys such as order_id or billing_zip differ from their property names,
 * so renaming a property is safe but changing an annotation value breaks parsing. Dates and
 * validity bounds stay plain strings, and amounts, rate and quantity are Int.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all 26 constructor properties, and each is a
 * var that can be reassigned after parsing.
 */
data class HistoryResponseData1 (
    @SerializedName("id")
    var id: Int,
    @SerializedName("bookingId")
    var bookingId: String,
    @SerializedName("totalAmount")
    var totalAmount: Int,
    @SerializedName("status")
    var status: String,
    @SerializedName("bookingDate")
    var bookingDate: String,
    @SerializedName("bookingQuantity")
    var bookingQuantity: Int,
    @SerializedName("validityFrom")
    var validityFrom: String,
    @SerializedName("validityTo")
    var validityTo: String,
    @SerializedName("bookingStatus")
    var bookingStatus: String,
    @SerializedName("consumerId")
    var consumerId: Int,
    @SerializedName("mobileNo")
    var mobileNo: String,
    @SerializedName("rate")
    var rate: Int,
    @SerializedName("plotId")
    var plotId: Int,
    @SerializedName("order_id")
    var orderId: String,
    @SerializedName("order_status")
    var orderStatus: String,
    @SerializedName("settlement_status")
    var settlementStatus: String,
    @SerializedName("consumerName")
    var consumerName: String,
    @SerializedName("billing_address")
    var billingAddress: String,
    @SerializedName("billing_city")
    var billingCity: String,
    @SerializedName("billing_country")
    var billingCountry: String,
    @SerializedName("billing_name")
    var billingName: String,
    @SerializedName("billing_notes")
    var billingNotes: String,
    @SerializedName("billing_state")
    var billingState: String,
    @SerializedName("billing_tel")
    var billingTel: String,
    @SerializedName("billing_zip")
    var billingZip: String,
    @SerializedName("trans_date")
    var transDate: String
)
