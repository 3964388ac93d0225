/*
 * Gives the sand-booking flow suspend calls for its cart, payment details, booking confirmation,
 * stockyard search and user projects. Each call forwards its arguments to RetrofitService and
 * returns the service's wrapper as is. No state is kept between calls, so they may run in any
 * order.
 */
package com.talnono.repository

import com.google.gson.JsonObject
import com.talnono.consumer.model.BasicWrapper
import com.talnono.consumer.model.GetStockYardDataWrapper
import com.talnono.consumer.model.GetUserProjectWrapper
import com.talnono.consumer.model.OrderCartWrapper
import com.talnono.consumer.model.PaymentDetailsWrapper
import com.talnono.retrofit.RetrofitService

class BookSandRepository(private val retrofit: RetrofitService) {

    suspend fun getCartDetails(name: String): OrderCartWrapper {
        return retrofit.getCartDetails(name)
    }

    suspend fun getPaymentDetails(userId: Int): PaymentDetailsWrapper {
        return retrofit.getPaymentDetails(userId)
    }

    suspend fun postConfirmBooking(objects: JsonObject): BasicWrapper {

        // The JsonObject is passed through untouched, so its fields must already match what
        // postConfirmBookings expects.
        return retrofit.postConfirmBookings(objects)
    }

    /**
     * Takes the same arguments in the same order as BookSandAccountRepository.getStockyardDetails.
     */
    suspend fun getStockyardDetails(
        name: String,
        districtId: Int,
        talukaId: Int,
        distance: Double,
        quantity: Double,
        projectId: Int
    ): GetStockYardDataWrapper {
        return retrofit.getStockyardDetails(name, districtId, talukaId, distance, quantity, projectId)
    }

    /**
     * Both ids are nullable and go to the service as is; a null is never replaced with a default
     * here.
     */
    suspend fun getUserProject(consumerId: Int?, userId: Int?): GetUserProjectWrapper{
        return retrofit.getUserProject(consumerId, userId)
    }
}
