/*
 * Looks up one booking by its string id through the repository on Dispatchers.IO and returns the
 * outcome as a LiveData of Resource values.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.talnono.consumer.model.BookingDetailResponse
import com.talnono.repository.BookingDetailsRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class BookingDetailsViewModel(private val repository: BookingDetailsRepository) : ViewModel() {

    fun getBookingDetails(bookingId: String): LiveData<Resource<BookingDetailResponse?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                // Any exception thrown by the repository is caught below and turned into an error
                // Resource carrying the exception's message.
                emit(Resource.success(data = repository.getBookingDetails(bookingId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
