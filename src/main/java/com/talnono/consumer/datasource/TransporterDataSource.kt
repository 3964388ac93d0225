/*
 * Pages transporter records for Paging 3 from getTransporterDetails, filtered by district, taluka,
 * village, transporter name and project name. load maps a page number to a result with its
 * neighbouring keys. getRefreshKey chooses where a refresh resumes.
 */
package com.talnono.consumer.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talnono.consumer.model.TransporterModel
import com.talnono.retrofit.RetrofitService

class TransporterDataSource(
    private val apiService: RetrofitService,
    private val districtId:Int?,
    private val talukaId:Int?,
    private val village:Int?,
    private val TransporterName:String?,
    private val ProjectName:String?,
    private val pageno: Int?,
    private val pagesize: Int?
) : PagingSource<Int, TransporterModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransporterModel> {
        return try {
            // A null key means the first load, or a refresh with no anchor, so both start at page
            // 1.
            val currentPage = params.key ?: 1 // 1 is the starting page
            val response = apiService.getTransporterDetails(districtId, talukaId,village,TransporterName,ProjectName, currentPage, 10)

            val transporterModelList: List<TransporterModel> = response.body()!!.responseData.responseData1

            val prevPage = if (currentPage == 1) null else currentPage - 1
            // With 10 rows requested, a reply of 7 rows marks the last page (nextKey is null). A
            // reply of exactly 10 means page n+1 is tried.
            val nextPage = if (transporterModelList.size < 10) null else currentPage + 1

            LoadResult.Page(transporterModelList, prevPage, nextPage)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TransporterModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
