/*
 * Delegates the vehicle list by owner, the state list and district lookups to RetrofitService as
 * suspend calls.
 */
package com.talnono.repository

import com.talnono.retrofit.RetrofitService

class VehicleRepository(private val retrofit: RetrofitService) {

    suspend fun getVehicleList(userId: Int?) = retrofit.GetVehicleListByOwnerId(userId)

    suspend fun getState() = retrofit.getState()

    suspend fun getDistrict(stateId: Int?) = retrofit.getDistrict(stateId)
}
