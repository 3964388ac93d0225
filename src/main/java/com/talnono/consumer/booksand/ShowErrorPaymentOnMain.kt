/*
 * Runs showErrorPayment on the main dispatcher, because it changes views, which must happen on the
 * main thread.
 */
package com.talnono.consumer.booksand

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showErrorPaymentOnMain(
    details: ActivitySandBookingDetails,
    message: String?
) {
    withContext(Dispatchers.Main) {
        showErrorPayment(
            details,
            message
        )
    }
}
