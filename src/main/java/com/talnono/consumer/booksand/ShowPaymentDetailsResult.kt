/*
 * Opens the result dialog with the response data, using the success text when orderStatus equals
 * Success (ignoring case) and the pending text for any other status.
 */
package com.talnono.consumer.booksand

import com.talnono.consumer.R
import com.talnono.consumer.model.PaymentDetailsResponseData

internal suspend fun showPaymentDetailsResult(
    details: ActivitySandBookingDetails,
    requestData: PaymentDetailsResponseData
) {
    if (requestData.orderStatus.equals("Success", ignoreCase = true)) {
        details.successDialog(
            requestData,
            details.getString(R.string.str_order_payment_success),
            1
        )
    } else {
        details.successDialog(
            requestData,
            details.getString(R.string.str_payment_pending),
            2
        )
    }
}
