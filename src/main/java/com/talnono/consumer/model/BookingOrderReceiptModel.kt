/*
 * Holds one booking receipt that Gson builds from JSON, taking each property from the key named in
 * its @SerializedName. Nested address, project, stockyard and payment-detail objects are parsed
 * into their own model types. Values such as rate, totalAmount and bookingQuantity stay strings,
 * while tonnage, charge and tax figures arrive as Double.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * The Double properties and kioskId are var, so they can be changed after parsing.
 * aythorisedSignatory is typed Any, so its runtime type follows whatever JSON value Gson reads.
 */
data class BookingOrderReceiptModel(
    @SerializedName("aythorisedSignatory")
    val aythorisedSignatory: Any,
    @SerializedName("bookingDate")
    val bookingDate: String,
    @SerializedName("bookingId")
    val bookingId: String,
    @SerializedName("bookingQuantity")
    val bookingQuantity: String,
    @SerializedName("deliveryAddress")
    val deliveryAddress: DeliveryAddress,
    @SerializedName("id")
    val id: Int,
    @SerializedName("paymentDetails")
    val paymentDetails: List<PaymentDetail>,
    @SerializedName("paymentStatus")
    val paymentStatus: String,
    @SerializedName("projectDetails")
    val projectDetails: BookingProjectDetails,
    @SerializedName("rate")
    val rate: String,
    @SerializedName("stockyardDetails")
    val stockyardDetails: StockyardDetails,
    @SerializedName("totalAmount")
    val totalAmount: String,
    @SerializedName("validityFrom")
    val validityFrom: String,
    @SerializedName("validityTo")
    val validityTo: String,
    @SerializedName("otherCharges")
    val otherCharges: String,
    @SerializedName("qtyTon")
    var qtyTon: Double,
    @SerializedName("tonMultiplyer")
    var tonMultiplyer: Double,
    @SerializedName("dmf")
    var dmf: Double,
    @SerializedName("sand")
    var sand: Double,
    @SerializedName("siCharge")
    var siCharge: Double,
    @SerializedName("siTax")
    var siTax: Double,
    @SerializedName("extractionRate")
    var extractionRate: Double,
    @SerializedName("kioskId")
    var kioskId: String
)
