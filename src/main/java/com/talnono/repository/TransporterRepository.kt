/*
 * Builds a paged LiveData stream of transporters from a set of filters, plus suspend delegates for
 * the district, taluka and census lookups that fill those filters. On the paged path, Pager asks
 * the factory lambda for a TransporterDataSource, which reads its pages through the shared
 * RetrofitService.
 */
package com.talnono.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.talnono.consumer.datasource.TransporterDataSource
import com.talnono.consumer.model.TransporterModel
import com.talnono.retrofit.RetrofitService

class TransporterRepository(private val retrofit: RetrofitService) {

    fun getTransporterDetails(
        district_id: Int?,
        taluka_id: Int?,
        censusvillage_id: Int?,
        transport_agency_name: String?,
        project_name: String?,
        pageNo: Int?,
        pageSize: Int?
    ): LiveData<PagingData<TransporterModel>> {

        // Pages hold 10 items and the first load asks for 2; with placeholders off, the list holds
        // only loaded items and never null slots.
        val pagingConfig = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
            initialLoadSize = 2
        )
        // Pager calls the factory for a new TransporterDataSource each time it needs a fresh
        // source, and every source captures the same filters; the first load uses key 1.
        return Pager(
            config = pagingConfig,
            initialKey = 1,
            pagingSourceFactory = {
                TransporterDataSource(
                    retrofit,
                    district_id,
                    taluka_id,
                    censusvillage_id,
                    transport_agency_name,
                    project_name,
                    pageNo,
                    pageSize
                )
            }
        ).liveData
    }

    suspend fun GetDistrictByDivisionId(
        uid: Int?,
        divisionId: Int?
    ) = retrofit.GetDistrictByDivisionId(uid, divisionId)

    suspend fun GetTalukaByDistrictId(districtId: Int?) = retrofit.GetTalukaByDistrictId(districtId)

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
