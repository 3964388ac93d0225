/*
 * Registers the payment-details observer only when the device reports internet access; otherwise
 * it only shows a connection snackbar.
 */
package com.talnono.consumer.booksand

import com.talnono.consumer.R
import com.talnono.consumer.utils.AppUtils

internal suspend fun showTransactionResponse(details: ActivitySandBookingDetails) {
    if (AppUtils.isInternetAvailable(details)) {
        details.setPaymentDetailsObserver()
    } else {
        AppUtils.shortSnackBar(
            details,
            details.getString(R.string.snackbar_internet_connection)
        )
    }
}
