/*
 * A Runnable that moves input focus to the edtAppDriverMob field when run.
 */
package com.talnono.consumer.vehicle

internal class FocusAppDriverMobileRunnable(private val activity: VehicleRegisterActivity) : Runnable {

    override fun run() {
        activity.binding.edtAppDriverMob.requestFocus()
    }
}
