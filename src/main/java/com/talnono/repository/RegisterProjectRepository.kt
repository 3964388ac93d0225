/*
 * Wraps the shared RetrofitService so callers can fetch organizations, their departments,
 * districts, talukas and paged census codes. Every method is a suspend one-line delegate, so it
 * must be called from a coroutine and returns whatever the service returns.
 */
package com.talnono.repository

import com.talnono.retrofit.RetrofitService

class RegisterProjectRepository(private val retrofit: RetrofitService) {

    suspend fun getOrganization(stakeholder_id: Int?) =
        retrofit.getOrganization(stakeholder_id)

    suspend fun get_department_by_orgid(
        stakeholder_id: Int?,
        organization_id: Int
    ) = retrofit.get_department_by_orgid(stakeholder_id, organization_id)


    suspend fun getDistrict(
        stateId: Int?
    ) = retrofit.getDistrict(stateId)

    suspend fun GetDistrictByUserId(
        uid: Int?,
        stateId: Int?
    ) = retrofit.GetDistrictByUserId(uid)

    suspend fun GetDistrictByStateId(
        uid: Int?,
        stateId: Int?
    ) = retrofit.GetDistrictByStateId()

    suspend fun GetTalukaByDistrictId(districtId: Int?) =
        retrofit.GetTalukaByDistrictId(districtId)

    /**
     * Forwards all eight filters to the service in the same order; pageNo and pageSize pick the
     * page, while districtId, talukaId and code may be null.
     */
    suspend fun getCensusDataCode(
        stateId: Int,
        districtId: Int?,
        talukaId: Int?,
        searchquery: String,
        code: Int?,
        onlytown: Boolean,
        pageNo: Int,
        pageSize: Int
    ) = retrofit.getCensusDataCode(
        stateId,
        districtId,
        talukaId,
        searchquery,
        code,
        onlytown,
        pageNo,
        pageSize
    )
}
