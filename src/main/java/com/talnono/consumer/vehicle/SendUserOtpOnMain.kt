/*
 * Switches to the main thread because both steps touch the UI: it shows a short "OTP sent"
 * snackbar and then opens the OTP verification dialog.
 */
package com.talnono.consumer.vehicle

import com.talnono.consumer.R
import com.talnono.consumer.utils.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VehicleRegisterActivity.sendUserOtpOnMain() =
        withContext(Dispatchers.Main) {
            AppUtils.shortSnackBar(this@sendUserOtpOnMain, getString(R.string.str_otp_sent_successfully))

            showOTPVerificationDialogue()
        }
