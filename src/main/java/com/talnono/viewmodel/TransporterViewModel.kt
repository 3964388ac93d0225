/*
 * Gives the transporter list screen a paged, filterable list of transporters as LiveData of
 * PagingData, taken from the repository and cached in the ViewModel's scope.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talnono.consumer.model.TransporterModel
import com.talnono.repository.TransporterRepository

class TransporterViewModel(private val repository: TransporterRepository) : ViewModel() {

    val errorMessage = MutableLiveData<String>()

    /**
     * Pages come from TransporterDataSource; cachedIn keeps the loaded pages in viewModelScope.
     */
    fun getTransporterDetails(
        districtId: Int?,
        talukaId: Int?,
        villageId: Int?,
        transporterName: String?,
        projectName: String?,
        pageNo: Int?,
        pageSize: Int?
    ): LiveData<PagingData<TransporterModel>> {
        // Each call builds a fresh stream for the given filters and returns a new LiveData, so
        // observers of an earlier call keep the old list. The cache ends when viewModelScope is
        // cancelled as the ViewModel is cleared.
        return repository.getTransporterDetails(
            districtId, talukaId, villageId, transporterName, projectName, pageNo, pageSize
        ).cachedIn(viewModelScope)
    }
}
