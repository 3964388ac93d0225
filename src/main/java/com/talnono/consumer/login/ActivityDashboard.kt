/*
 * Shows the signed-in user's dashboard: a banner carousel, a donut chart and counters built from
 * status counts for a chosen date range, and a navigation drawer plus tiles that open the app's
 * other screens. onCreate loads stored user data, wires up the drawer and tiles, and sets the
 * range to the last 30 days. It then requests the counts and posts device info through
 * DashboardViewModel, whose LiveData results carry a Resource status that shows or closes the
 * shared progress dialog. Every gated tile and drawer item reads isBlock and isCompleteProfile,
 * which onResume reloads from shared preferences and the device info reply can overwrite. A Play
 * in-app update check runs at start, and the Yes buttons of the exit and logout dialogs go through
 * DialogClick with an operation code.
 */
package com.talnono.consumer.login

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.futured.donut.DonutSection

import com.bumptech.glide.Glide
import com.google.android.libraries.places.internal.b_2
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.JsonObject
import com.talnono.consumer.R
import com.talnono.consumer.adapter.SliderAdapter
import com.talnono.consumer.bookings.ActivityMyBookings
import com.talnono.consumer.booksand.ActivityCart
import com.talnono.consumer.booksand.ActivityPaymentList
import com.talnono.consumer.booksand.ActivitySandBooking
import com.talnono.consumer.complaint_view.Complaints_Activity
import com.talnono.consumer.databinding.NavDashboardDrawerBinding
import com.talnono.consumer.model.DashboardStatusCountResponseData
import com.talnono.consumer.model.DashboardStatusCountWrapper
import com.talnono.consumer.model.DeviceInfoWrapper
import com.talnono.consumer.model.LogoutWrapperModel
import com.talnono.consumer.model.UserDateBody
import com.talnono.consumer.notification.ActivityNotification
import com.talnono.consumer.others.ActivitySetting
import com.talnono.consumer.registerproject.ActivityRegisterProjectList
import com.talnono.consumer.reports.ActivityReportList
import com.talnono.consumer.stockyard.ActivitySelectStockyard
import com.talnono.consumer.trackorder.ActivityAddCart
import com.talnono.consumer.trackorder.ActivityTrackOrder
import com.talnono.consumer.transporter.ActivityTransporter
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.consumer.vehicle.ActivityMyVehicleList
import com.talnono.factory.DashboardFactory
import com.talnono.repository.DashboardRepository
import com.talnono.resources.Resource
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.DashboardViewModel
import com.mikhaellopez.circularimageview.CircularImageView

import kotlinx.coroutines.launch

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem
import org.json.JSONException

