/*
 * Hands the repository's paged notification stream to the UI and caches it for the life of the
 * view model.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talnono.consumer.model.NotificationModel
import com.talnono.repository.NotificationRepository

class NotificationViewModel(private val repository: NotificationRepository) : ViewModel() {

    val errorMessage = MutableLiveData<String>()

    fun getNotiifcationData(
        id: Int?,
        pageno: Int?,
        pagesize: Int?
    ): LiveData<PagingData<NotificationModel>> {
        // With cachedIn, loaded pages stay in viewModelScope, so a new observer reuses them, but
        // each call here still builds a new stream.
        return repository.getNotificationDetails(id, pageno, pagesize).cachedIn(viewModelScope)
    }
}
