/*
 * Serves a paged project list and two one-shot calls, one sending a JsonObject to
 * save_update_consumer_project_v1 and one uploading a photo. The paged list comes from the
 * repository as LiveData of PagingData and is cached in viewModelScope. The one-shot calls each
 * build a fresh liveData block on Dispatchers.IO that emits loading and then a success or error
 * Resource.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.JsonObject
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.consumer.model.SaveUpdateConsumerProjectWrapperModel
import com.talnono.repository.RegisterMineralRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class RegisterMineralViewModel(private val repository: RegisterMineralRepository) : ViewModel() {

    val errorMessage = MutableLiveData<String>()

    /**
     * Paged project list; cachedIn keeps the loaded pages in viewModelScope, as for notifications.
     */
    fun get_project_details(
        uid: Int?,
        organizationId: Int?,
        departmentId: Int?,
        search: String?,
        noPage: Int?,
        rowsPerPage: Int?
    ): LiveData<PagingData<GetProjectList>> {
        // cachedIn only shares pages through the LiveData it returns, so calling this again starts
        // a new paged stream; the six nullable filters reach the repository unchanged.
        return repository.get_project_details(uid, organizationId, departmentId, search, noPage, rowsPerPage)
            .cachedIn(viewModelScope)
    }

    fun save_update_consumer_project_v1(jsonObjectMain: JsonObject): LiveData<Resource<SaveUpdateConsumerProjectWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                // The JSON is sent as given; a thrown exception becomes an error Resource whose
                // message falls back to Error Occurred!
                emit(Resource.success(data = repository.save_update_consumer_project_v1(jsonObjectMain)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    fun uploadphoto(requestBody: RequestBody): LiveData<Resource<GetUploadPhotoWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.uploadphoto(requestBody)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
