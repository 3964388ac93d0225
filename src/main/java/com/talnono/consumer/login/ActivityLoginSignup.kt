/*
 * Drives a mobile-number login and sign-up screen. One layout holds the login form, the sign-up
 * form and the OTP boxes, and they are shown or hidden as the user moves on. Every server call
 * goes through request, which runs it off the main thread behind the progress dialog. sendOtp and
 * submitSignUpForm open the OTP boxes and start a countdown, and verifyOtp stores the session
 * through saveLogin. The number the key went to is kept in mobileNo, which resend and verify
 * reuse, and relaunch resets all of this by opening a fresh copy of the screen.
 */
package com.talnono.consumer.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityLoginSignupBinding
import com.talnono.consumer.model.GetOTPResponse
import com.talnono.consumer.model.VerifyOTPResponse
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.Constants
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.retrofit.ApiClient
import com.talnono.retrofit.ApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * Log in with the mobile number and the 5-digit OTP (key) sent to it, or sign up with name, e-mail
 * and mobile number first. A verified login stores the user's ids and tokens and opens the
 * dashboard.
 */
class ActivityLoginSignup : AppCompatActivity() {

    lateinit var binding: ActivityLoginSignupBinding
    lateinit var progressDialog: Dialog
    private lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    /** While true the OTP boxes move focus on as digits are typed and back as they are cleared. */
    var changevalue = false

    /** Resends asked for so far; ResendTimer offers another only while it is below 2. */
    var resend_flag = 0
    /**
     * The one running countdown. Each new one cancels it first, and it is cancelled on leaving so
     * it cannot tick into a finished screen.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set only once a key has actually been sent, so resend and verify use the number the key went
     * to, not whatever the field now holds.
     */
    private var mobileNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before inflation, so whatever language it sets is in place when the layout's
        // texts are loaded.
        AppUtils.setLanguage(this)
        binding = ActivityLoginSignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        progressDialog = ProgressDialogs.progressDialog(this)

        // Only the login form starts visible. The sign-up form, the OTP boxes and the sign-up Get
        // OTP button appear as the flow reaches them.
        binding.lnrSignup.visibility = View.GONE
        binding.lnrOtp.visibility = View.GONE
        binding.btnSignupGetOTP.visibility = View.GONE

        binding.btnGetOTP.setOnClickListener(LoginSignupClickListener(this, 0))
        binding.txtLogin.setOnClickListener(LoginSignupClickListener(this, 1))
        binding.tvSignUp.setOnClickListener(LoginSignupClickListener(this, 2))
        binding.btnSignupGetOTP.setOnClickListener(LoginSignupClickListener(this, 3))
        binding.tvSignInLink.setOnClickListener(LoginSignupClickListener(this, 4))
        binding.btnLogin.setOnClickListener(LoginSignupClickListener(this, 5))
        binding.btnSignup.setOnClickListener(LoginSignupClickListener(this, 6))
        binding.txtResend.setOnClickListener(LoginSignupClickListener(this, 7))
        binding.cardLanguage.setOnClickListener { openLanguageDialog() }

