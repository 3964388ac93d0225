package com.talnono.consumer.vehicle

import com.nabinbhandari.android.permissions.PermissionHandler

/**
 * Runs only after permission is granted; launch failures are printed and swallowed.
 */
class TakeFrontPhotoPermission(private val activity: VehicleRegisterActivity) : PermissionHandler() {
    override fun onGranted() {
        try {
            activity.dispatchTakePictureIntentTest2(VehicleRegisterActivity.REQUEST_TAKE_PICTURE_TEST_1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
