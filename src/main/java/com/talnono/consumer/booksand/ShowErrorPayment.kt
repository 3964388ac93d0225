/*
 * Hides the confirm button and shows the cancelled-payment dialog, then a snackbar that falls back
 * to the generic error text when message is null.
 */
package com.talnono.consumer.booksand

import android.view.View
import com.talnono.consumer.R
import com.talnono.consumer.utils.AppUtils

internal suspend fun showErrorPayment(
    details: ActivitySandBookingDetails,
    message: String?
) {
    details.binding.btnConfirmBook.visibility = View.GONE
    details.successDialog(null, details.getString(R.string.str_order_payment_cancel), 3)
    AppUtils.shortSnackBar(details, message ?: details.getString(R.string.str_something_went_wrong))
}
