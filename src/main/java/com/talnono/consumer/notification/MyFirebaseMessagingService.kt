/*
 * Receives push messages and turns each message's data payload into a JSON object. It passes that
 * object to a new NotificationUtils for display. On a new registration token it saves the token
 * under regId in the USER preferences and then calls sendRegistrationToServer.
 */
package com.talnono.consumer.notification

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private var notificationUtils: NotificationUtils? = null

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only handleDataMessage is inside the try, and its exceptions are swallowed, so a bad
        // payload ends quietly without stopping the service.
        val jsonObject = JSONObject(remoteMessage.data)
        try {
            handleDataMessage(jsonObject)
        } catch (e: Exception) {
            // A message that cannot be shown is ignored.
        }

    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        storeRegIdInPref(s)
        sendRegistrationToServer(s)
    }

    // The token is only kept locally.
    private fun sendRegistrationToServer(token: String?) {

    }

    private fun handleDataMessage(jsonObject: JSONObject) {
        showNotificationMessage(applicationContext, jsonObject)
    }

    private fun showNotificationMessage(context: Context, jsonObject: JSONObject) {
        notificationUtils = NotificationUtils(context)
        notificationUtils!!.showNotificationMessage(jsonObject)

    }

    private fun storeRegIdInPref(token: String?) {
        // Mode 0 is MODE_PRIVATE; apply writes to disk asynchronously.
        val pref = getSharedPreferences("USER", 0)
        val editor = pref.edit()
        editor.putString("regId", token)
        editor.apply()
    }

}
