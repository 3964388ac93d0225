/*
 * Groups a list of vehicle profiles, pagination details and a third part left untyped as Any.
 */
package com.talnono.consumer.model

data class ResponseDataVehicleProfile(
    val responseData1: List<VehicleProfileModel>,
    val responseData2: PaginationModel,
    val responseData3: Any,
)
