/*
 * Turns a parsed push payload into a system notification. showNotificationMessage copies fields
 * from the JSON into this instance's properties and, for NotificationId 1 or 2, calls
 * createNotification. That method reads the same properties to build an intent to
 * ActivityNotification, bumps the notCount badge counter in the Badgh preferences and posts the
 * notification. Each content PendingIntent takes its request code from the companion counter i,
 * while the notification id is random.
 */
package com.talnono.consumer.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.heartbeatinfo.b_2
import com.talnono.consumer.R
import java.util.Random
import org.json.JSONObject

class NotificationUtils(private val mContext: Context) {
    var notificationManager: NotificationManager? = null
    /**
     * Set from the payload's NotificationId. The values 1 and 2 decide which extras the tap intent
     * carries, and createNotification is reached only with one of them.
     */
    var notificationid = 0
    var title = ""
    var description = ""
    var cmpt_id = ""
    var sender = ""
    var str_date = ""

    // Shows a notification with text only.
    private fun createNotification(title: String) {
        // Notification id in 0..999; two posts that draw the same number replace each other in the
        // shade.
        val aId = Random().nextInt(1000)
        if (notificationManager == null) notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val icon16x16 = R.mipmap.ic_launcher
        val res_id = R.drawable.vtr_my_vehicles

        val bundle: Bundle
        val mNotifyBuilder: NotificationCompat.Builder
        var intent: Intent? = null
        // Type 1 carries the full message for display. Type 2 carries only the complaint id under
        // TokenNo, though title, sender, message and time were still read.
        if (notificationid == 1) {
            intent = Intent(mContext, ActivityNotification::class.java)
            intent.putExtra("From", "1")
            intent.putExtra("NotificationId", "" + notificationid)
            intent.putExtra("Description", "" + description)
            intent.putExtra("Title", "" + title)
            intent.putExtra("Date", "" + str_date)
            intent.putExtra("Sender", "" + sender)
        } else if (notificationid == 2) {
            intent = Intent(mContext, ActivityNotification::class.java)
            intent.putExtra("From", "1")
            intent.putExtra("TokenNo", "" + cmpt_id)
        }
        // Increment the notification count to display the badge
        val pref = mContext.getSharedPreferences("Badgh", 0)
        // Read, add one and write back: a stored 4 becomes 5, and a missing key starts from 0.
        val count = pref.getInt("notCount", 0)
        val editor = mContext.getSharedPreferences("Badgh", 0).edit()
        editor.putInt("notCount", count + 1)
        editor.apply()

        bundle = Bundle()
        intent?.putExtras(bundle)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Whether this block runs depends on the result of b_2.A. When it runs, the channel
            // gets its description and vibration pattern before it is registered.
            if (b_2.A(notificationManager!!) == null) {
                b_2.m()
                val chan = b_2.a()
                chan.description = description
                b_2.n(chan)
                val mVibratePattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                chan.vibrationPattern = mVibratePattern
                notificationManager!!.createNotificationChannel(chan)
            }
            mNotifyBuilder = NotificationCompat.Builder(mContext, "com.Pluss_mahamining")
            // intent is non-null here because only types 1 and 2 reach this method.
            intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The request code changes on every call, so FLAG_UPDATE_CURRENT does not overwrite
            // the extras of a PendingIntent still held by an earlier notification. Android 12 and
            // later refuse a PendingIntent that does not say whether it is mutable.
            val contentIntent = PendingIntent.getActivity(mContext, i, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            i++
            mNotifyBuilder.setContentTitle(title).setSmallIcon(res_id)
                    .setContentText(mContext.getString(R.string.app_name)).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
                    .setContentIntent(contentIntent).setTicker(title).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, icon16x16)).setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
        } else {
            // Below Android 8 there are no channels, so the builder takes no channel id, and
            // priority HIGH sets how intrusive the notification is.
            mNotifyBuilder = NotificationCompat.Builder(mContext)
            intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val contentIntent = PendingIntent.getActivity(mContext, i, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            i++
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            mNotifyBuilder.setContentTitle(title).setSmallIcon(res_id)
                    .setContentText(mContext.getString(R.string.app_name)).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
                    .setContentIntent(contentIntent).setTicker(title).setSound(defaultSoundUri)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, icon16x16)).setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)).priority = Notification.PRIORITY_HIGH
        }
        val notification = mNotifyBuilder.build()
        // This assignment replaces the DEFAULT_ALL flags given to the builder with vibration and
        // lights only.
        notification.defaults = Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
        notificationManager!!.notify(aId, notification)
    }

    fun showNotificationMessage(jsonObject: JSONObject) {
        try {
            // The data values are strings, and getInt parses them, so "2" yields 2. A missing or
            // non-numeric value throws and is caught below, and nothing is shown.
            notificationid = jsonObject.getInt("NotificationId")
            if (notificationid == 1 || notificationid == 2) {
                title = jsonObject.getString("Title")
                sender = jsonObject.getString("Sender")
                description = jsonObject.getString("message")
                str_date = jsonObject.getString("time")
                if (notificationid == 2) {
                    cmpt_id = jsonObject.getString("complaintID")
                }
                createNotification(title)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The counter lives in the companion, so it is shared by every NotificationUtils in the
     * process and starts again at 0 when the process restarts.
     */
    companion object {
        // Request code for the next content PendingIntent
        var i = 0
    }

}
