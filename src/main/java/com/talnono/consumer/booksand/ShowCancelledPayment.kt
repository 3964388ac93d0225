/*
 * Hides the confirm-booking button, then shows the payment-cancelled dialog and a short snackbar
 * with the given message.
 */
package com.talnono.consumer.booksand

import android.view.View
import com.talnono.consumer.R
import com.talnono.consumer.utils.AppUtils

internal suspend fun showCancelledPayment(
    details: ActivitySandBookingDetails,
    message: String?
) {
    details.binding.btnConfirmBook.visibility = View.GONE
    details.successDialog(null, details.getString(R.string.str_order_payment_cancel), 3)
    // If message is null, the payment-cancelled text is shown instead.
    AppUtils.shortSnackBar(details, message ?: details.getString(R.string.str_order_payment_cancel))
}
