/*
 * Describes one payment record read from JSON; each property takes the key named in its
 * annotation, so renaming a property leaves decoding unchanged.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key group_GRN_Id fills groupGRNId, and both amounts stay strings.
 */
data class PaymentDetail(

    @SerializedName("amount")
    val amount: String,
    @SerializedName("bookingId")
    val bookingId: String,
    @SerializedName("group_GRN_Id")
    val groupGRNId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("leadgerID")
    val leadgerID: Int,
    @SerializedName("paymentAmount")
    val paymentAmount: String,
    @SerializedName("paymentFor")
    val paymentFor: String,
    @SerializedName("paymentStatus")
    val paymentStatus: String
)
