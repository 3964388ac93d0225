/*
 * Supplies Paging 3 with project pages from get_project_details, filtered by the constructor's
 * user, organisation, department and search text. Page numbers start at 1, and each load requests
 * 10 rows.
 */
package com.talnono.consumer.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talnono.consumer.model.GetProjectList
import com.talnono.retrofit.RetrofitService

class RegisteredProjectDataSource(
    private val apiService: RetrofitService,
    private val uid:Int?,
    private val organizationId:Int?,
    private val departmentId:Int?,
    private val search:String?,
    private val noPage: Int?,
    private val rowsPerPage: Int?) : PagingSource<Int, GetProjectList>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GetProjectList> {
        return try {
            val currentPage = params.key ?: 1 // 1 is the starting page
            val response = apiService.get_project_details(uid,
                organizationId, departmentId,search, currentPage, 10)

            // Any failure, including a null body reaching !!, becomes LoadResult.Error instead of
            // crashing the pager.
            val projectList: List<GetProjectList> = response.body()!!.responseData.data

            val prevPage = if (currentPage == 1) null else currentPage - 1
            val nextPage = if (projectList.size < 10) null else currentPage + 1

            LoadResult.Page(projectList, prevPage, nextPage)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GetProjectList>): Int? {
        // Reloads from the page nearest the anchor. For example, prevKey 2 gives 3. On the first
        // page prevKey is null, so nextKey 2 gives 1. With no anchor, null restarts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
