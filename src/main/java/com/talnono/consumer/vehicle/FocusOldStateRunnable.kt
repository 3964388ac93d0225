/*
 * A Runnable that moves input focus to the etOldState field when run.
 */
package com.talnono.consumer.vehicle

internal class FocusOldStateRunnable(private val activity: VehicleRegisterActivity) : Runnable {

    override fun run() {
        activity.binding.etOldState.requestFocus()
    }
}