        binding.num1?.addTextChangedListener(OtpNum1Watcher(this))
        binding.num2?.addTextChangedListener(OtpNum2Watcher(this))
        binding.num3?.addTextChangedListener(OtpNum3Watcher(this))
        binding.num4?.addTextChangedListener(OtpNum4Watcher(this))
        binding.num5?.addTextChangedListener(ActivityLoginSignupTextWatcher(this))
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    fun hideKeyboard() {
        // With nothing focused, the root's window token still identifies this window, so the
        // keyboard can be hidden either way.
        val view = currentFocus ?: binding.root
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A new interface instance is made for each call; the !! throws if ApiClient gives no client.
     */
    private fun api(): ApiInterface =
        ApiClient.getClient(this, Constants.url(Constants.MAIN_URL1))!!.create(ApiInterface::class.java)

    /**
     * ANDROID_ID is sent as the device key, falling back to an empty string when the platform
     * returns null.
     */
    private fun deviceKey(): String =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The mobile number typed, or null after showing why it is refused. */
    private fun validMobile(): String? {
        val mobile = binding.editTextMobileNo.text.toString().trim()
        if (mobile.isEmpty()) {
            AppUtils.shortSnackBar(this, getString(R.string.str_plz_eneter_mobile))
            return null
        }
        // The number must be exactly ten characters and accepted by AppUtils.isValidMobile; for
        // example "98765" fails on length before that check runs.
        if (mobile.length != 10 || !AppUtils.isValidMobile(mobile)) {
            AppUtils.shortSnackBar(this, getString(R.string.str_plz_eneter_valid_mobile))
            return null
        }
        return mobile
    }

    /** Runs the call off the main thread and hands its response (null on failure) back on it. */
    private fun <T> request(call: Call<T>, onResponse: (Response<T>?) -> Unit) {
        // Without a connection nothing is sent and onResponse is never called, so callers must not
        // wait on it.
        if (!AppUtils.isInternetAvailable(this)) {
            AppUtils.shortSnackBar(this, getString(R.string.snackbar_internet_connection))
            return
        }
        progressDialog.show()
        lifecycleScope.launch {
            // execute() blocks, so it runs on the IO dispatcher. Any exception, network or
            // parsing, becomes a null response that callers treat as failure.
            val response = try {
                withContext(Dispatchers.IO) { call.execute() }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Both steps run on the main thread, where lifecycleScope resumes; the dialog is
            // closed before the callback runs.
            progressDialog.dismiss()
            onResponse(response)
        }
    }

    /** Asks the server to send the key to [mobile]; on success the OTP boxes open and [next] counts down. */
    private fun sendOtp(call: Call<GetOTPResponse?>, mobile: String, next: CountDownTimer) {
        request(call) { response ->
            val body = response?.body()
            // Success needs status "200" as a string and a non-empty responseData. A 200 with
            // empty data still falls through to the generic message.
            if (body != null && body.statusCode == "200" && !body.responseData.isNullOrEmpty()) {
                mobileNo = mobile
                showOtpBoxes()
                timer?.cancel()
                // start() returns the same timer, so the field holds the countdown now running.
                // The old one was cancelled, so two never tick at once.
                timer = next.start()
                AppUtils.shortSnackBar(this, getString(R.string.str_otp_sent_successfully))
            } else if (body != null && body.statusCode == "404") {
                AppUtils.shortSnackBar(this, getString(R.string.str_sign_up_first))
            } else {
                AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
            }
        }
    }

    private fun showOtpBoxes() {
        binding.lnrOtp.visibility = View.VISIBLE
        binding.txtOtp.text = "${getString(R.string.str_enter_sended_otp)} $mobileNo"
        // The number is locked while a key is pending, since verify and resend use mobileNo, not
        // the field.
        binding.editTextMobileNo.isEnabled = false
        binding.btnGetOTP.visibility = View.GONE
        binding.lnrSignup.visibility = View.GONE
        clearOtpBoxes()
        binding.num1?.requestFocus()
    }

    private fun clearOtpBoxes() {
        // changevalue is off while the boxes are emptied, so the watchers don't move focus as each
        // box clears. It is switched back on afterwards for typing.
        changevalue = false
        listOf(binding.num1, binding.num2, binding.num3, binding.num4, binding.num5)
            .forEach { it?.setText("") }
        changevalue = true
    }

    /**
     * Joins the five boxes' trimmed texts in order; "1","2","3","4","5" gives "12345". verifyOtp
     * then needs exactly five characters, one per box.
     */
    private fun typedOtp(): String =
        listOf(binding.num1, binding.num2, binding.num3, binding.num4, binding.num5)
            .joinToString("") { it?.text.toString().trim() }

    private fun verifyOtp() {
        val otp = typedOtp()
        if (otp.length != 5) {
            AppUtils.shortSnackBar(this, getString(R.string.str_plz_enter_valid_otp))
            return
        }
        hideKeyboard()
        // The app's version name goes with the key; if it can't be read, an empty string is sent.
        val version = try {
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
        // The push token, where MyFirebaseMessagingService stores it.
        val registrationId = getSharedPreferences("USER", 0).getString("regId", "")
        request(api().get_VerifyOTP(mobileNo, otp, version, registrationId, "1")) { response ->
            val body = response?.body()
            // appDataModel must be non-empty here because saveLogin reads its first element.
            if (body != null && body.statusCode == "200" && !body.appDataModel.isNullOrEmpty()) {
                saveLogin(body)
                AppUtils.shortToast(this, getString(R.string.str_logged_in_success))
                timer?.cancel()
                val intent = Intent(this, ActivityDashboard::class.java)
                // NEW_TASK with CLEAR_TASK drops this screen and anything under it, so Back from
                // the dashboard does not return to login.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
            } else {
                // A wrong key empties the boxes and refocuses the first one, keeping the same
                // number and countdown.
                clearOtpBoxes()
                binding.num1?.requestFocus()
                AppUtils.shortSnackBar(this, getString(R.string.str_invalid_key))
            }
        }
    }

    /** Stores what the rest of the app reads about the logged-in consumer. */
    private fun saveLogin(body: VerifyOTPResponse) {
        val app = body.appDataModel[0]
        val pref = sharedPreferencesUtil
        pref.saveSharedPreferencesInteger(SharedPreferencesUtil.KEY_USER_ID, app.userId)
        pref.saveSharedPreferencesInteger(SharedPreferencesUtil.KEY_CONSUMER_ID, app.consumerId)
        // The login session's id, which the device report and logout send as the app id.
        val appId = body.vehicleDataModel?.firstOrNull()?.appId ?: 0
        pref.saveSharedPreferencesString(SharedPreferencesUtil.KEY_APP_ID, appId.toString())
        pref.saveSharedPreferencesString(SharedPreferencesUtil.KEY_MOBILE, mobileNo)
        // Tokens are written only when the response has them; a missing access or refresh string
        // is stored as an empty string.
        body.tokenDataModel?.let { token ->
            pref.saveSharedPreferencesString(SharedPreferencesUtil.KEY_ACCESS_TOKEN, token.accessToken ?: "")
            pref.saveSharedPreferencesString(SharedPreferencesUtil.KEY_REFRESH_TOKEN, token.refreshToken?.tokenString ?: "")
        }
        // With no profile record, the name is stored empty and the profile counts as incomplete.
        val profile = body.completeProfile?.firstOrNull()
        pref.saveSharedPreferencesString(SharedPreferencesUtil.KEY_NAME, profile?.name ?: "")
        pref.saveSharedPreferencesBoolean(SharedPreferencesUtil.KEY_IS_COMPLETE, profile?.isCompleteDetails ?: false)
        // The login flag is written last, after every other value is in place.
        pref.saveSharedPreferencesBoolean(SharedPreferencesUtil.KEY_LOGIN_STATUS, true)
    }

    private fun relaunch() {
        timer?.cancel()
        // A fresh instance starts with every field at its default, which is how the flow, the
        // resend count and the number are reset.
        startActivity(Intent(this, ActivityLoginSignup::class.java))
        finish()
    }

    fun openLanguageDialog() {
        val dialog = Dialog(this, R.style.full_screen_dialog)
        // Back can't close it; only Next does, and Next also reopens the screen.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_language)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.animation
        val btnNext = dialog.findViewById(R.id.btn_next) as TextView
        val radioGroup = dialog.findViewById(R.id.radio_group) as RadioGroup
        val rdoEnglish = dialog.findViewById(R.id.rdo_english) as RadioButton
        val rdoMarathi = dialog.findViewById(R.id.rdo_marathi) as RadioButton
        val rdoHindi = dialog.findViewById(R.id.rdo_hindi) as RadioButton
        // Only en, mr and hi check a button; any other stored value opens the dialog with none
        // checked.
        when (sharedPreferencesUtil.fetchSharedPreferenesString("KEY_LANGUAGE", "en")) {
            "en" -> rdoEnglish.isChecked = true
            "mr" -> rdoMarathi.isChecked = true
            "hi" -> rdoHindi.isChecked = true
        }
        // The listener is attached after the pre-check, so opening the dialog does not save the
        // language again.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onLanguageSelected(this, group, checkedId)
        }
        btnNext.setOnClickListener {
            onLanguageConfirmed(dialog, rdoEnglish, this, rdoHindi, rdoMarathi, it)
        }
        dialog.show()
    }

    companion object {

        /** Get OTP on the login form: the number must be registered. */
        @JvmStatic
        fun onVerifyMobileClick(signup: ActivityLoginSignup, view: View?) {
            val mobile = signup.validMobile() ?: return
            signup.hideKeyboard()
            // A fresh request starts the resend allowance over.
            signup.resend_flag = 0
            signup.sendOtp(
                signup.api().verify_mobile_number(mobile, signup.deviceKey(), "1"),
                mobile, ActivityLoginSignupVerifyTimer(signup)
            )
        }

        /** "Change mobile number": starts the login again. */
        @JvmStatic
        fun relaunchLoginFromResend(signup: ActivityLoginSignup, view: View?) {
            signup.relaunch()
        }

        @JvmStatic
        fun showSignUpForm(signup: ActivityLoginSignup, view: View?) {
            signup.binding.lnrSignup.visibility = View.VISIBLE
            signup.binding.btnSignup.visibility = View.VISIBLE
            // Sign-up starts with its own submit button. The sign-up Get OTP button shows only
            // after a 409 reply says the number is already registered.
            signup.binding.btnSignupGetOTP.visibility = View.GONE
            signup.binding.lnrLogin.visibility = View.GONE
            signup.binding.btnGetOTP.visibility = View.GONE
        }

        /** Get OTP on the sign-up form of a number already registered: sends its login key. */
        @JvmStatic
        fun onOkOtpClick(signup: ActivityLoginSignup, view: View?) {
            val mobile = signup.validMobile() ?: return
            signup.resend_flag = 0
            signup.sendOtp(
                signup.api().get_OTPForLogin(mobile, signup.deviceKey(), "1"),
                mobile, ActivityLoginSignupGenerateOtpTimer(signup)
            )
        }

        /** "Already have a login": back to the login form. */
        @JvmStatic
        fun relaunchLoginFromSignIn(signup: ActivityLoginSignup, view: View?) {
            signup.relaunch()
        }

        @JvmStatic
        fun onSubmitOtpClick(signup: ActivityLoginSignup, view: View?) {
            signup.verifyOtp()
        }

        @JvmStatic
        fun submitSignUpForm(signup: ActivityLoginSignup, view: View?) {
            val name = signup.binding.editTextName.text.toString().trim()
            val email = signup.binding.editEmailId.text.toString().trim()
            if (name.isEmpty()) {
                AppUtils.shortSnackBar(signup, signup.getString(R.string.str_plz_entr_name))
                return
            }
            if (email.isEmpty()) {
                AppUtils.shortSnackBar(signup, signup.getString(R.string.str_plz_eneter_email))
                return
            }
            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                AppUtils.shortSnackBar(signup, signup.getString(R.string.str_enter_valid_email))
                return
            }
            // The number is checked last, after name and e-mail, so only one message shows at a
            // time.
            val mobile = signup.validMobile() ?: return
            signup.hideKeyboard()
            val body = JsonObject()
            body.addProperty("name", name)
            body.addProperty("emailId", email)
            body.addProperty("mobileNo", mobile)
            signup.request(signup.api().signUp_User(body)) { response ->
                val res = response?.body()
                // Success needs status 200 and responseData.isSuccess true; the server's message
                // is shown when it sends one.
                if (res != null && res.statusCode == "200" && res.responseData?.isSuccess == true) {
                    // The account exists now and the server has sent its first login key.
                    AppUtils.shortSnackBar(signup, res.responseData.msg ?: signup.getString(R.string.str_success))
                    signup.mobileNo = mobile
                    signup.resend_flag = 0
                    signup.showOtpBoxes()
                    signup.timer?.cancel()
                    signup.timer = ActivityLoginSignupSignUpTimer(signup).start()
                } else if (res?.responseData != null && !res.responseData.isSuccess && res.statusCode == "409") {
                    // Registered before: the form's Get OTP logs in with that number instead.
                    AppUtils.shortSnackBar(signup, signup.getString(R.string.str_mobile_already_registered))
                    signup.binding.btnSignup.visibility = View.GONE
                    signup.binding.btnSignupGetOTP.visibility = View.VISIBLE
                } else if (res != null && !res.statusMessage.isNullOrEmpty()) {
                    AppUtils.shortSnackBar(signup, res.statusMessage)
                } else {
                    AppUtils.shortSnackBar(signup, signup.getString(R.string.str_something_went_wrong))
                }
            }
        }

        /** Sends the key again, at most twice; ResendTimer hides the link after the second. */
        @JvmStatic
        fun onResendOtpClick(signup: ActivityLoginSignup, view: View?) {
            // resend_flag counts up before the call, so a resend that fails still uses up one of
            // the two. For example, after two resends it is 2 and further taps do nothing.
            if (signup.resend_flag >= 2 || signup.mobileNo.isEmpty()) {
                return
            }
            signup.resend_flag++
            signup.sendOtp(
                signup.api().get_OTPForLogin(signup.mobileNo, signup.deviceKey(), "1"),
                signup.mobileNo, ResendTimer(signup)
            )
        }

        /** Saves and applies the language as soon as it is checked. */
        @JvmStatic
        fun onLanguageSelected(signup: ActivityLoginSignup, group: RadioGroup?, checkedId: Int) {
            // Any other id returns before anything is saved.
            val language = when (checkedId) {
                R.id.rdo_english -> "en"
                R.id.rdo_hindi -> "hi"
                R.id.rdo_marathi -> "mr"
                else -> return
            }
            // Saved under KEY_LANGUAGE, the key openLanguageDialog reads to pre-check the buttons.
            SharedPreferencesUtil(signup).saveSharedPreferencesString("KEY_LANGUAGE", language)
            AppUtils.setLanguage(signup)
        }

        /** Next in the language dialog: saves the checked language and reopens this screen in it. */
        @JvmStatic
        fun onLanguageConfirmed(dialog: Dialog, rdo_english: RadioButton, signup: ActivityLoginSignup, rdo_hindi: RadioButton, rdo_marathi: RadioButton, view: View?) {
            dialog.dismiss()
            // The checked button is saved again in case no change fired. With none checked nothing
            // is saved, but the screen still reopens.
            when {
                rdo_english.isChecked -> onLanguageSelected(signup, null, R.id.rdo_english)
                rdo_hindi.isChecked -> onLanguageSelected(signup, null, R.id.rdo_hindi)
                rdo_marathi.isChecked -> onLanguageSelected(signup, null, R.id.rdo_marathi)
            }
            // Reopening re-runs onCreate, whose setLanguage call picks up the new choice.
            signup.relaunch()
        }
    }
}
