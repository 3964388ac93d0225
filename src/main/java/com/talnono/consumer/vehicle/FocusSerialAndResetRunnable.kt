/*
 * A Runnable that moves focus to etSerial. For a status of exactly "Online", it also clears the
 * same activity state that FocusDistAndResetRunnable clears: the capture counters, the upload
 * flag, the stored mobile strings, the OTP and other layouts, and changeflag.
 */
package com.talnono.consumer.vehicle

import android.view.View

internal class FocusSerialAndResetRunnable(private val activity: VehicleRegisterActivity) : Runnable {

    override fun run() {
        activity.binding.etSerial.requestFocus()
        // Focus has already moved at this point, so a status that is not "Online" changes focus
        // and nothing else.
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
