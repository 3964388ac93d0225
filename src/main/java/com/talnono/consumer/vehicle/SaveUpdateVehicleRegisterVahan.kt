/*
 * This is a suspending extension on VehicleRegisterActivity that handles a save or update result.
 * It shows the model's statusCode in a short snackbar, then triggers back navigation to leave the
 * screen.
 */
package com.talnono.consumer.vehicle

import com.talnono.consumer.model.SaveUpdateVehicleRegisterWrapperModel
import com.talnono.consumer.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VehicleRegisterActivity.saveUpdateVehicleRegisterVahan(model: SaveUpdateVehicleRegisterWrapperModel) {
    // The snackbar and back dispatch touch the UI, so they are switched onto the main thread
    // whatever dispatcher the caller used.
    withContext(Dispatchers.Main) {
        AppUtils.shortSnackBar(this@saveUpdateVehicleRegisterVahan, model.statusCode)
        onBackPressedDispatcher.onBackPressed()
    }
}
