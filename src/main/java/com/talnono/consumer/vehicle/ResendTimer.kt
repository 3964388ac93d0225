/*
 * Runs a sixty-second countdown on the txtResend label. Each tick shows the remaining seconds and
 * blocks clicks. On finish, the label becomes a clickable resend link while resend_flag is below
 * 2, and is hidden otherwise.
 */
package com.talnono.consumer.vehicle

import android.os.CountDownTimer
import android.view.View

import com.talnono.consumer.R

class ResendTimer(private val activity: VehicleRegisterActivity) : CountDownTimer(60000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        activity.binding.txtResend.visibility = View.VISIBLE
        // Any value other than "en" falls to the alternate wording below.
        if (activity.language.equals("en")) {
            // Integer division truncates, so 59999 ms left displays 59.
            activity.binding.txtResend.text = (activity.resources.getString(R.string.str_please_wait)
                    + " " + millisUntilFinished / 1000 + " " + activity.resources.getString(R.string.str_seconds))
        } else {
            activity.binding.txtResend.text = (activity.resources.getString(R.string.str_please)
                    + " " + millisUntilFinished / 1000 + " " + activity.resources.getString(R.string.str_wait_for_seconds))
        }
        activity.binding.txtResend.isClickable = false
    }

    override fun onFinish() {
        if (activity.resend_flag < 2) {
            activity.binding.txtResend.visibility = View.VISIBLE
            activity.binding.txtResend.text = (activity.resources.getString(R.string.str_resend_otp))
            // Clicks stay disabled through every tick and are restored only here.
            activity.binding.txtResend.isClickable = true
            activity.binding.txtResend.setTextAppearance(activity, R.style.text_8_style_black)
        } else {
            activity.binding.txtResend.visibility = View.GONE
        }
    }
}
