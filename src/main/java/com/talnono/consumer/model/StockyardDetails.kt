/*
 * Holds one stockyard record read from JSON by Gson, each field matched to its annotated key; id,
 * address and name are non-nullable, while the contact and supervisor fields are nullable strings
 * defaulting to empty.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class StockyardDetails(
    @SerializedName("id")
    val id: Int,
    @SerializedName("mobileNumber")
    val mobileNumber: String? = "",
    @SerializedName("stockyardAddress")
    val stockyardAddress: String,
    @SerializedName("stockyardName")
    val stockyardName: String,
    @SerializedName("supervisorMobileNo")
    val supervisorMobileNo: String? = "",
    @SerializedName("supervisorName")
    val supervisorName: String? = ""
)
