/*
 * Fetches stockyard details and generates a booking token by handing the caller's arguments
 * straight to RetrofitService and returning its wrapper unchanged. Any exception thrown by the
 * service reaches the caller.
 */
package com.talnono.repository

import com.google.gson.JsonObject
import com.talnono.consumer.model.GetStockYardDataWrapper
import com.talnono.consumer.model.PaymentCredWrapper
import com.talnono.retrofit.RetrofitService

class BookSandAccountRepository(private val retrofit: RetrofitService) {

    suspend fun getStockyardDetails(
        name: String,
        districtId: Int,
        talukaId: Int,
        distance: Double,
        quantity: Double,
        projectId: Int
    ): GetStockYardDataWrapper {
        // Arguments go across in declaration order, and several share a type (three Ints, two
        // Doubles), so swapping any of them would still compile.
        return retrofit.getStockyardDetails(name, districtId, talukaId, distance, quantity, projectId)
    }

    suspend fun postGenerateTokenBooking(objects: JsonObject): PaymentCredWrapper{

        return retrofit.postGenerateTokenBooking(objects)
    }
}
