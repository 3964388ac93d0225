/*
 * Gives payment screens a filtered, paged payment history, plus the status of one order. Both
 * calls forward their arguments directly to RetrofitService.
 */
package com.talnono.repository

import com.talnono.consumer.model.PaymentHistWrapper
import com.talnono.consumer.model.VehicleListWrapper
import com.talnono.retrofit.RetrofitService

class PaymentHistoryRepository(private val retrofit: RetrofitService) {

    suspend fun getPaymentHistoyDetails(fdate: String, tdate: String, status: String, text: String, pageno: Int, pageSize: Int): PaymentHistWrapper {
        // The date, status and text filters are passed as plain Strings; their formats are not
        // checked here.
        return retrofit.getPaymentHistoyDetails(fdate, tdate, status, text, pageno, pageSize)
    }

    suspend fun getPaymentStatusDetails(orderId: String): VehicleListWrapper {
        return retrofit.getPaymentStatusDetails(orderId)
    }
}
