/*
 * Wraps three repository requests (dashboard status counts, logout and device-info update) as
 * LiveData streams for the UI. Each one runs on the IO dispatcher and emits a loading state first.
 * It then emits success with the repository result, or error with the exception message. The
 * methods share no state.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.talnono.consumer.model.DashboardStatusCountWrapper
import com.talnono.consumer.model.DeviceInfoWrapper
import com.talnono.consumer.model.LogoutWrapperModel
import com.talnono.consumer.model.UserDateBody
import com.talnono.repository.DashboardRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

class DashboardViewModel(private val repository: DashboardRepository) : ViewModel() {

    fun getDashboardStatus(userDateBody: UserDateBody): LiveData<Resource<DashboardStatusCountWrapper?>> {
        // The block starts only once the returned LiveData gets an active observer. Each call
        // builds a new LiveData, so every call sends its own request.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val dashboardStatusCountWrapper = repository.getdashboardStatusCount(userDateBody)
                emit(Resource.success(data = dashboardStatusCountWrapper))
            } catch (exception: Exception) {
                // A null exception message is replaced by "Error Occurred!", so observers of the
                // error state always get a non-null message.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    fun logoutuser(userId: Int,appId : Int): LiveData<Resource<LogoutWrapperModel?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val result = repository.logoutuser(userId,appId)
                emit(Resource.success(data = result))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    fun updateDeviceInfo(jsonObjectMain: JsonObject): LiveData<Resource<DeviceInfoWrapper?>>{
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val deviceUpdateInfo = repository.updateDeviceInfo(jsonObjectMain)
                emit(Resource.success(data = deviceUpdateInfo))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message?: "Error Occurred!"))
            }
        }
    }
}
