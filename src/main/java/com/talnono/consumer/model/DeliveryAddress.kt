/*
 * Holds one consumer's delivery record as Gson maps it from JSON, with the delivery address and
 * mobile number allowed to be absent.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * The empty-string defaults apply only when the object is built in Kotlin code, so a missing key
 * can still leave these nullable fields null.
 */
data class DeliveryAddress(@SerializedName("consumerName") val consumerName: String,
                               @SerializedName("deliveryAddress") val deliveryAddress: String? = "",
                               @SerializedName("id") val id: Int,
                               @SerializedName("mobileNumber") val mobileNumber: String? = "",
                               )
