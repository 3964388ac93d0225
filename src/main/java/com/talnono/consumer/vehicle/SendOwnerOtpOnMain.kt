/*
 * On the main dispatcher, counts one more resend, hides the resend text once the count passes
 * three, and shows a long snackbar saying the OTP was sent.
 */
package com.talnono.consumer.vehicle

import android.view.View
import com.talnono.consumer.R
import com.talnono.consumer.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendOwnerOtpOnMain(activity: VehicleRegisterActivity) {
    withContext(Dispatchers.Main) {
        activity.callresend += 1
        // Starting from 0, the fourth call raises the count to 4 and hides the resend text.
        if (activity.callresend > 3) {
            activity.binding.txtResend.visibility = View.GONE
        }
        AppUtils.longSnackBar(activity, activity.getString(R.string.str_otp_sent_successfully))
    }
}
