/*
 * A Runnable that, for a status of exactly "Online", clears capture counters, stored mobile
 * strings and the upload flag, hides otherLayout1 and lnrOtp, and resets changeflag. It then moves
 * focus to etOldNumber.
 */
package com.talnono.consumer.vehicle

import android.view.View

internal class ResetAndFocusOldNumberRunnable(private val activity: VehicleRegisterActivity) : Runnable {

    override fun run() {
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
        // This runs after the conditional block, so focus moves to etOldNumber for every status,
        // not only "Online".
        activity.binding.etOldNumber.requestFocus()
    }
}
