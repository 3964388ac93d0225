/*
 * Stores the application context in a static companion property when the process starts, so code
 * without a Context can reach it.
 */
package com.talnono.consumer.utils

import android.app.Application
import android.content.Context

class AppApplication : Application() {
    companion object {
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }
}
