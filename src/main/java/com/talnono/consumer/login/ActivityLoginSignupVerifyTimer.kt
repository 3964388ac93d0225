/*
 * Shows a sixty-second wait on the signup screen's resend label, updating the remaining seconds
 * every second with the label unclickable, and restores the clickable resend text when time runs
 * out.
 */
package com.talnono.consumer.login

import android.os.CountDownTimer

import com.talnono.consumer.R

class ActivityLoginSignupVerifyTimer(private val signup: ActivityLoginSignup) :
    CountDownTimer(60000, 1000) {
    override fun onTick(l: Long) {
        // Remaining time is in milliseconds; l / 1000 truncates, so 45900 reads 45.
        signup.binding.txtResend.text =
            "${signup.resources.getString(R.string.str_please_wait)} ${(l / 1000)} ${
                signup.resources.getString(R.string.str_seconds)
            }"
        signup.binding.txtResend.isClickable = false
    }

    override fun onFinish() {
        signup.binding.txtResend.text = signup.resources.getString(R.string.str_resend_otp)
        signup.binding.txtResend.isClickable = true
    }

}
