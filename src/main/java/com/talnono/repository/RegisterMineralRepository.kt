/*
 * Supplies a paged LiveData list of registered projects, plus saving or updating a consumer
 * project and uploading photos. The list comes from a Pager backed by RegisteredProjectDataSource;
 * the other two calls go directly to RetrofitService.
 */
package com.talnono.repository

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.google.gson.JsonObject
import com.talnono.consumer.datasource.RegisteredProjectDataSource
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.consumer.model.SaveUpdateConsumerProjectWrapperModel
import com.talnono.retrofit.RetrofitService
import okhttp3.RequestBody

class RegisterMineralRepository(private val retrofit: RetrofitService) {

    fun get_project_details(
        uid: Int?,
        organizationId: Int?,
        departmentId: Int?,
        search: String?,
        noPage: Int?,
        rowsPerPage: Int?
    ): LiveData<PagingData<GetProjectList>> {
        // The first load asks for 2 items and later ones for 6, starting from key 1. The noPage
        // and rowsPerPage arguments are handed to the data source separately from these sizes, and
        // each refresh builds a new data source.
        return Pager(
            PagingConfig(pageSize = 6, enablePlaceholders = false, initialLoadSize = 2),
            initialKey = 1,
            pagingSourceFactory = { RegisteredProjectDataSource(retrofit,uid,organizationId,departmentId, search, noPage, rowsPerPage) }
        ).liveData
    }

    suspend fun save_update_consumer_project_v1(jsonObjectMain: JsonObject): SaveUpdateConsumerProjectWrapperModel {
        // Returns the service's wrapper, whether the JsonObject describes a new project or an
        // existing one.
        return retrofit.save_update_consumer_project_v1(jsonObjectMain)
    }

    suspend fun uploadphoto(requestBody: RequestBody): GetUploadPhotoWrapperModel {
        return retrofit.uploadphoto(requestBody)
    }

}
