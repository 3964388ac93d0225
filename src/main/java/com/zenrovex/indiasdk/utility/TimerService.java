/*
 * Starts a fifteen-minute countdown that ticks once a second as soon as the service is created,
 * and cancels it when the service is destroyed. Binding is not supported, because onBind returns
 * null.
 */
package com.zenrovex.indiasdk.utility;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimerService extends Service {
    Intent countdownIntent = new Intent("your_package_name.countdown_br");
    CountDownTimer countDownTimer = null;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();


        // 900000 ms is fifteen minutes and 1000 ms is the tick interval. For example, with 125000
        // ms left a tick formats 02:05 (2 minutes, and 125 % 60 = 5 seconds).
        countDownTimer = new CountDownTimer(900000, 1000) {
            @Override
            public void onTick(long millisecondsUntilDone) {

                // The formatted mm:ss value is computed but not used.
                String hms = String.format(Locale.getDefault(),"%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisecondsUntilDone) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisecondsUntilDone) % 60);
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start(); //Start timer
    }

    @Override
    public void onDestroy() {
        // Cancelling stops any further ticks once the service goes away.
        countDownTimer.cancel();
        super.onDestroy();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
