/*
 * Reads only the status code and message of a vehicle registration reply; both are nullable, and
 * Gson skips any other keys.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class SaveUpdateVehicleRegisterWrapperModel(
    @SerializedName("statusCode") val statusCode: String?,
    @SerializedName("statusMessage") val statusMessage: String?)
