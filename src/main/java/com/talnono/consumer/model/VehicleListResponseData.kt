/*
 * Gson model for one entry of VehicleListWrapper's responseData, carrying an id, registration
 * number and owner name.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class VehicleListResponseData(
    @SerializedName("id")
    var id: Int,

    @SerializedName("vehicleRegistrationNo")
    var vehicleRegistrationNo: String,

    @SerializedName("ownerName")
    var ownerName: String
)
