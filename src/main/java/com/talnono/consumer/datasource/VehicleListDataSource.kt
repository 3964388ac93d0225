/*
 * Pages project records from the API for the Paging library, keyed by page number starting at 1.
 * Each call asks for ten rows, filtered by the user, organization, department and search values
 * given at construction.
 */
package com.talnono.consumer.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talnono.consumer.model.GetProjectList
import com.talnono.retrofit.RetrofitService

class VehicleListDataSource(
    private val apiService: RetrofitService,
    private val uid: Int?,
    private val organizationId: Int?,
    private val departmentId: Int?,
    private val search: String?,
    private val noPage: Int?,
    private val rowsPerPage: Int?
) : PagingSource<Int, GetProjectList>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GetProjectList> {
        return try {

            // A null key means the first load, so loading starts at page 1.
            val nextPage = params.key ?: 1

            val response = apiService.get_project_details(
                uid,
                organizationId,
                departmentId,
                search,
                nextPage,
                10
            )

            // A null body makes the !! throw, and the catch below turns that into a
            // LoadResult.Error.
            val vehicle = response.body()!!.responseData.data

            LoadResult.Page(
                data = vehicle,
                prevKey = if (nextPage == 1) null else nextPage - 1,
                nextKey = if (vehicle.size < 10) null else nextPage + 1
            )

        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GetProjectList>): Int? {
        // Finds the page nearest the anchor and recovers its number. A prevKey of 2 gives 3, and
        // on page 1, where prevKey is null, a nextKey of 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
