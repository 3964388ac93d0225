/*
 * A Runnable that moves focus to etDist. When the activity's str_status is exactly "Online", it
 * also resets the activity's shared state: it zeroes the capture counters and
 * late_photo_upload_flag, empties both stored mobile strings, hides otherLayout1 and lnrOtp, and
 * clears changeflag.
 */
package com.talnono.consumer.vehicle

import android.view.View

internal class FocusDistAndResetRunnable(private val activity: VehicleRegisterActivity) : Runnable {

    override fun run() {
        activity.binding.etDist.requestFocus()
        // The comparison is case-sensitive, so any other status, including an empty one, only
        // moves focus and keeps all capture and OTP state.
        if (activity.str_status == "Online") {
            activity.binding.otherLayout1.visibility =
                View.GONE

            activity.capture_count = 0
            activity.capture_front = 0
            activity.capture_plate = 0
            activity.capture_side = 0
            activity.late_photo_upload_flag = 0
            activity.str_system_mob = ""
            activity.str_vahan_mob = ""
            activity.binding.lnrOtp.visibility =
                View.GONE
            activity.changeflag = false
        }
    }
}
