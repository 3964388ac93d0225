/*
 * Starts the camera capture for the front photo once the permission request is granted; launch
 * failures are printed and ignored.
 */
package com.talnono.consumer.vehicle

import com.nabinbhandari.android.permissions.PermissionHandler

class TakeFrontPhotoPermission(private val activity: VehicleRegisterActivity) : PermissionHandler() {
    override fun onGranted() {
        try {
            activity.dispatchTakePictureIntent(VehicleRegisterActivity.REQUEST_TAKE_FRONT_PHOTO)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
