/*
 * Static logging and toast helpers under the "Consumer APP" tag, each feeding setLog with a level.
 * setLog replaces empty text with "error" and writes to logcat only for WARNING; other levels land
 * in an empty branch. Toast helpers show the message first, then log it at INFORMATION.
 */
package com.talnono.consumer.utils

import android.content.Context
import android.util.Log
import android.widget.Toast

object Logger {
    @JvmStatic
    fun setLog(message: String, logEnum: LogEnum) {
        val log = if (isValidString(message)) message else "error"
        when (logEnum) {
            LogEnum.WARNING -> Log.w("Consumer APP", log)
            else -> {
            }
        }
    }

    @JvmStatic
    fun isValidString(dataString: String?): Boolean {
        return dataString != null && !dataString.isEmpty()
    }

    @JvmStatic
    fun debugLog(message: String) {
        setLog(message, LogEnum.DEBUG)
    }

    @JvmStatic
    fun errorLog(message: String) {
        setLog(message, LogEnum.ERROR)
    }

    @JvmStatic
    fun informationLog(message: String) {
        setLog(message, LogEnum.INFORMATION)
    }

    @JvmStatic
    fun shortToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        setLog(message, LogEnum.INFORMATION)
    }

    @JvmStatic
    fun longToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        setLog(message, LogEnum.INFORMATION)
    }

    @JvmStatic
    fun showToast(context: Context, message: String, isShortTime: Boolean) {
        // isShortTime true maps to LENGTH_SHORT, false to LENGTH_LONG.
        Toast.makeText(context, message, if (!isShortTime) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        setLog(message, LogEnum.INFORMATION)
    }

    enum class LogEnum {
        DEBUG,
        INFORMATION,
        ERROR,
        VERBOSE,
        WARNING
    }
}
