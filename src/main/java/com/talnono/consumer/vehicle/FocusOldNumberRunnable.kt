package com.talnono.consumer.vehicle

internal class FocusOldNumberRunnable(private val activity: VehicleRegisterActivity) : Runnable {

    override fun run() {
        // Only moves focus; ResetAndFocusOldNumberRunnable also resets state first.
        activity.binding.etOldNumber.requestFocus()
    }
}
