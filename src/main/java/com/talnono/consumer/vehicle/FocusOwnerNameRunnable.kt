/*
 * A Runnable that moves input focus to the etVehicleOwnerName field when run.
 */
package com.talnono.consumer.vehicle

internal class FocusOwnerNameRunnable(private val activity: VehicleRegisterActivity) : Runnable {

    override fun run() {
        activity.binding.etVehicleOwnerName.requestFocus()
    }
}
