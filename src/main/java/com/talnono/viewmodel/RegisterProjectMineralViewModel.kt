/*
 * Wraps five repository requests of the complaint and project screens as LiveData of Resource.
 * Each method hands its arguments unchanged to the matching suspend function of the repository
 * inside a liveData builder on the IO dispatcher. The request therefore starts only once the
 * returned LiveData has an active observer, and it runs off the main thread. The repository is the
 * only shared state. The methods keep nothing between calls, so they can be called in any order,
 * and each returned LiveData runs its own request.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.talnono.consumer.model.ComplaintListWrapperModel
import com.talnono.consumer.model.ComplaintTypeWrapperModel
import com.talnono.consumer.model.GetConsumerProjectTypeWrapperModel
import com.talnono.consumer.model.GetProjectCategoryWrapperModel
import com.talnono.consumer.model.model_complaint_responce
import com.talnono.repository.RegisterProjectMineralRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class RegisterProjectMineralViewModel(private val repository: RegisterProjectMineralRepository) : ViewModel() {

    /**
     * An exception whose message is null still yields an error, carrying the fallback text "Error
     * Occurred!".
     */
    fun GetAllComplaintType(): LiveData<Resource<ComplaintTypeWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.GetAllComplaintType()))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * isDepartment is passed through as given; no range is checked here.
     */
    fun getConsumerProjectType(isDepartment: Int): LiveData<Resource<GetConsumerProjectTypeWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getConsumerProjectType(isDepartment)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    fun getProjectCategory(): LiveData<Resource<GetProjectCategoryWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getProjectCategory()))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * All seven arguments reach the repository in the same order, and paging goes by pageNo and
     * rowsPerPage. A null token, search or userid is handed on as null rather than replaced by a
     * default.
     */
    fun get_complaint_list(token: Int?, search: String?, complaintTypeId: Int, status: Int, pageNo: Int, rowsPerPage: Int, userid: Int?): LiveData<Resource<ComplaintListWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.get_complaint_list(token, search, complaintTypeId, status, pageNo, rowsPerPage, userid)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * The JsonObject goes out exactly as the caller built it, and the success value may be null,
     * as the result type allows.
     */
    fun upload_complaint(jsonObject: JsonObject): LiveData<Resource<model_complaint_responce?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.upload_complaint(jsonObject)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