class ActivityDashboard : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Inflated in onCreate before any other setup step; every view lookup goes through it, so no
     * method that touches the layout may run earlier.
     */
    lateinit var binding: NavDashboardDrawerBinding
    /**
     * Built in onCreate and shared by the dashboard, device info and logout observers: LOADING
     * shows it, while SUCCESS and ERROR close it.
     */
    lateinit var progressDialog: Dialog

    /**
     * Created in fieldInitialization; onResume and setLogoutObserver apply !! to values read
     * through it, so they rely on onCreate having run first.
     */
    internal var sharedPreferencesUtil: SharedPreferencesUtil? = null
    /**
     * Read from KEY_USER_ID with 0 as fallback and sent with the status count, device info and
     * logout requests.
     */
    private var userId = 0
    private lateinit var mainDashViewModel: DashboardViewModel
    /**
     * Refreshed from KEY_IS_COMPLETE in each onResume; while false, gated tiles and drawer items
     * show the update-profile snackbar instead of opening their screen.
     */
    private var isCompleteProfile = false

    /**
     * Cleared and refilled from each successful status reply, and cleared when a new range is
     * picked; BindCirculerPercentage reads only its first element.
     */
    var listDashboardCount: ArrayList<DashboardStatusCountResponseData>? = ArrayList()
    /**
     * Retrofit service handed to DashboardRepository when setUpViewModel builds the factory.
     */
    private val retrofitServiceAwsMineral =
        RetrofitService.getInstanceAwsMineral()

    private var txtName: TextView? = null
    private var navHeader: View? = null
    private var imageViewProfile: CircularImageView? = null
    /**
     * Kept as text and parsed with toInt in setDeviceInfoObserver; a non-numeric value throws
     * NumberFormatException, which that method's JSONException catch does not take, so no device
     * info request is sent.
     */
    private var appId = "0"
    /**
     * Path of the profile picture, reloaded from KEY_PROFILE_PIC on every onResume; an empty value
     * selects the default drawable.
     */
    private var profilepic = ""
    /**
     * Filled from the package's versionName in fieldInitialization and sent as "version" in the
     * device info body.
     */
    var version_no = ""
    /**
     * Range bounds shown in tvDates; getDashboardCount parses them with the dd-MM-yyyy pattern, so
     * any value assigned here must keep that form.
     */
    var startDate = ""
    var endDate = ""
    /**
     * "1" makes both checkForUpdate and startForInAppUpdate use the IMMEDIATE flow with request
     * code 1101; any other value selects FLEXIBLE with 1102.
     */
    var isForceUpdate = "1"
    /**
     * Built in fieldInitialization as "V " plus OS release, model and device, e.g. release 14,
     * model M1 and device d1 give "V 14 M1 d1".
     */
    var deviceModel = ""
    /**
     * Set only when checkForUpdate finds an allowed update, then passed straight to
     * startForInAppUpdate.
     */
    private var updateInfo: AppUpdateInfo? = null
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Loaded from KEY_IS_BLOCK on resume and overwritten, then saved back, by a successful device
     * info reply; when true, gated actions pass the blocked message to b_2.v instead of opening a
     * screen.
     */
    var isBlock: Boolean = false
    /**
     * Target size in pixels for the Book Sand pulse: animateButton divides it by the measured size
     * to get the end scale, so a 400 px wide button ends its X pulse at 200 / 400 = 0.5.
     */
    private val buttonWidth = 200f
    private val buttonHeight = 100f
    /**
     * Holds the outcome of the latest checkForUpdate: true only when an update of the chosen type
     * is available.
     */
    private val updateAvailable = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Donut slices rebuilt by BindCirculerPercentage from the first count entry.
     */
    var section1: DonutSection? = null
    var section2: DonutSection? = null
    lateinit var imageUrl: ArrayList<String>
    lateinit var sliderAdapter: SliderAdapter
    // Declare the update listener
    private val updateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Update has been downloaded, ready to install
            showUpdateSnackbar()
        }
    }

    /**
     * Must run only after btnBookSand has been laid out, because the end scales divide by its
     * width and height; the global layout listener in onCreate calls it once both are above zero.
     * It starts a shared slide on three labels and three endless reversing animators on the
     * button.
     */
    private fun animateButton() {
        val slideAnimation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide)
        // The same Animation instance is started on all three labels, so they move in step.
        binding.mainDashboard.tvRegisterProject.startAnimation(slideAnimation)
        binding.mainDashboard.tvBooking.startAnimation(slideAnimation)
        binding.mainDashboard.tvTrack.startAnimation(slideAnimation)
        // Alpha animation
        val alphaAnimator = ObjectAnimator.ofFloat(binding.mainDashboard.btnBookSand, "alpha", 1f, 0.5f).apply {
            // Fades between full and half opacity over one second; INFINITE with REVERSE keeps it
            // pulsing back and forth.
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        // The end scale is the ratio of buttonWidth to the measured width in pixels, so the pulse
        // size depends on how large the button was laid out.
        val scaleXAnimator =
            ObjectAnimator.ofFloat(binding.mainDashboard.btnBookSand, "scaleX", 1f, buttonWidth / binding.mainDashboard.btnBookSand.width)
        val scaleYAnimator =
            ObjectAnimator.ofFloat(binding.mainDashboard.btnBookSand, "scaleY", 1f, buttonHeight / binding.mainDashboard.btnBookSand.height)

        scaleXAnimator.apply {
            // The X cycle lasts ten seconds while the Y cycle lasts one, so the two axes drift in
            // and out of phase.
            duration = 10000
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }

        scaleYAnimator.apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        scaleYAnimator.start()
        alphaAnimator.start()
        scaleXAnimator.start()
    }

    // Back asks first; the exit dialog's Yes closes the app.
    override fun onBackPressed() {
        appExit()
    }

    private fun appExit() {
        // Full-screen themed dialog with a transparent window background, so only the layout's own
        // content is drawn.
        val dialog = Dialog(this@ActivityDashboard, R.style.full_screen_dialog)
        // Not cancelable, so back presses and outside taps leave it open; only Yes, No and the
        // cancel image close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_exit)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog.window!!
        window.attributes.windowAnimations = R.style.animation
        dialog.show()
        val btnNo = dialog.findViewById<TextView>(R.id.btnNo)
        val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
        val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel)
        // Operation 1 in DialogClick calls finishAffinity to close the app's screens.
        btnYes.setOnClickListener(this.DialogClick(1, dialog))
        btnNo.setOnClickListener(this.exitCancelled(dialog))
        imgCancel.setOnClickListener(this.exitDismissed(dialog))
    }

    /**
     * The query is asynchronous and only a success listener is attached, so a failed query changes
     * nothing.
     */
    private fun checkForUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
            val updateType = if (isForceUpdate == "1") AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
            // Both conditions must hold: an update exists and Play allows the type that matches
            // isForceUpdate; otherwise the flag is cleared and no flow starts.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(
                    updateType
                )
            ) {
                updateInfo = info
                updateAvailable.value = true
                // This path is also reached again from onActivityResult after a declined immediate
                // update, so the prompt reappears while the update stays available.
                startForInAppUpdate(updateInfo)
            } else {
                updateAvailable.value = false
            }
        }
    }

    /**
     * Every feature tile follows one gate: if isBlock, the blocked message goes to b_2.v; else if
     * the profile is incomplete, a short snackbar asks for an update; else the target activity
     * class goes to b_2.w. The date, carousel, menu and call controls skip the gate.
     */
    private fun clickEvents() {
        // Opens the range picker; a confirmed range reloads the counts.
        binding.mainDashboard.relativeCalender.setOnClickListener {
            showDatePicker(getString(R.string.str_select_date))
        }
        binding.mainDashboard.btnGotoPrevious.setOnClickListener {
            binding.mainDashboard.carousel.previous()
        }
        binding.mainDashboard.btnGotoNext.setOnClickListener {
            binding.mainDashboard.carousel.next()
        }
        // Toggles the drawer from the start edge according to its current state.
        binding.mainDashboard.imgMenuicon.setOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
        binding.mainDashboard.linearRegisterProject.setOnClickListener {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityRegisterProjectList::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked, "getString(...)", AppUtils, this)
            }
        }
        binding.mainDashboard.btnBookSand.setOnClickListener {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivitySandBooking::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked, "getString(...)", AppUtils, this)
            }
        }
        binding.mainDashboard.imgNotification.setOnClickListener {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityNotification::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked, "getString(...)", AppUtils, this)
            }
        }
        binding.mainDashboard.imageViewCart.setOnClickListener {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityCart::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked, "getString(...)", AppUtils, this)
            }
        }
        binding.mainDashboard.linearTrackOrder.setOnClickListener {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityTrackOrder::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked, "getString(...)", AppUtils, this)
            }
        }
        binding.mainDashboard.linearReport.setOnClickListener {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityReportList::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked, "getString(...)", AppUtils, this)
            }
        }
        binding.mainDashboard.linearMyBooking.setOnClickListener {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityMyBookings::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked, "getString(...)", AppUtils, this)
            }
        }
        binding.mainDashboard.cvCall.setOnClickListener {
            AppUtils.call("02012345678", this)
        }
    }

    private fun drawerViewSetUp() {
        binding.drawerLayout.bringToFront()
        binding.navView.setNavigationItemSelectedListener(this)
        // The header is child 0 of the NavigationView; tapping it opens the profile screen when
        // not blocked, with no profile-completeness check.
        navHeader = binding.navView.getHeaderView(0)
        navHeader?.setOnClickListener {
            if (!isBlock) {
                b_2.w(this, ActivityProfile::class.java)
            } else {
                b_2.v(this, R.string.str_application_blocked, "getString(...)", AppUtils, this)
            }
        }
        // imageViewProfile is cached here and later used with !! by setDeviceInfoObserver and
        // onResume, so this setup must come before them.
        txtName = navHeader!!.findViewById(R.id.txtName)
        imageViewProfile = navHeader!!.findViewById(R.id.imageViewProfile)
        // A failure while reading the stored name leaves the header name blank.
        try {
            txtName!!.text = sharedPreferencesUtil?.fetchSharedPreferenesString("KEY_NAME", "").toString()
        } catch (e: Exception) {
            txtName!!.text = ""
            e.printStackTrace()
        }
    }

    //Initialize all field created for this class
    private fun fieldInitialization() {
        // onCreate calls this before drawerViewSetUp and the first requests, which read the
        // preferences helper, userId, appId and version_no set here.
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        // userId falls back to 0 when the key is missing, and that 0 is still sent in later
        // requests.
        userId = sharedPreferencesUtil!!.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
        appId = sharedPreferencesUtil!!.fetchSharedPreferenesString("KEY_APP_ID", "0")!!
        try {
            profilepic = sharedPreferencesUtil!!.fetchSharedPreferenesString("KEY_PROFILE_PIC", "")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A lookup failure leaves version_no and deviceModel empty, and the device info request
        // still goes out with those empty values.
        try {
            val pInfo = packageManager.getPackageInfo(this.packageName, 1)
            version_no = pInfo.versionName
            deviceModel =
                "V " + Build.VERSION.RELEASE + " " + Build.MODEL + " " + Build.DEVICE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Requests the dashboard status counts for the selected date range
    private fun getDashboardCount() {
        // Without a connection only a snackbar is shown, and the counts keep their last values.
        try {
            if (AppUtils.isInternetAvailable(this)) {
                // The body carries the start at 00:00:00 and the end at 23:59:00, both reformatted
                // from dd-MM-yyyy to yyyy-MM-dd, so a single-day range still spans that whole day
                // up to 23:59:00.
                val body = UserDateBody(
                    AppUtils.formatDate(
                        "$startDate 00:00:00",
                        "dd-MM-yyyy HH:mm:ss",
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    userId,
                    AppUtils.formatDate(
                        "$endDate 23:59:00",
                        "dd-MM-yyyy HH:mm:ss",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
                // Each call asks the view model again and observes the LiveData it returns; on
                // first launch both onCreate and onResume get here, so the counts are requested
                // twice.
                setDashboardStatusObserver(body)
            } else {
                AppUtils.shortSnackBar(this, getString(R.string.snackbar_internet_connection))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the text at once with no animation; the lint suppression covers passing raw text to the
     * view.
     */
    @SuppressLint("SetTextI18n")
    fun setCounterAnimation(view: TextView, count: String) {
        view.text = count
    }

    // Function to animate text count
    private fun setCounterAnimationFloat(view: TextView, count: Float) {
        // Counts up from 0 to count over 1.5 s and shows two decimals on each frame, e.g. 12.5
        // ends as 12.50; "%.2f" uses the default locale, so some locales show a decimal comma.
        val animator = ValueAnimator.ofFloat(0f, count)
        animator.duration = 1500
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            view.text = "%.2f".format(animatedValue)
        }
        animator.start()
    }

    /**
     * Only a non-null reply whose statusCode is the text "200" replaces the list; other codes and
     * ERROR close the progress dialog and leave the previous data in place.
     */
    private fun setDashboardStatusObserver(userDateBody: UserDateBody) {
        mainDashViewModel.getDashboardStatus(userDateBody).observe(
            this
        ) { mostRecentWrapper: Resource<DashboardStatusCountWrapper?> ->
            when (mostRecentWrapper.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    if (mostRecentWrapper.data != null) {
                        val responseData = mostRecentWrapper.data
                        if (responseData!!.statusCode == "200") {
                            responseData.statusMessage.toString()
                            // Clearing before addAll keeps only the latest reply's entries instead
                            // of appending them to the previous range.
                            listDashboardCount?.clear()
                            listDashboardCount?.addAll(responseData.responseData)
                            // updateDashboardStatusCounters runs in lifecycleScope, so it is tied
                            // to this activity and cancelled when the activity is destroyed.
                            lifecycleScope.launch {
                                updateDashboardStatusCounters()
                            }
                        }
                        listDashboardCount?.size
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    mostRecentWrapper.toString()
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                else -> {}
            }
        }
    }

    private fun setDeviceInfoObserver() {
        // Builds the JSON body with keys id, userId, version and deviceInfo; id is appId parsed to
        // an Int.
        val body = JsonObject()
        try {
            val appId = appId.toInt()
            body.addProperty("id", appId)
            body.addProperty("userId", userId)
            body.addProperty("version", version_no)
            body.addProperty("deviceInfo", deviceModel)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        body.toString()
        val mostRecentDataWrapperLiveData = mainDashViewModel.updateDeviceInfo(body)
        val observer =
            Observer { mostRecentWrapper: Resource<DeviceInfoWrapper?> ->
                when (mostRecentWrapper.status) {
                    Status.SUCCESS -> {
                        progressDialog.dismiss()
                        if (mostRecentWrapper.data != null) {
                            val responseData = mostRecentWrapper.data
                            if (responseData!!.statusCode == "200") {
                                responseData.statusMessage
                                // The server's block flag replaces the local one and is saved, so
                                // the next onResume, which reads KEY_IS_BLOCK, keeps it.
                                isBlock = responseData.responseData.isBlock
                                isBlock.toString()
                                sharedPreferencesUtil?.saveSharedPreferencesBoolean("KEY_IS_BLOCK", isBlock)
                                try {
                                    // A non-empty profilePath is loaded into the header image,
                                    // with the default drawable as placeholder and error image,
                                    // and saved so onResume can reload it; an empty path sets the
                                    // default as background.
                                    if (!responseData.responseData.profilePath.equals("")) {
                                        Glide.with(this)
                                            .load(responseData.responseData.profilePath)
                                            .placeholder(R.drawable.vtr_default_rounded_user)
                                            .error(R.drawable.vtr_default_rounded_user)
                                            .into(imageViewProfile!!)
                                        sharedPreferencesUtil?.saveSharedPreferencesString("KEY_PROFILE_PIC", responseData.responseData.profilePath)
                                    } else {
                                        imageViewProfile!!.setBackgroundResource(R.drawable.vtr_default_rounded_user)
                                    }
                                } catch (e: Exception) {
                                    imageViewProfile!!.setBackgroundResource(R.drawable.vtr_default_rounded_user)
                                    e.printStackTrace()
                                }
                            } else {
                                responseData.statusMessage
                                responseData.statusCode
                            }
                        }
                    }
                    Status.ERROR -> {
                        progressDialog.dismiss()
                        mostRecentWrapper.toString()
                    }
                    Status.LOADING -> {
                        progressDialog.show()
                    }
                    else -> {}
                }
            }
        // Observed with this activity as owner, so updates stop once it is destroyed.
        mostRecentDataWrapperLiveData.observe(this, observer)
    }

    private fun setLogoutObserver() {
        // appId is read again from preferences here rather than taken from the field; a
        // non-numeric stored value makes toInt throw NumberFormatException out of this method.
        val appId = sharedPreferencesUtil?.fetchSharedPreferenesString("KEY_APP_ID", "0")
        val mostRecentDataWrapperLiveData = mainDashViewModel.logoutuser(userId, appId!!.toInt())
        mostRecentDataWrapperLiveData.observe(
            this
        ) { mostRecentWrapper: Resource<LogoutWrapperModel?> ->
            when (mostRecentWrapper.status) {
                Status.SUCCESS -> {
                    progressDialog.hide()
                    if (mostRecentWrapper.data != null) {
                        val responseData = mostRecentWrapper.data

                        if (responseData!!.statusCode == "200") {
                            responseData.statusMessage

                            // On a "200" reply performLogout runs in lifecycleScope; any other
                            // reply leaves the user signed in without a message.
                            lifecycleScope.launch {
                                performLogout()
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    progressDialog.hide()
                    mostRecentWrapper.toString()
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                else -> {}
            }
        }
    }

    private fun setUpViewModel() {
        // ViewModelProvider returns the instance already stored for this activity, so the factory
        // only takes effect on the first call; the repeat call in onResume gets the same view
        // model.
        mainDashViewModel =
            ViewModelProvider(this, DashboardFactory(DashboardRepository(retrofitServiceAwsMineral)))
                .get(DashboardViewModel::class.java)
    }

    private fun showDatePicker(title: String) {
        // DateValidatorPointBackward.now() disables dates after today, so the range cannot reach
        // into the future.
        val constraintsBuilderRange = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())

        // A range picker in calendar mode; the selection arrives as a pair of UTC epoch
        // milliseconds.
        val datePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(R.style.MaterialCalendarTheme)
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setTitleText(title)
            .setCalendarConstraints(constraintsBuilderRange.build())
            .build()

        datePicker.show(supportFragmentManager, "DATE_PICKER")

        // Fires only when the user confirms; cancelling leaves the range and the counts as they
        // were.
        datePicker.addOnPositiveButtonClickListener { selection ->
            val startDatePick = selection.first
            val endDatePick = selection.second
            // Handle the selected start and end dates (selection.first, selection.second)
            startDatePick.toString()
            endDatePick.toString()
            // The new bounds replace the fields that onResume also uses, so the chosen range is
            // kept when returning from other screens.
            startDate = AppUtils.convertLongToDate(startDatePick)
            endDate = AppUtils.convertLongToDate(endDatePick)
            binding.mainDashboard.tvDates.text = startDate + " " + getString(R.string.str_to) + " " + endDate
            // The old counts are cleared before the new request, so BindCirculerPercentage returns
            // early until the new reply arrives.
            listDashboardCount?.clear()
            getDashboardCount()
        }
    }

    private fun showUpdateSnackbar() {
        // Stays on screen until acted on (LENGTH_INDEFINITE); RESTART calls completeUpdate, which
        // installs the downloaded flexible update and restarts the app. Any exception while
        // building it is swallowed, and then no snackbar appears.
        try {
            val snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                "An update downloaded, Please click restart",
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setBackgroundTint(Color.parseColor("#000000"))
            snackbar.setTextColor(Color.parseColor(("#ffffff")))
            snackbar.setActionTextColor(Color.parseColor(("#ffffff")))
            snackbar.setAction("RESTART") {
                appUpdateManager.completeUpdate()
            }
            snackbar.show()
        } catch (e: java.lang.Exception) {
        }
    }

    private fun startForInAppUpdate(info: AppUpdateInfo?) {
        // info!! relies on the caller passing the value that checkForUpdate just stored; request
        // code 1101 marks the immediate flow that onActivityResult handles, and 1102 marks the
        // flexible one, whose result only reaches super.
        val isForcedUpdate = isForceUpdate == "1"
        if (isForcedUpdate) {
            appUpdateManager.startUpdateFlowForResult(
                info!!,
                AppUpdateType.IMMEDIATE,
                this,
                1101
            )
        } else {
            appUpdateManager.startUpdateFlowForResult(
                info!!,
                AppUpdateType.FLEXIBLE,
                this,
                1102
            )
        }
    }

    // Sends the app version and device details to the server
    private fun updateDeviceInfo() {
        try {
            if (AppUtils.isInternetAvailable(this)) {
                setDeviceInfoObserver()
            } else {
                AppUtils.shortSnackBar(this, getString(R.string.snackbar_internet_connection))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Dismisses the exit dialog
    private fun exitCancelled(dialog: Dialog) = View.OnClickListener { view: View? -> onExitCancelled(dialog, view) }

    // Dismisses the exit dialog
    private fun exitDismissed(dialog: Dialog) = View.OnClickListener { view: View? -> onExitDismissClicked(dialog, view) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For request 1101, RESULT_OK finishes this activity; a cancel or any other code reruns
        // checkForUpdate, which restarts the immediate flow while an update is still available, so
        // the forced update keeps being offered.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1101) {
            when (resultCode) {
                RESULT_OK -> finish()
                RESULT_CANCELED -> checkForUpdate()
                else -> checkForUpdate()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setup order matters: binding and progress dialog come first, then stored fields, drawer,
        // clicks, carousel and view model, and only then the date defaults and the two requests
        // that depend on them.
        super.onCreate(savedInstanceState)
        // Forces light mode for the whole app process, not only this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = NavDashboardDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialogs.progressDialog(this)
        fieldInitialization()
        drawerViewSetUp()
        clickEvents()
        BindSliderImage()
        setUpViewModel()
        // The default range runs from 30 days ago to today, in the form getDashboardCount parses.
        startDate = AppUtils.getPreviousDate(30)
        endDate = AppUtils.getDate()
        binding.mainDashboard.tvDates.text = startDate + " " + getString(R.string.str_to) + " " + endDate
        getDashboardCount()
        updateDeviceInfo()

        // Before layout the button's size is 0; the listener waits for a non-zero width and
        // height, removes itself so it fires only once, and then starts the animations.
        binding.mainDashboard.btnBookSand.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.mainDashboard.btnBookSand.width > 0 && binding.mainDashboard.btnBookSand.height > 0) {
                    binding.mainDashboard.btnBookSand.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animateButton()
                }
            }
        })

        // If creating the manager or registering the listener fails, the error is swallowed,
        // appUpdateManager may stay uninitialized, and the isInitialized check in onDestroy then
        // skips the unregister.
        try {
            // Set up update listener
            appUpdateManager = AppUpdateManagerFactory.create(this)
            // Registering before the check means a flexible download that finishes later triggers
            // showUpdateSnackbar.
            appUpdateManager.registerListener(updateListener)
            checkForUpdate()
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onDestroy() {
        // Removes the listener so the update manager no longer calls back into a destroyed
        // activity.
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(updateListener)
        }
        super.onDestroy()
    }

    //Drawer Layout listener for all option
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes before the item is acted on. Gated items use the same blocked and
        // profile checks as the tiles, while Call, Setting and Logout skip them; handled ids
        // return true and any other id returns false.
        val id = item.itemId
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        if (id == R.id.navMenuHome) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityDashboard::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked,"getString(...)", AppUtils,this)
            }
            return true
        } else if (id == R.id.navMenuRegisterProject) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityRegisterProjectList::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked,"getString(...)", AppUtils,this)
            }
            return true
        } else if (id == R.id.navMenuBookSand) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivitySandBooking::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked,"getString(...)", AppUtils,this)
            }
            return true
        } else if (id == R.id.navMenuTransporter) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityTransporter::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked,"getString(...)", AppUtils,this)
            }
            return true
        } else if (id == R.id.navMenuTrackOrder) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityTrackOrder::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked, "getString(...)", AppUtils, this)
            }
            return true
        } else if (id == R.id.navMenuSelectStockyard) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivitySelectStockyard::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked,"getString(...)", AppUtils,this)
            }
            return true
        } else if (id == R.id.navMenuPayment) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityPaymentList::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked,"getString(...)", AppUtils,this)
            }
            return true
        } else if (id == R.id.navMenuCall) {
            AppUtils.call("02012345678", this)
            return true
        } else if (id == R.id.navMenuViewCart) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityAddCart::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked,"getString(...)", AppUtils,this)
            }
            return true
        } else if (id == R.id.navMenuMyBooking) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityMyBookings::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked,"getString(...)", AppUtils,this)
            }
            return true
        } else if (id == R.id.navMenuMyVehicle) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, ActivityMyVehicleList::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked,"getString(...)", AppUtils,this)
            }
            return true
        }else if (id == R.id.navMenuSetting) {
            b_2.w(this, ActivitySetting::class.java)
            return true
        }else if (id == R.id.navMenuComplaints) {
            if (!isBlock) {
                if (isCompleteProfile) {
                    b_2.w(this, Complaints_Activity::class.java)
                } else {
                    AppUtils.shortActionSnackBar(this, getString(R.string.str_plz_update_ur_profile))
                }
            } else {
                b_2.v(this, R.string.str_application_blocked,"getString(...)", AppUtils,this)
            }
            return true
        } else if (id ==R.id.navMenuLogout) {
            // Logout only opens the confirmation dialog; the request itself is sent from
            // DialogClick.
            openLogoutDialog()
            return true
        }
        return false
    }

    override fun onResume() {
        // Runs after onCreate and whenever the user comes back, so the gate flags, the view model,
        // the counts for the current range and the header picture are refreshed each time.
        super.onResume()
        // Both flags fall back to false when their key is missing; the !! relies on
        // sharedPreferencesUtil having been set in onCreate.
        isCompleteProfile = sharedPreferencesUtil?.fetchSharedPreferenesBoolean("KEY_IS_COMPLETE", false)!!
        isBlock = sharedPreferencesUtil?.fetchSharedPreferenesBoolean("KEY_IS_BLOCK", false)!!
        setUpViewModel()
        getDashboardCount()

        try {
            profilepic = sharedPreferencesUtil!!.fetchSharedPreferenesString("KEY_PROFILE_PIC", "")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Same image rule as the device info reply: a stored path loads through Glide with the
            // default drawable as placeholder and error image, while an empty path or a thrown
            // exception sets the default as background.
            if (profilepic != "") {
                Glide.with(this).load(profilepic)
                    .placeholder(R.drawable.vtr_default_rounded_user)
                    .error(R.drawable.vtr_default_rounded_user)
                    .into(imageViewProfile!!)
            } else {
                imageViewProfile!!.setBackgroundResource(R.drawable.vtr_default_rounded_user)
            }
        } catch (e: Exception) {
            imageViewProfile!!.setBackgroundResource(R.drawable.vtr_default_rounded_user)
            e.printStackTrace()
        }
    }

    //show logout dialog
    private fun openLogoutDialog() {
        // Same full-screen, non-cancelable pattern as appExit, with operation 0 so that Yes starts
        // the logout.
        val dialog = Dialog(this@ActivityDashboard, R.style.full_screen_dialog)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_logout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog.window!!
        window.attributes.windowAnimations = R.style.animation
        dialog.show()
        val btnNo = dialog.findViewById<TextView>(R.id.btnNo)
        val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
        val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel)
        btnYes.setOnClickListener(this.DialogClick(0, dialog))
        btnNo.setOnClickListener(this.logoutCancelled(dialog))
        imgCancel.setOnClickListener(this.logoutDismissed(dialog))
    }

    // Dismisses the logout dialog
    private fun logoutCancelled(dialog: Dialog) = View.OnClickListener { view: View? -> onLogoutCancelClicked(dialog, view) }

    // Dismisses the logout dialog
    private fun logoutDismissed(dialog: Dialog) = View.OnClickListener { view: View? -> onLogoutDismissClicked(dialog, view) }

    // The dismiss handlers of the exit and logout dialogs (also BookingsNavClickListener, kinds 13-16).
    companion object {
        @JvmStatic
        fun onExitCancelled(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onExitDismissClicked(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onLogoutCancelClicked(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onLogoutDismissClicked(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Declared inner so it can call setLogoutObserver and finishAffinity on the activity.
     * Operation 0 logs out and 1 exits; any other value does nothing and leaves the dialog open.
     */
    inner class DialogClick(private val operation: Int, private val dialog: Dialog) :
        View.OnClickListener {
        override fun onClick(view: View) {
            when (operation) {
                0 -> {
                    if (AppUtils.isInternetAvailable(this@ActivityDashboard)) {
                        setLogoutObserver()
                    } else {
                        b_2.v(this@ActivityDashboard,R.string.snackbar_internet_connection,"getString(...)", AppUtils, this@ActivityDashboard)
                    }
                    // The dialog closes whether or not the network check passed; the logout result
                    // arrives later through the observer.
                    dialog.dismiss()
                }
                1 -> {
                    // finishAffinity finishes this activity and the ones below it in the task that
                    // share its affinity, closing the app's screens.
                    finishAffinity()
                    dialog.dismiss()
                }
            }
        }
    }

    fun BindCirculerPercentage() {
        // Uses only the first count entry. If both quantities are above zero, it draws two slices
        // with a cap equal to their sum: supplied 30 and pending 10 give a cap of 40, so the
        // slices fill 30/40 and 10/40 of the ring. If exactly one is above zero, it draws a single
        // slice with a cap of 1.0f; if neither is, nothing is submitted and the donut keeps its
        // previous data.
        if (listDashboardCount.isNullOrEmpty()) return
        if (listDashboardCount?.get(0)?.suppliedQuantity!!.toDouble() > 0.0 && listDashboardCount?.get(0)?.pendingQuantity!!.toDouble() > 0.0) {
            section1 = DonutSection(
                name = "section_1",
                color = Color.parseColor("#F8ADEE"),
                amount = listDashboardCount?.get(0)?.suppliedQuantity!!.toFloat()
            )
            section2 = DonutSection(
                name = "section_2",
                color = Color.parseColor("#8F71CC"),
                amount = listDashboardCount?.get(0)?.pendingQuantity!!.toFloat()
            )

            val maxDataPoint =
                listDashboardCount?.get(0)?.suppliedQuantity!!.toFloat() + listDashboardCount?.get(0)?.pendingQuantity!!.toFloat()
            binding.mainDashboard.donutView.cap = maxDataPoint
            binding.mainDashboard.donutView.submitData(listOf(section1!!, section2!!))
        } else if (listDashboardCount?.get(0)?.suppliedQuantity!!.toDouble() > 0.0 && listDashboardCount?.get(0)?.pendingQuantity!!.toDouble() <= 0.0) {
            section1 = DonutSection(
                name = "section_1",
                color = Color.parseColor("#F8ADEE"),
                amount = listDashboardCount?.get(0)?.suppliedQuantity!!.toFloat()
            )
            binding.mainDashboard.donutView.cap = 1.0f
            binding.mainDashboard.donutView.submitData(
                listOf(section1!!)
            )
        } else if (listDashboardCount?.get(0)?.suppliedQuantity!!.toDouble() <= 0.0 && listDashboardCount?.get(0)?.pendingQuantity!!.toDouble() > 0.0) {
            section2 = DonutSection(
                name = "section_1",
                color = Color.parseColor("#8F71CC"),
                amount = listDashboardCount?.get(0)?.pendingQuantity!!.toFloat()
            )
            binding.mainDashboard.donutView.cap = 1.0f
            binding.mainDashboard.donutView.submitData(
                listOf(section2!!)
            )
        }
    }

    fun BindSliderImage() {
        // Two local drawable banners with empty captions; autoplay advances every 5000 ms,
        // registerLifecycle lets the carousel follow the activity lifecycle, and the previous and
        // next buttons in clickEvents step it by hand.
        val list: MutableList<CarouselItem> = mutableListOf()
        list.add(CarouselItem(R.drawable.imge_banner, ""))
        list.add(CarouselItem(R.drawable.img_banner_1, ""))
        binding.mainDashboard.carousel.autoPlay = true
        binding.mainDashboard.carousel.autoPlayDelay = 5000
        binding.mainDashboard.carousel.registerLifecycle(lifecycle)
        binding.mainDashboard.carousel.setData(list)
    }

    fun slideDown(view: View) {
        // Moves the view down by its own height over 500 ms; fillAfter keeps the end offset, and
        // visibility becomes GONE right after the animation starts.
        val animate = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            0f,  // fromYDelta
            view.height.toFloat()
        ) // toYDelta
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
        view.visibility = View.GONE
    }

    // slide up the view
    fun slideUp(view: View) {
        // The view is made visible before the animation starts; it then slides from its own height
        // below back to its place over 500 ms, and fillAfter keeps it there.
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            0f,  // fromXDelta
            0f,  // toXDelta
            view.height.toFloat(),  // fromYDelta
            0f
        ) // toYDelta
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }
}
