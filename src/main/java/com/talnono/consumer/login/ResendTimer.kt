/*
 * Counts down 60 seconds in one-second ticks, showing a wait message with the remaining seconds on
 * txtResend and keeping it unclickable. When the countdown ends, it re-enables resend or hides it
 * depending on the activity's resend_flag.
 */
package com.talnono.consumer.login

import android.os.CountDownTimer
import android.view.View
import com.talnono.consumer.R

class ResendTimer(private val activity: ActivityLoginSignup) :
    CountDownTimer(60000, 1000) {
    override fun onFinish() {

        // With resend_flag below 2, the resend text comes back and is clickable; from 2 up it is
        // hidden.
        if (activity.resend_flag < 2) {
            activity.binding.txtResend.text = activity.resources.getString(R.string.str_resend_otp)
            activity.binding.txtResend.isClickable = true
        } else {
            activity.binding.txtResend.visibility = View.INVISIBLE
            activity.binding.txtResend.isClickable = false
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59999 ms shows as 59.
        val millisz = millisUntilFinished / 1000
        activity.binding.txtResend.visibility = View.VISIBLE
        activity.binding.txtResend.text =
            activity.resources.getString(R.string.str_please_wait)+" "+millisz+" "+activity.resources.
                                    getString(R.string.str_seconds)
        activity.binding.txtResend.isClickable = false
    }


}
