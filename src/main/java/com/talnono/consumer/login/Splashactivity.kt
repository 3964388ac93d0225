/*
 * Shows a splash screen with a sliding truck animation and, 3.5 seconds later, opens the dashboard
 * or the login/signup screen according to the stored login flag, then closes itself. onCreate sets
 * light mode, the status bar colour and the saved language, initialises Firebase and schedules the
 * hand-off; onDestroy cancels a hand-off still pending.
 */
package com.talnono.consumer.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivitySplashBinding
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.SharedPreferencesUtil

class Splashactivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private var handler: Handler? = null
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null

    /**
     * Delay in milliseconds before leaving the splash.
     */
    private val SPLASH_DISPLAY_LENGHT = 3500
    var context: Context = this

    private fun callMainActivity() {
        handler = Handler()
        // Handler() uses the looper of the calling thread, here the main thread from onCreate, so
        // the routing runs on the UI thread.
        handler!!.postDelayed(
            { invokeCallMainActivity(this) },
            SPLASH_DISPLAY_LENGHT.toLong()
        )
    }

    companion object {
        private fun invokeCallMainActivity(splashactivity: Splashactivity) {
            // Without the preferences helper, or when KEY_LOGIN_STATUS is false or unset,
            // login/signup opens; only a stored true opens the dashboard.
            if (splashactivity.sharedPreferencesUtil == null || !splashactivity.sharedPreferencesUtil!!.fetchSharedPreferenesBoolean(
                    "KEY_LOGIN_STATUS", false
                )
            ) {
                splashactivity.startActivity(
                    Intent(splashactivity, ActivityLoginSignup::class.java)
                )
            } else {
                splashactivity.startActivity(
                    Intent(splashactivity, ActivityDashboard::class.java)
                )
            }
            // Finishing drops the splash from the back stack, so Back from the next screen does
            // not return here.
            splashactivity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // statusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        super.onCreate(savedInstanceState)

        // Setting initial language
        AppUtils.setLanguage(this)
        binding = ActivitySplashBinding.inflate(layoutInflater)

        setContentView(binding.root)

        sharedPreferencesUtil = SharedPreferencesUtil(this)
        sharedPreferencesUtil!!.fetchSharedPreferenesString(
            "KEY_LANGUAGE", "en"
        )

        //starting firebase project
        try {
            val firebaseOptions =
                FirebaseOptions.Builder().setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
                    .setApiKey("YOUR_FIREBASE_API_KEY").setProjectId("YOUR_FIREBASE_PROJECT_ID")
                    .build()

            // Any failure here is only printed; the splash still goes on to the hand-off.
            FirebaseApp.initializeApp(this, firebaseOptions)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val myanim =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide)

        binding.ivTruck.startAnimation(myanim)
        // After a delay this activity is finished and the next screen is started
        callMainActivity()
    }

    override fun onDestroy() {
        // A null token removes every pending callback, so a splash destroyed within the delay
        // never starts the next screen.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
