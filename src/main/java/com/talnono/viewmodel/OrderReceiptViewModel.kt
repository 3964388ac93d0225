/*
 * Fetches an order receipt by passing a caller-built JsonObject to the repository on
 * Dispatchers.IO, and returns the outcome as a LiveData of Resource values.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.talnono.consumer.model.BookingOrderReceiptResponse
import com.talnono.repository.OrderReceiptRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class OrderReceiptViewModel(private val repository: OrderReceiptRepository) : ViewModel() {

    fun getOrderReceiptDetails(jsonObjectMain: JsonObject): LiveData<Resource<BookingOrderReceiptResponse?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getOrderReceiptDetails(jsonObjectMain)))
            } catch (exception: Exception) {
                // When the repository throws an exception without a message, observers receive the
                // fallback text Error Occurred! with null data.
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
