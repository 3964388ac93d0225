/*
 * Reads a consumer profile, sends a JsonObject through save_update_consumer and uploads a photo,
 * all via ProfileRepository. Each method builds its own liveData block on Dispatchers.IO, which
 * starts once observed and emits loading before a success or error Resource. The three calls share
 * no state, so their order is up to the caller.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.talnono.consumer.model.GetProfileWrapperModel
import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.consumer.model.SaveConsumerProfileResponse
import com.talnono.repository.ProfileRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class ProfileViewModel(private val repository: ProfileRepository) : ViewModel() {

    /**
     * A null consumerId is forwarded unchanged; this method does not validate it.
     */
    fun getProfile(consumerId: Int?): LiveData<Resource<GetProfileWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getProfile(consumerId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * The JSON body is sent exactly as the caller built it, with no fields added or checked here.
     */
    fun save_update_consumer(jsonObjectMain: JsonObject): LiveData<Resource<SaveConsumerProfileResponse?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.save_update_consumer(jsonObjectMain)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * The RequestBody is passed through untouched, so the caller prepares its content and media
     * type.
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
