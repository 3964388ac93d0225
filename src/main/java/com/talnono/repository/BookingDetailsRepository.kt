/*
 * Looks up one booking by its string id through RetrofitService and returns the response
 * unchanged.
 */
package com.talnono.repository

import com.talnono.consumer.model.BookingDetailResponse
import com.talnono.retrofit.RetrofitService

class BookingDetailsRepository(private val retrofit: RetrofitService) {

    suspend fun getBookingDetails(bookingid: String): BookingDetailResponse {
        return retrofit.getBookingDetails(bookingid)
    }
}
