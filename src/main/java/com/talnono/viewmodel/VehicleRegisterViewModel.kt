package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.consumer.model.GetVehicleDetailsWrapperModel
import com.talnono.repository.VehicleUploadPhotoRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Vehicle registration calls. The lookup and the document upload emit loading, then one success or
 * error (whose message is the exception's string form, so a timeout can be told apart); the OTP and
 * save calls are plain suspend calls for the screen's coroutines.
 */
class VehicleRegisterViewModel(private val repository: VehicleUploadPhotoRepository) : ViewModel() {

    fun getVehicleDetails(vehicleNo: String, vehicleId: Int): LiveData<Resource<GetVehicleDetailsWrapperModel>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(repository.GetVehicleDetails_Vahan(vehicleNo, vehicleId)))
            } catch (exception: Exception) {
                emit(Resource.error(null, exception.toString()))
            }
        }

    fun uploadDocument(body: okhttp3.RequestBody): LiveData<Resource<GetUploadPhotoWrapperModel>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(repository.uploadPhotoType(body)))
            } catch (exception: Exception) {
                emit(Resource.error(null, exception.toString()))
            }
        }

    suspend fun uploadPhoto(body: okhttp3.RequestBody) = repository.uploadPhotoType(body)

    suspend fun sendOtp(jsonObject: JsonObject) = repository.send_owner_otp(jsonObject)

    suspend fun verifyOtp(jsonObject: JsonObject) = repository.verify_otp_number(jsonObject)

    suspend fun saveVehicle(jsonObject: JsonObject) = repository.SaveUpdateVehicleRegister_vahan(jsonObject)
}
