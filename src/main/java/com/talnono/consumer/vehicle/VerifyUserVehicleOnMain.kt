/*
 * Runs on the main thread, where it hides the mobile row and then checks that the three capture
 * flags add up to 3. If they do and the device has internet, it shows the progress dialog and
 * uploads list_imgs. Otherwise a snackbar reports the missing connection or the missing photos.
 */
package com.talnono.consumer.vehicle

import android.view.View

import com.talnono.consumer.R
import com.talnono.consumer.utils.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VehicleRegisterActivity.verifyUserVehicleOnMain() =
        withContext(Dispatchers.Main) {
            binding.lnrMobile.visibility = View.GONE

            // All three photos (side, front, plate) must be captured before uploading
            if (capture_side + capture_front + capture_plate == 3) {
                // The progress dialog is shown only after connectivity passes, so an offline
                // attempt never shows it.
                if (AppUtils.isInternetAvailable(applicationContext)) {
                    progressDialog.show()
                    uploadPhoto(list_imgs)
                } else {
                    AppUtils.shortSnackBar(this@verifyUserVehicleOnMain, getString(R.string.str_internet_connection))
                }
            } else {
                AppUtils.shortSnackBar(this@verifyUserVehicleOnMain, getString(R.string.str_capture_all_photo))
            }
        }
