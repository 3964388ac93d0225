package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * The "responseData" key fills the paymentDetailsResponseData property; the annotation, not the
 * name, decides this.
 */
data class PaymentDetailsWrapper(

    @SerializedName("statusCode") var statusCode: String,
    @SerializedName("statusMessage") var statusMessage: String,
    @SerializedName("responseData") var paymentDetailsResponseData: PaymentDetailsResponseData
)
