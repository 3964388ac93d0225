/*
 * Exposes two repository calls as LiveData that run on the IO dispatcher. Each emits a loading
 * Resource first, then either a success wrapping the repository result or an error with the
 * exception message. Each call builds a new LiveData whose block starts when it first has an
 * active observer.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.talnono.consumer.model.PaymentCredWrapper
import com.talnono.repository.BookSandAccountRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

class BookSandAccountViewModel (
    private val repository : BookSandAccountRepository
) :ViewModel(){

    fun getStockYardData(name:String,
                         districtId: Int,
                         talukaId:Int,
                         distance:Double,
                         quantity:Double,
                         projectId:Int)
            = liveData(Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {

            emit(
                Resource.success(
                    data = repository.getStockyardDetails(
                        name,
                        districtId,
                        talukaId,
                        distance,
                        quantity,
                        projectId
                    )
                )
            )
        } catch (exception: Exception) {

            // Any exception from the repository becomes an error Resource with null data; when the
            // exception has no message, the fixed text is used instead.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }


    fun postGenerateTokenBooking(objects : JsonObject): LiveData<Resource<PaymentCredWrapper>> = liveData(Dispatchers.IO){
        emit(Resource.loading(data = null))
        try {
            // Same loading, success or error sequence as above, for the token booking request.
            emit(Resource.success(data = repository.postGenerateTokenBooking(objects)))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

}
