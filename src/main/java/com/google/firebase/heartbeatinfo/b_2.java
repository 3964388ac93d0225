package com.google.firebase.heartbeatinfo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * Helpers a code shrinker outlined from NotificationUtils: the app's notification channel, looked
 * up, made and set up. The id is the one NotificationUtils builds its notifications on.
 */
public final class b_2 {
    private static final String CHANNEL_ID = "com.Pluss_mahamining";

    private b_2() {
    }

    /** The app's channel, or null while it has not been created. */
    public static NotificationChannel A(NotificationManager manager) {
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    /** A new channel under the app's id, high importance so messages pop up. */
    public static NotificationChannel a() {
        return new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Lights and vibration on, the message shown on the lock screen. */
    public static void n(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
    }

    /** Left by the shrinker; nothing to do. */
    public static void m() {
    }
}
