/*
 * Posts a JsonObject to RetrofitService.get_order_receipt and returns the booking order receipt
 * response.
 */
package com.talnono.repository

import com.google.gson.JsonObject
import com.talnono.consumer.model.BookingOrderReceiptResponse
import com.talnono.retrofit.RetrofitService

class OrderReceiptRepository(private val retrofit: RetrofitService) {
    suspend fun getOrderReceiptDetails(jsonObjectMain: JsonObject): BookingOrderReceiptResponse {
        return retrofit.get_order_receipt(jsonObjectMain)
    }
}
