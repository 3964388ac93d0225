/*
 * Exposes five repository calls to the UI, each wrapped in a fresh liveData block that runs on
 * Dispatchers.IO and reports progress through Resource values. The liveData builder starts its
 * block only when the returned LiveData gains an active observer, so nothing is fetched until
 * something observes it. No state is kept between calls, so calling a method twice starts two
 * independent requests.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.talnono.consumer.model.BasicWrapper
import com.talnono.consumer.model.GetStockYardDataWrapper
import com.talnono.consumer.model.GetUserProjectWrapper
import com.talnono.consumer.model.OrderCartWrapper
import com.talnono.consumer.model.PaymentDetailsWrapper
import com.talnono.repository.BookSandRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class BookSandViewModel(private val repository: BookSandRepository) : ViewModel() {

    /**
     * Loads the cart for name; a failing repository call becomes an error Resource instead of an
     * exception reaching the observer.
     */
    fun getCartDetails(name: String): LiveData<Resource<OrderCartWrapper?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getCartDetails(name)))
            } catch (exception: Exception) {
                // exception.message may be null, in which case the fixed text Error Occurred! is
                // emitted instead.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Fetches payment details for userId; the result type here is not nullable, unlike most calls
     * in this class.
     */
    fun getPaymentDetails(userId: Int): LiveData<Resource<PaymentDetailsWrapper>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getPaymentDetails(userId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Sends the caller-built JSON body unchanged to confirm a booking.
     */
    fun postConfirmBooking(objects: JsonObject): LiveData<Resource<BasicWrapper>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.postConfirmBooking(objects)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Forwards all six search parameters to getStockyardDetails in the same order, with distance
     * and quantity kept as Double.
     */
    fun getStockYardData(name: String, districtId: Int, talukaId: Int, distance: Double, quantity: Double, projectId: Int): LiveData<Resource<GetStockYardDataWrapper?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getStockyardDetails(name, districtId, talukaId, distance, quantity, projectId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * A null consumerId or userId is passed straight to the repository without checks.
     */
    fun getUserProject(consumerId: Int?, userId: Int?): LiveData<Resource<GetUserProjectWrapper?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getUserProject(consumerId, userId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
