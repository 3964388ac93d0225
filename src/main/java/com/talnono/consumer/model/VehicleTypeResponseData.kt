/*
 * Gson model for one vehicle type, mapping the JSON key vehicleTypeId onto id.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class VehicleTypeResponseData(
    @SerializedName("vehicleTypeId")
    var id: Int,
    @SerializedName("vehTypeName")
    var vehTypeName : String,
){
    /**
     * Shows only the name, so string-based displays hide the id.
     */
    override fun toString(): String {
        return vehTypeName
    }
}
