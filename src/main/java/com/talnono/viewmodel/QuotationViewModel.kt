/*
 * Wraps three QuotationRepository calls: a filtered, paged quotation query and two calls that send
 * a caller-built JsonObject. Each method puts one repository call in a new liveData block on
 * Dispatchers.IO. That block emits loading, then a success or error Resource, and no state is
 * shared between calls.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.JsonObject
import com.talnono.consumer.model.QuotationRequestResponse
import com.talnono.consumer.model.QuotationResponse
import com.talnono.consumer.model.QuotationUpdateResponse
import com.talnono.repository.QuotationRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class QuotationViewModel(private val repository: QuotationRepository) : ViewModel() {

    /**
     * The seven filters go to the repository in the same order; todaysdate is a string whose
     * format is left to the caller.
     */
    fun getQuotationDetails(districtId: Int, talukaId: Int, search: String, todaysdate: String, pageno: Int, pagesize: Int, plotId: Int): LiveData<Resource<QuotationResponse?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getQuotationDetails(districtId, talukaId, search, todaysdate, pageno, pagesize, plotId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * jsonObjectMain is passed unchanged; this class adds or checks no fields.
     */
    fun send_quotation_request(jsonObjectMain: JsonObject): LiveData<Resource<QuotationRequestResponse?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.send_quotation_request(jsonObjectMain)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Same pattern as send_quotation_request, but through update_quotation_acceptation and with a
     * QuotationUpdateResponse result.
     */
    fun update_quotation_acceptation(jsonObjectMain: JsonObject): LiveData<Resource<QuotationUpdateResponse?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.update_quotation_acceptation(jsonObjectMain)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
