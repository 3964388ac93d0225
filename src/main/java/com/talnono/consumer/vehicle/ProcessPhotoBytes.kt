/*
 * Loads the photo at its file path, stamps the current date, rotates it and returns encoded bytes.
 */
package com.talnono.consumer.vehicle

import android.graphics.BitmapFactory

import com.talnono.consumer.model.ModelImageUpload
import com.talnono.consumer.utils.AppUtils

fun VehicleRegisterActivity.processPhotoBytes(modelImageUpload: ModelImageUpload): ByteArray? {
    // Stays null when any step throws, since the exception is only printed, so callers must handle
    // a null result.
    var byte: ByteArray? = null
    try {
        val bitmap = BitmapFactory.decodeFile(modelImageUpload.image_Path)
        val bitmap1 = drawTextToBitmap(this,
            bitmap,
            "Date - " + AppUtils.getDateTimes()
        )
        val bitmap2 = imageRotate(modelImageUpload.image_Path, bitmap1)
        byte = AppUtils.convertImageToByte(bitmap2, this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return byte
}
