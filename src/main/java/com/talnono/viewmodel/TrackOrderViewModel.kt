/*
 * Exposes two tracking lookups as LiveData of Resource. One returns order delivery details
 * filtered by user, search text and a delivering flag; the other returns a vehicle's tracking
 * record between two dates. Both forward their arguments to the repository on the IO dispatcher
 * and keep no state.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.talnono.consumer.model.TrackOrderDeliveryResponse
import com.talnono.consumer.model.VehicleTrackingWrapper
import com.talnono.repository.TrackOrderRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class TrackOrderViewModel(private val repository: TrackOrderRepository) : ViewModel() {

    /**
     * All three filters are nullable and forwarded unchanged; isDelivering is an Int, not a
     * Boolean.
     */
    fun getTrackOrderDetails(userId: Int?, search: String?, isDelivering: Int?): LiveData<Resource<TrackOrderDeliveryResponse?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getTrackOrderDetails(userId, search, isDelivering)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * The dates travel as strings with no parsing or range check here, so their format is whatever
     * the repository expects.
     */
    fun getTrackingVehicle(vehicleNumber: String?, fromDate: String?, toDate: String?): LiveData<Resource<VehicleTrackingWrapper?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getTrackingVehicle(vehicleNumber, fromDate, toDate)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
