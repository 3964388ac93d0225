/*
 * Supplies Paging 3 with pages of notifications for one user, fetched by page number from
 * getNotificationDetails. Keys are page numbers starting at 1. load turns each response into a
 * page with its neighbouring keys, and getRefreshKey picks the page to reload around the scroll
 * position.
 */
package com.talnono.consumer.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.talnono.consumer.model.NotificationModel
import com.talnono.retrofit.RetrofitService

class NotificationDataSource(
    private val apiService: RetrofitService,
    private val UserId:Int?,
    private val pageno: Int?,
    private val pagesize: Int?) : PagingSource<Int, NotificationModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationModel> {
        return try {
            val currentPage = params.key ?: 1 // 1 is the starting page
            val response = apiService.getNotificationDetails(UserId, currentPage, 10)

            // A null body makes !! throw, and the catch returns that as LoadResult.Error, just
            // like a network failure.
            val notificationModelList: List<NotificationModel> = response.body()!!.responseData.responseData1

            val prevPage = if (currentPage == 1) null else currentPage - 1
            // A short page ends the list. A full page of 10 always asks for another page, which
            // may come back empty.
            val nextPage = if (notificationModelList.size < 10) null else currentPage + 1

            LoadResult.Page(notificationModelList, prevPage, nextPage)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NotificationModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
