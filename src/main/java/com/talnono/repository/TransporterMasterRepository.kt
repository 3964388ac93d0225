/*
 * Supplies lookup data for transporter master screens by delegating to RetrofitService: districts
 * by division or state, talukas by district, organizations and their departments, and paged census
 * codes. Each method is a suspend call that returns the service result as is, so callers run it
 * from a coroutine.
 */
package com.talnono.repository

import com.talnono.retrofit.RetrofitService

class TransporterMasterRepository (private val retrofit: RetrofitService) {

    suspend fun GetDistrictByDivisionId(uid: Int?,
                                        divisionId: Int?
    ) = retrofit.GetDistrictByDivisionId(uid,divisionId)

    suspend fun GetTalukaByDistrictId(districtId : Int?
    ) = retrofit.GetTalukaByDistrictId(districtId)

    /**
     * Takes a non-null state id and passes it to the same getDistrict call that the other
     * repositories use.
     */
    suspend fun getDistrictByState(stateId: Int) = retrofit.getDistrict(stateId)

    suspend fun getOrganization(stakeholder_id:Int?)  = retrofit.getOrganization(stakeholder_id)

    suspend fun get_department_by_orgid(stakeholder_id:Int?,
                                        organization_id:Int
    )  = retrofit.get_department_by_orgid(stakeholder_id,organization_id)

    suspend fun getCensusDataCode(stateId: Int,
                                  districtId: Int?,
                                  talukaId: Int?,
                                  searchquery: String,
                                  code: Int?,
                                  onlytown: Boolean,
                                  pageNo: Int,
                                  pageSize: Int
    ) = retrofit.getCensusDataCode(stateId,districtId,talukaId,searchquery,code,onlytown,pageNo,pageSize)
}
