package com.talnono.consumer.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer

/**
 * Draws text as a Code 128 barcode (black bars on white) of the given size in pixels.
 */
object BarcodeEncoder {
    fun genBarcode128(text: String, width: Int, height: Int): Bitmap {
        val matrix = Code128Writer().encode(text, BarcodeFormat.CODE_128, width, height)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
