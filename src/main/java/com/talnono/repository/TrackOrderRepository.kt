/*
 * Delegates vehicle tracking and order tracking lookups straight to RetrofitService; both suspend
 * calls pass their nullable arguments through as given, so any null handling happens in the
 * service.
 */
package com.talnono.repository

import com.talnono.retrofit.RetrofitService

class TrackOrderRepository(private val retrofit: RetrofitService) {

    suspend fun getTrackingVehicle(
        vehicle_Number: String?,
        from_Date: String?,
        to_Date: String?
    ) =
        retrofit.getTrackingVehicle(vehicle_Number, from_Date, to_Date)


    suspend fun getTrackOrderDetails(
        stakeholder_id: Int?,
        OrderNo: String?,
        deliveryid: Int?
    ) = retrofit.getTrackOrderDetails(stakeholder_id, OrderNo, deliveryid)
}
