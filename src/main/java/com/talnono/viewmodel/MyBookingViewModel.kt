/*
 * Loads one page of booking details for the UI on the IO dispatcher. It emits loading, then
 * success with the repository response, or error with the exception message or a fixed fallback.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.talnono.consumer.model.MyBookingResponse
import com.talnono.repository.MyBookingRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

class MyBookingViewModel(private val repository: MyBookingRepository) : ViewModel(){

    fun getMyBookingDetails(bookingDate:String,status:String, textSearch:String, pageno:Int, pagesize:Int, ToDate:String) : LiveData<Resource<MyBookingResponse>> {
        // The explicit type argument makes every emit in the block produce the method's declared
        // Resource type.
        return liveData<Resource<MyBookingResponse>>(Dispatchers.IO){
            emit(Resource.loading(data = null))

            try {
                // All six filter and paging arguments are passed through unchanged, in the same
                // order.
                val myBookingResponse = repository.getMyBookingDetails(bookingDate,status,textSearch, pageno, pagesize,ToDate)
                emit(Resource.success(data = myBookingResponse))
            }
            catch (exception:Exception){
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }

        }
    }
}
