/*
 * Counts down sixty seconds in one-second ticks, showing a localized wait message on the mobile
 * OTP resend label and keeping it unclickable. At the end it turns the label back into a clickable
 * resend link, or hides it once resend_flag reaches 2.
 */
package com.talnono.consumer.vehicle

import android.os.CountDownTimer
import android.view.View

import com.talnono.consumer.R

class ResendMobileOtpTimer(private val activity: VehicleRegisterActivity) : CountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.txtMobileOtpResend.visibility = View.VISIBLE
        // Only an exact "en" picks the please-wait wording; any other language uses the split
        // please and wait-for-seconds strings.
        if (activity.language.equals("en")) {
            // Integer division shows whole seconds, so 45900 ms left displays 45.
            activity.binding.txtMobileOtpResend.text = (activity.resources.getString(R.string.str_please_wait)
                    + " " + millisUntilFinished / 1000 + " " + activity.resources.getString(R.string.str_seconds))
        } else {
            activity.binding.txtMobileOtpResend.text = (activity.resources.getString(R.string.str_please)
                    + " " + millisUntilFinished / 1000 + " " + activity.resources.getString(R.string.str_wait_for_seconds))
        }
        activity.binding.txtMobileOtpResend.isClickable = false
    }

    override fun onFinish() {
        if (activity.resend_flag < 2) {
            activity.binding.txtMobileOtpResend.visibility = View.VISIBLE
            activity.binding.txtMobileOtpResend.text = (activity.resources.getString(R.string.str_resend_otp))
            activity.binding.txtMobileOtpResend.isClickable = true
            activity.binding.txtMobileOtpResend.setTextAppearance(activity, R.style.text_8_style_black)
        } else {
            activity.binding.txtMobileOtpResend.visibility = View.GONE
        }
    }
}
