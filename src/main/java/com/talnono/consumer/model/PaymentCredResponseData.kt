/*
 * Maps a payment credentials JSON payload onto a data class through Gson; each SerializedName
 * matches its property name exactly, snake_case keys included.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is a non-null String except the Int responseCode, so amount, timestamps and expiry
 * reach callers unparsed. Gson fills fields without calling this constructor, so a missing JSON
 * key can still leave a non-null property holding null.
 */
data class PaymentCredResponseData(
    @SerializedName("responseCode") var responseCode: Int,
    @SerializedName("responseStatus") var responseStatus: String,
    @SerializedName("responseMessage") var responseMessage: String,
    @SerializedName("secureToken") var secureToken: String,
    @SerializedName("creationTimestamp") var creationTimestamp: String,
    @SerializedName("secureTokenExpiry") var secureTokenExpiry: String,
    @SerializedName("orderid") var orderid: String,
    @SerializedName("ccavenue_url") var ccavenue_url: String,
    @SerializedName("redirect_url") var redirect_url: String,
    @SerializedName("cancel_url") var cancel_url: String,
    @SerializedName("merchantId") var merchantId: String,
    @SerializedName("accessCode") var accessCode: String,
    @SerializedName("responseHash") var responseHash: String,
    @SerializedName("requestHash") var requestHash: String,
    @SerializedName("amount") var amount: String,
    @SerializedName("address") var address: String,
    @SerializedName("mobileNo") var mobileNo: String,
    @SerializedName("pinCode") var pinCode: String,
    @SerializedName("state") var state: String,
    @SerializedName("city") var city: String,
)
