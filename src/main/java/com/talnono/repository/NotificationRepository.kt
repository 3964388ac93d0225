/*
 * Builds a paged LiveData stream of notifications for the UI, which observes it. Each page is
 * loaded by a NotificationDataSource created with the caller's user and paging arguments.
 */
package com.talnono.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.talnono.consumer.datasource.NotificationDataSource
import com.talnono.consumer.model.NotificationModel
import com.talnono.retrofit.RetrofitService

class NotificationRepository(private val retrofit: RetrofitService)  {

    fun getNotificationDetails(
        userId: Int?,
        pageno: Int?,
        pagesize: Int?
    ): LiveData<PagingData<NotificationModel>> {
        // The first load requests 2 items, later loads 10, and paging starts at key 1. The factory
        // creates a new NotificationDataSource each time the stream is refreshed.
        return Pager(
            PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 2),
            initialKey = 1,
            pagingSourceFactory = { NotificationDataSource(retrofit,userId,pageno,pagesize) }
        ).liveData
    }
}
