/*
 * Counts down 60 seconds on the OTP dialog's resend text and refreshes it once a second with the
 * whole seconds left, keeping it unclickable meanwhile. When the countdown ends, the text becomes
 * a clickable resend prompt only while the activity's resend_flag is below 2, and is hidden
 * otherwise. Nothing runs until the caller calls start().
 */
package com.talnono.consumer.vehicle

import android.os.CountDownTimer
import android.view.View

import com.talnono.consumer.R
import com.talnono.consumer.databinding.OtpDialogueBinding

class OtpCountDownTimer(
        private val dialogBinding: OtpDialogueBinding,
        private val activity: VehicleRegisterActivity
) : CountDownTimer(60000, 1000) {
    override fun onFinish() {
        // A resend_flag of 0 or 1 restores the prompt, and 2 or more hides it.
        if (activity.resend_flag < 2) {
            dialogBinding.txtUserResend.visibility = View.VISIBLE
            dialogBinding.txtUserResend.text = activity.resources.getString(R.string.str_resend_otp)
            dialogBinding.txtUserResend.isClickable = true
            dialogBinding.txtUserResend.setTextAppearance(activity, R.style.text_8_style_black)
        } else {
            dialogBinding.txtUserResend.visibility = View.GONE
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        dialogBinding.txtUserResend.visibility = View.VISIBLE
        // Any language other than "en" puts the number between the str_please and
        // str_wait_for_seconds strings.
        if (activity.language.equals("en")) {
            // The division is integer division, so 59,400 ms left shows as 59.
            dialogBinding.txtUserResend.text = activity.resources.getString(R.string.str_please_wait) + " " + millisUntilFinished / 1000 + " " + activity.resources.getString(R.string.str_seconds)
        } else {
            dialogBinding.txtUserResend.text = activity.resources.getString(R.string.str_please) + " " + millisUntilFinished / 1000 + " " + activity.resources.getString(R.string.str_wait_for_seconds)
        }
        dialogBinding.txtUserResend.isClickable = false
    }

}
