/*
 * Uploads a photo given as an OkHttp RequestBody through ComplaintsMineralProjectRepository on
 * Dispatchers.IO, reporting loading and then the outcome as Resource values in a LiveData.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.repository.ComplaintsMineralProjectRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class ComplaintsMineralAwsViewModel(private val repository: ComplaintsMineralProjectRepository) : ViewModel() {

    /**
     * Each call builds a new LiveData, and the upload starts only once that LiveData has an active
     * observer; calling twice and observing both results sends two uploads.
     */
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
