package com.talnono.consumer.login

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears the stored preferences, opens Splashactivity in a fresh task and
 * finishes the dashboard's task affinity.
 */
internal suspend fun ActivityDashboard.performLogout() {
    withContext(Dispatchers.Main) {

        // Cleared before the splash starts so it reads an empty store.
        sharedPreferencesUtil?.clearPreferences()
        val intent = Intent(this@performLogout, Splashactivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK, and the pair makes the splash screen the
        // root of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAffinity()
    }
}
