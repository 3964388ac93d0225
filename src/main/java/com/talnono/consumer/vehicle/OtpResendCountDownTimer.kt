/*
 * Shows a 60-second countdown on the OTP dialog's resend text, ticking each second with the
 * remaining whole seconds and blocking clicks. When it finishes, the text turns back into a
 * clickable resend prompt while resend_flag stays below 2, and is hidden once it reaches 2. The
 * caller must call start() to begin.
 */
package com.talnono.consumer.vehicle

import android.os.CountDownTimer
import android.view.View

import com.talnono.consumer.R
import com.talnono.consumer.databinding.OtpDialogueBinding

class OtpResendCountDownTimer(
        private val dialogBinding: OtpDialogueBinding,
        private val activity: VehicleRegisterActivity,
) : CountDownTimer(60000, 1000) {
    override fun onFinish() {
        // resend_flag values of 0 or 1 re-enable resending, and 2 or above removes the prompt.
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
        if (activity.language.equals("en")) {
            // For example, 12,999 ms left is shown as 12 seconds, because the division drops the
            // remainder.
            dialogBinding.txtUserResend.text = activity.resources.getString(R.string.str_please_wait) + " " + millisUntilFinished / 1000 + " " + activity.resources.getString(R.string.str_seconds)
        } else {
            dialogBinding.txtUserResend.text = activity.resources.getString(R.string.str_please) + " " + millisUntilFinished / 1000 + " " + activity.resources.getString(R.string.str_wait_for_seconds)
        }
        dialogBinding.txtUserResend.isClickable = false
    }

}
