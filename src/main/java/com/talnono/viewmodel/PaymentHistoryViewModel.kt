/*
 * Offers two repository lookups, a filtered and paged payment history and the status of one order,
 * each run on Dispatchers.IO inside its own liveData block that reports loading and then the
 * outcome as Resource values.
 */
package com.talnono.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.talnono.consumer.model.PaymentHistWrapper
import com.talnono.consumer.model.VehicleListWrapper
import com.talnono.repository.PaymentHistoryRepository
import com.talnono.resources.Resource
import kotlinx.coroutines.Dispatchers

/**
 * Each call returns a new LiveData that emits loading, then one success or error, as in
 * DashboardViewModel.
 */
class PaymentHistoryViewModel(private val repository: PaymentHistoryRepository) : ViewModel() {

    /**
     * All six filter and paging arguments go to getPaymentHistoyDetails in the same order; pageno
     * and pageSize are not checked here.
     */
    fun getPaymentHistory(fdate: String, tdate: String, status: String, text: String, pageno: Int, pageSize: Int): LiveData<Resource<PaymentHistWrapper?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getPaymentHistoyDetails(fdate, tdate, status, text, pageno, pageSize)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Queries by orderId; the emitted data is typed as VehicleListWrapper, the type the repository
     * call returns.
     */
    fun getPaymentStatusDetails(orderId: String): LiveData<Resource<VehicleListWrapper?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(data = repository.getPaymentStatusDetails(orderId)))
            } catch (exception: Exception) {
                emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
            }
        }
    }
}
