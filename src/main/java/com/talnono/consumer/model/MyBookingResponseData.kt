/*
 * Gson reads a booking response into this, with the booking list and its page details under two
 * generic keys.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class MyBookingResponseData(
    @SerializedName("responseData1") val responseData1: List<MyBookingModel>,
    @SerializedName("responseData2") val responseData2: MyBookingPage
)
