/*
 * Moves input focus to the number field when posted and run.
 */
package com.talnono.consumer.vehicle

class FocusNumberRunnable(private val activity: VehicleRegisterActivity) : Runnable {
    override fun run() {
        activity.binding.etNumber.requestFocus()
    }
}
