/*
 * Reads, saves and updates a consumer profile and uploads its photo through RetrofitService. Each
 * suspend call returns the service's response unchanged.
 */
package com.talnono.repository

import com.google.gson.JsonObject
import com.talnono.consumer.model.GetProfileWrapperModel
import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.consumer.model.SaveConsumerProfileResponse
import com.talnono.retrofit.RetrofitService
import okhttp3.RequestBody

class ProfileRepository(private val retrofit: RetrofitService) {
    suspend fun getProfile(consumerId: Int?): GetProfileWrapperModel {
        // A null consumerId is forwarded as is.
        return retrofit.getProfile(consumerId)
    }

    suspend fun save_update_consumer(jsonObjectMain: JsonObject): SaveConsumerProfileResponse {
        return retrofit.save_update_consumer(jsonObjectMain)
    }

    /**
     * Same call as ComplaintsMineralProjectRepository.uploadphoto; the multipart body must be
     * built by the caller.
     */
    suspend fun uploadphoto(requestBody: RequestBody): GetUploadPhotoWrapperModel {
        return retrofit.uploadphoto(requestBody)
    }

}
