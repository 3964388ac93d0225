package com.talnono.consumer.vehicle

internal class ChangeListener6Runnable(private val activity: VehicleRegisterActivity) : Runnable {

    override fun run() {
        // Same body as FocusOwnerNameRunnable: a focus move only.
        activity.binding.etVehicleOwnerName.requestFocus()
    }
}
