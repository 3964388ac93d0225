/*
 * Delegates vehicle type and vehicle list lookups to RetrofitService as suspend calls.
 */
package com.talnono.repository

import com.talnono.retrofit.RetrofitService

class VehicleTrackingRepository(private val retrofit: RetrofitService) {


    suspend fun getvehicleType() = retrofit.getvehicleType()

    /**
     * If deviceId is not an integer, toInt throws NumberFormatException before any request is
     * sent.
     */
    suspend fun getVehicleList(userid: Int?,deviceId: String) = retrofit.getVehicleList(userid,deviceId.toInt())

}
