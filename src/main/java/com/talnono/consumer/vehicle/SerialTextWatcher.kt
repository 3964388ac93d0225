/*
 * A TextWatcher on etSerial that advances the form. When the serial text becomes exactly two
 * characters, outside the "edit_vehicle" and "From service" flows, it posts a step that moves
 * focus to etNumber. For an "Online" status, that step also clears the capture, upload and OTP
 * state, as the reset runnables do. The before and after callbacks do nothing.
 */
package com.talnono.consumer.vehicle

import android.text.Editable
import android.text.TextWatcher
import android.view.View

internal class SerialTextWatcher(private val activity: VehicleRegisterActivity) : TextWatcher {

    @Suppress("EmptyFunctionBlock")
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The check reads the field's current text and needs a length of exactly 2. So typing "AB"
        // fires it and "ABC" does not. Deleting from three characters back to two fires it again.
        if (activity.binding.etSerial.text.toString().length == 2 && activity.flag != "edit_vehicle" && activity.flag != "From service") {
            // Posting to etNumber delays the focus change and reset until the current text-change
            // callback has returned, rather than moving focus in the middle of an edit.
            activity.binding.etNumber.post { resetAndFocusNumber(activity) }
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun afterTextChanged(s: Editable) {
    }

    companion object {
        /**
         * Focus moves first, and the reset then applies only when str_status equals "Online".
         */
        private fun resetAndFocusNumber(activity: VehicleRegisterActivity) {
            activity.binding.etNumber.requestFocus()
            if (activity.str_status == "Online") {
                activity.binding.otherLayout1.visibility =
                    View.GONE

                activity.capture_count = 0
                activity.capture_front = 0
                activity.capture_plate = 0
                activity.capture_side = 0
                activity.str_system_mob = ""
                activity.str_vahan_mob = ""
                activity.late_photo_upload_flag = 0
                activity.binding.lnrOtp.visibility =
                    View.GONE
                activity.changeflag = false
            }
        }
    }
}
