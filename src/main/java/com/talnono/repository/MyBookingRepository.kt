/*
 * Fetches one page of the user's bookings, filtered by date, status and search text. All arguments
 * go to RetrofitService unchanged.
 */
package com.talnono.repository

import com.talnono.consumer.model.MyBookingResponse
import com.talnono.retrofit.RetrofitService

class MyBookingRepository(private val retrofit: RetrofitService) {

    suspend fun getMyBookingDetails(bookingDate: String, status: String, textSearch: String, pageno: Int, pagesize: Int, todaysdate: String): MyBookingResponse {
        return retrofit.getMyBookingDetails(bookingDate, status, textSearch, pageno, pagesize, todaysdate)
    }
}
