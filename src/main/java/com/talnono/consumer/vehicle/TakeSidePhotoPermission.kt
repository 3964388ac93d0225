package com.talnono.consumer.vehicle

import com.nabinbhandari.android.permissions.PermissionHandler

/**
 * Runs only after permission is granted; launch failures are printed and swallowed.
 */
class TakeSidePhotoPermission(private val activity: VehicleRegisterActivity) : PermissionHandler() {
    override fun onGranted() {
        try {
            activity.dispatchTakePictureIntentTest2(VehicleRegisterActivity.REQUEST_TAKE_PICTURE_TEST_2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
