/*
 * Settings screen whose back arrow, back key and back gesture each finish it and reopen
 * ActivityDashboard. Its language row opens a full-screen dialog with English, Marathi and Hindi
 * options. The dialog pre-selects the code stored under KEY_LANGUAGE, and as soon as a radio
 * changes it saves the new code and calls AppUtils.setLanguage. On Next it saves the checked code
 * again and restarts this activity so its views are inflated anew. Click handling lives in
 * companion functions that take the activity as a parameter.
 */
package com.talnono.consumer.others

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivitySettingBinding
import com.talnono.consumer.login.ActivityDashboard
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.SharedPreferencesUtil

class ActivitySetting : AppCompatActivity() {

    private lateinit var binding: ActivitySettingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.header.imgFilter.visibility = View.GONE
        binding.header.tvToolbarTitle.text = getString(R.string.str_setting)

        binding.header.imgBack.setOnClickListener {
            onBackArrowClick(this, it)
        }

        binding.linearChangeLanguage.setOnClickListener {
            onLanguageRowClick(this, it)
        }

        // Back presses routed through the dispatcher are handled by this callback, which is
        // enabled from creation and sends the user to the dashboard.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     * On the back key the activity finishes, reopens the dashboard and returns true so the system
     * does not also process the key; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            val intent = Intent(this, ActivityDashboard::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        return if (keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // The dispatcher runs onBackPressedCallback, which opens the dashboard.
        onBackPressedDispatcher.onBackPressed()
        finish()
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            val intent = Intent(this@ActivitySetting, ActivityDashboard::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

    }

    fun openLanguageDialog() {
        val dialog = Dialog(this, R.style.full_screen_dialog)
        // Because the dialog is not cancelable, it closes only through Next.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_language)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.animation
        dialog.setCancelable(false)
        val btnNext = dialog.findViewById(R.id.btn_next) as TextView
        val radioGroup = dialog.findViewById(R.id.radio_group) as RadioGroup
        val rdo_english = dialog.findViewById(R.id.rdo_english) as RadioButton
        val rdo_marathi = dialog.findViewById(R.id.rdo_marathi) as RadioButton
        val rdo_hindi = dialog.findViewById(R.id.rdo_hindi) as RadioButton
        // Falls back to "en" when nothing is stored. Any stored code other than en, mr or hi
        // leaves every radio unchecked.
        val language = SharedPreferencesUtil(this).fetchSharedPreferenesString("KEY_LANGUAGE", "en")

        if (language.equals("en")) {
            rdo_english.isChecked = true
        } else if (language.equals("mr")) {
            rdo_marathi.isChecked = true
        } else if (language.equals("hi")) {
            rdo_hindi.isChecked = true
        }

        // The listener is attached after the pre-check, so setting the stored choice does not fire
        // a save; from here on, each tap saves and applies the language at once.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onLanguageChecked(this, group, checkedId)
        }

        if (!dialog.isShowing) {
            dialog.show()
        }

        btnNext.setOnClickListener {
            onDialogNextClick(dialog, rdo_english, this, rdo_hindi, rdo_marathi, it)
        }
    }


    companion object {

        @JvmStatic fun onBackArrowClick(setting: ActivitySetting, it: Any) {
            setting.finish()
            // NEW_TASK with CLEAR_TOP clears the activities above an existing dashboard in the
            // task instead of stacking another copy.
            val intent = Intent(setting, ActivityDashboard::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            setting.startActivity(intent)
        }

        @JvmStatic fun onLanguageRowClick(setting: ActivitySetting, it: Any) {
            setting.openLanguageDialog()
        }

        /**
         * A checkedId other than the three radio ids leaves the preference untouched.
         */
        @JvmStatic fun onLanguageChecked(setting: ActivitySetting, group: RadioGroup?, checkedId: Int) {
            if (checkedId == R.id.rdo_english) {
                SharedPreferencesUtil(setting).saveSharedPreferencesString("KEY_LANGUAGE", "en")
                AppUtils.setLanguage(setting)
            } else if (checkedId == R.id.rdo_hindi) {
                SharedPreferencesUtil(setting).saveSharedPreferencesString("KEY_LANGUAGE", "hi")
                AppUtils.setLanguage(setting)
            } else if (checkedId == R.id.rdo_marathi) {
                SharedPreferencesUtil(setting).saveSharedPreferencesString("KEY_LANGUAGE", "mr")
                AppUtils.setLanguage(setting)
            }
        }

        @JvmStatic fun onDialogNextClick(dialog: Dialog, rdo_english: RadioButton, setting: ActivitySetting, rdo_hindi: RadioButton, rdo_marathi: RadioButton, it: View?) {
            dialog.dismiss()
            // The checks run in English, Hindi, Marathi order. At most one radio in the group is
            // checked, so the order only matters when none is, and then nothing is saved.
            if (rdo_english.isChecked) {
                SharedPreferencesUtil(setting).saveSharedPreferencesString("KEY_LANGUAGE", "en")
                AppUtils.setLanguage(setting)
            } else if (rdo_hindi.isChecked) {
                SharedPreferencesUtil(setting).saveSharedPreferencesString("KEY_LANGUAGE", "hi")
                AppUtils.setLanguage(setting)
            } else if (rdo_marathi.isChecked) {
                SharedPreferencesUtil(setting).saveSharedPreferencesString("KEY_LANGUAGE", "mr")
                AppUtils.setLanguage(setting)
            }

            // Starting a fresh ActivitySetting and finishing this one rebuilds the screen, so its
            // strings load under the language just applied.
            val intent = Intent(setting, ActivitySetting::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            setting.startActivity(intent)
            setting.finish()

        }
    }
}
