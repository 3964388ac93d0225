/*
 * Switches to the main dispatcher, because UI calls must run there, and shows a long snackbar
 * saying the OTP was sent.
 */
package com.talnono.consumer.vehicle

import com.talnono.consumer.R
import com.talnono.consumer.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sendNewOwnerOtpOnMain(activity: VehicleRegisterActivity) {
    withContext(Dispatchers.Main) {
        AppUtils.longSnackBar(activity, activity.getString(R.string.str_otp_sent_successfully))
    }
}
