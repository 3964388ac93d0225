/*
 * Carries one booked project's numeric id and its nullable text details, each bound by Gson to the
 * JSON key of the same name.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * When built from Kotlin, only id is required and every omitted text field starts as an empty
 * string.
 */
data class BookingProjectDetails(
    @SerializedName("id") val id: Int,
    @SerializedName("projectAddress") val projectAddress: String? = "",
    @SerializedName("projectName") val projectName: String? = "",
    @SerializedName("projectType") val projectType: String? = "",
    @SerializedName("projectTypeName") val projectTypeName: String? = ""
)
