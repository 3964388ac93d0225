/*
 * Sends a ready-built OkHttp RequestBody to RetrofitService.uploadphoto and returns the upload
 * wrapper it produces.
 */
package com.talnono.repository

import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.retrofit.RetrofitService
import okhttp3.RequestBody

class ComplaintsMineralProjectRepository(private val retrofit: RetrofitService) {
    suspend fun uploadphoto(requestBody: RequestBody): GetUploadPhotoWrapperModel {
        return retrofit.uploadphoto(requestBody)
    }
}
