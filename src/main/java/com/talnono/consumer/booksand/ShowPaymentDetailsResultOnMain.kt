/*
 * Switches to the main dispatcher to run showPaymentDetailsResult, so callers on background
 * coroutines can pass the response straight through.
 */
package com.talnono.consumer.booksand

import com.talnono.consumer.model.PaymentDetailsResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showPaymentDetailsResultOnMain(
    details: ActivitySandBookingDetails,
    requestData: PaymentDetailsResponseData
) {
    withContext(Dispatchers.Main) {
        showPaymentDetailsResult(
            details,
            requestData
        )
    }
}
