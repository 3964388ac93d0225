/*
 * Drives a vehicle registration screen: it checks a typed registration number, looks it up, shows
 * what Vahan and the system hold, collects owner and driver details and photos, and saves the
 * vehicle. The shared OTP helpers, sendOtp and verifyOtp, run the request on the IO dispatcher,
 * dismiss the progress dialog on the main thread, and then run their callback still off the main
 * thread, so each callback switches to Main before touching views. Several fields carry state from
 * step to step: str_otp_mob is the mobile of whichever OTP row is open, newOwnerVerifiedMob
 * decides whether submitting needs an OTP, and list_imgs is filled by camera results and read by
 * the save. The usual order is search, then details, then photos, then submit, then any OTP
 * confirmation, then save.
 */
package com.talnono.consumer.vehicle

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.PickerType
import com.google.gson.JsonObject
import com.nabinbhandari.android.permissions.Permissions
import com.permissionx.guolindev.request.ExplainScope
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityVehicleRegisterBinding
import com.talnono.consumer.databinding.OtpDialogueBinding
import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.consumer.model.GetVehicleDetailsModel
import com.talnono.consumer.model.GetVehicleDetailsWrapperModel
import com.talnono.consumer.model.ModelImageUpload
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.PickerOptions
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.VehicleRegisterFactory
import com.talnono.repository.VehicleUploadPhotoRepository
import com.talnono.resources.Resource
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.VehicleRegisterViewModel
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Registers a vehicle: its number in the new (state, RTO, series, number) or old (state, number)
 * format is looked up on Vahan; VehicleDetailsResultHandler decides whether the owner's mobile must
 * confirm an OTP; three photos are taken, uploaded, and the vehicle is saved. A vehicle held by
 * another user is transferred after the user confirms an OTP of their own.
 */
class VehicleRegisterActivity : AppCompatActivity(), ImagePickerResultListener {

    lateinit var binding: ActivityVehicleRegisterBinding
    lateinit var progressDialog: Dialog
    private lateinit var viewModel: VehicleRegisterViewModel
    private lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    /**
     * Read from the launching intent's "FLAG" extra in onCreate; an absent extra becomes "".
     */
    var flag: String? = ""
    /**
     * Read from the launching intent's "Status" extra; an absent extra becomes "".
     */
    var str_status: String? = ""
    var language: String? = "en"

    /**
     * Cleared to null on every search so a previous lookup's data cannot carry over.
     */
    var vehicleDataModel: GetVehicleDetailsWrapperModel? = null
    var getVehicleDetailsModel: GetVehicleDetailsModel? = null
    /**
     * Passed to the lookup and sent as vehRegId when saving; set from the record's vehRegId in
     * addVehicleDetails and reset to 0 on each search.
     */
    var vehicle_server_id: Int = 0
    /**
     * Sent as the save body's "flag" and starts as "i".
     */
    var vehicleSaveUpadteflag: String = "i"

    var str_user_mob: String? = ""
    var str_user_name: String? = ""
    /**
     * This and str_vahan_mob are emptied by resetVehicle whenever the number or format changes.
     */
    var str_system_mob: String? = ""
    var str_vahan_mob: String? = ""
    /**
     * Owner chosen through the RTO dialog; UpdateUI prefers these two over Vahan's and the
     * system's values when they are not empty.
     */
    var str_vehicle_owner_mob: String? = ""
    var str_vehicle_owner: String? = ""

    /** Mobile the owner OTP row was sent to; a new owner mobile typed for a new vehicle. */
    private var str_otp_mob: String? = ""
    /**
     * Compared with the owner mobile field at submit: a mismatch sends an OTP to the typed mobile
     * first. It holds the user's mobile for a new vehicle, the shown owner mobile after UpdateUI,
     * or the last mobile whose OTP was verified.
     */
    private var newOwnerVerifiedMob: String? = null

    /**
     * capture_front, capture_side and capture_plate are 0 or 1 per photo, and capture_count is
     * their sum, so 3 means all photos are taken.
     */
    var capture_count = 0
    var capture_front = 0
    var capture_side = 0
    var capture_plate = 0
    var late_photo_upload_flag = 0
    var changeflag = false
    /**
     * Incremented on each resend of any of the three OTPs; it is never reset here.
     */
    var resend_flag = 0
    var callresend = 0
    /**
     * Set by whichever button submits: true makes the save send the user's own mobile instead of
     * the owner field.
     */
    var vehicleTransfer = false

    /** Front, side and number-plate photos, in that order. */
    var list_imgs = arrayListOf(ModelImageUpload(), ModelImageUpload(), ModelImageUpload())
    /**
     * Only one path exists for all three photos, so a result is matched to the file of the most
     * recent capture request.
     */
    private var currentPhotoPath: String? = null
    /**
     * Cache copy of the RC book document picked from the gallery; null means none is chosen.
     */
    private var rcBookPath: String? = null
    /**
     * Address returned by the RC book upload; reset to null on each new pick so that a new file is
     * uploaded again.
     */
    private var rcBookUrl: String? = null

    /**
     * ResendTimer belongs to the owner OTP row, ResendMobileOtpTimer to the new-owner row and
     * OtpResendCountDownTimer to the transfer dialog; each is cancelled before being replaced so
     * that only one of each kind runs.
     */
    private var resendTimer: ResendTimer? = null
    private var resendMobileOtpTimer: ResendMobileOtpTimer? = null
    private var otpResendTimer: OtpResendCountDownTimer? = null
    /**
     * Kept so that onDestroy can dismiss the transfer OTP dialog if it is still open.
     */
    private var otpDialog: Dialog? = null
    private var imagePicker: ImagePicker? = null
    /**
     * Copied with the gallery type each time the picker opens; its other options come from the
     * default.
     */
    private var pickerOptions: PickerOptions = PickerOptions.default()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window feature is requested before setContentView, which is the point after which
        // Android no longer accepts such requests.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // The language is set before the layout is inflated below.
        AppUtils.setLanguage(applicationContext)
        binding = ActivityVehicleRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialogs.progressDialog(this)
        // The picker is registered here, during creation, and returns its results to this activity
        // through ImagePickerResultListener.
        imagePicker = ImagePicker.registerImagePicker(this, this)

        sharedPreferencesUtil = SharedPreferencesUtil(this)
        language = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_LANGUAGE", "en")
        str_user_mob = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_MOBILE", "")
        str_user_name = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_NAME", "")
        flag = intent.getStringExtra("FLAG") ?: ""
        str_status = intent.getStringExtra("Status") ?: ""

        // The view model is built through VehicleRegisterFactory around a repository on
        // RetrofitService.instanceAwsMineral, and is scoped to this activity.
        viewModel = ViewModelProvider(
            this, VehicleRegisterFactory(VehicleUploadPhotoRepository(RetrofitService.instanceAwsMineral))
        )[VehicleRegisterViewModel::class.java]

        binding.header.tvToolbarTitle.text = getString(R.string.str_vehicle_details)
        binding.header.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Details, buttons and the RC book row stay hidden until a search has shown a result.
        binding.otherLayout1.visibility = View.GONE
        binding.btnLayout.visibility = View.GONE
        binding.btnTransfer.visibility = View.GONE
        binding.newBtn.visibility = View.GONE
        binding.llRCBookDetails.visibility = View.GONE
        setClickEvents()
    }

    private fun setClickEvents() {
        // Switching format clears any looked-up vehicle, swaps the two sets of input boxes and
        // moves focus to the first box of the chosen format.
        binding.group.setOnCheckedChangeListener { _, checkedId ->
            resetVehicle()
            if (checkedId == R.id.old_format) {
                binding.editboxNewLayout.visibility = View.GONE
                binding.editboxOldLayout.visibility = View.VISIBLE
                binding.etOldState.post(FocusOldStateRunnable(this))
            } else {
                binding.editboxOldLayout.visibility = View.GONE
                binding.editboxNewLayout.visibility = View.VISIBLE
                binding.etState.requestFocus()
            }
        }
        // Each box hands focus onward once it is full: state after 2, district after 2 and number
        // after 4 characters. Focus is posted so that it moves after the current text change has
        // finished.
        binding.etState.addTextChangedListener(onLength(2) { binding.etDist.post(FocusDistAndResetRunnable(this)) })
        binding.etDist.addTextChangedListener(onLength(2) { binding.etSerial.post(FocusSerialAndResetRunnable(this)) })
        binding.etSerial.addTextChangedListener(SerialTextWatcher(this))
        binding.etNumber.addTextChangedListener(onLength(4) { binding.etVehicleOwnerName.post(FocusOwnerNameRunnable(this)) })
        binding.etOldState.addTextChangedListener(onLength(2) { binding.etOldNumber.post(ResetAndFocusOldNumberRunnable(this)) })
        binding.etOldNumber.addTextChangedListener(onLength(4) { binding.etVehicleOwnerName.post(FocusOwnerNameRunnable(this)) })
        // A full 10-digit driver mobile moves focus to the app driver mobile box.
        binding.etVehicleDriverMob.addTextChangedListener(onLength(10) { binding.edtAppDriverMob.post(FocusAppDriverMobileRunnable(this)) })

        binding.ivList.setOnClickListener {
            // Vehicle_List.isnewload is set to 1 before the list opens, and this screen then
            // finishes.
            Vehicle_List.isnewload = 1
            startActivity(Intent(this, Vehicle_List::class.java))
            finish()
        }
        binding.search.setOnClickListener { onSearchClick() }
        // Each photo first asks for the camera permission; only its handler, once granted, starts
        // the capture with that photo's request code.
        binding.image1.setOnClickListener {
            Permissions.check(this, Manifest.permission.CAMERA, null, TakeFrontPhotoPermission(this))
        }
        binding.image2.setOnClickListener {
            Permissions.check(this, Manifest.permission.CAMERA, null, TakeSidePhotoPermission(this))
        }
        binding.image3.setOnClickListener {
            Permissions.check(this, Manifest.permission.CAMERA, null, TakePlatePhotoPermission(this))
        }
        // Not focusable, so a tap opens the gallery picker instead of the keyboard.
        binding.etRcbook.isFocusable = false
        binding.etRcbook.setOnClickListener { openImagePicker() }
        binding.txtResend.setOnClickListener { onOwnerOtpResendClick() }
        binding.btnVerifyUserOTP.setOnClickListener { onVerifyOwnerOtpClick() }
        binding.txtMobileOtpResend.setOnClickListener { onNewOwnerOtpResendClick() }
        binding.btnVerifyOTP.setOnClickListener { onVerifyNewOwnerOtpClick() }
        // vehicleTransfer must be set before onSubmitClick, since the save it may lead to reads
        // it.
        binding.btnSubmit.setOnClickListener {
            vehicleTransfer = false
            onSubmitClick()
        }
        binding.btnTransfer.setOnClickListener {
            vehicleTransfer = true
            onSubmitClick()
        }
    }

    /**
     * Returns a watcher that runs action when the text reaches exactly length characters by
     * insertion. For length 2, typing the second letter of "MH" gives length 2 and before 0, so it
     * fires; deleting "MHX" back to "MH" gives before 1, so it does not.
     */
    private fun onLength(length: Int, action: () -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s?.length == length && before == 0) action()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    private fun isOldFormat() = binding.oldFormat.isChecked

    /**
     * Trimmed and upper-cased, so "mh " is checked and sent as "MH".
     */
    private fun text(editText: EditText) = editText.text.toString().trim().uppercase()

    /** The number typed in the chosen format, or null (with its message shown) when it is not valid. */
    private fun vehicleNumber(): String? {
        // New format: state is 2 letters, district 1 to 2 digits, series 0 to 3 letters and number
        // 1 to 4 digits, so "MH", "12", "AB", "1234" give "MH12AB1234", and an empty series is
        // allowed. Old format: state is 2 to 3 letters and number 1 to 4 digits, so "MH" and
        // "1234" give "MH1234".
        val valid = if (isOldFormat()) {
            text(binding.etOldState).matches(Regex("[A-Z]{2,3}")) && text(binding.etOldNumber).matches(Regex("\\d{1,4}"))
        } else {
            text(binding.etState).matches(Regex("[A-Z]{2}")) && text(binding.etDist).matches(Regex("\\d{1,2}")) &&
                text(binding.etSerial).matches(Regex("[A-Z]{0,3}")) && text(binding.etNumber).matches(Regex("\\d{1,4}"))
        }
        if (!valid) {
            AppUtils.shortSnackBar(this, getString(R.string.str_enter_valid_vehicle_number))
            return null
        }
        return if (isOldFormat()) text(binding.etOldState) + text(binding.etOldNumber)
        else text(binding.etState) + text(binding.etDist) + text(binding.etSerial) + text(binding.etNumber)
    }

    /**
     * Hides every result and OTP section and clears the photo flags and looked-up mobiles. It does
     * not touch list_imgs, the typed number or the owner fields.
     */
    private fun resetVehicle() {
        binding.otherLayout1.visibility = View.GONE
        binding.btnLayout.visibility = View.GONE
        binding.lnrOtp.visibility = View.GONE
        binding.llMobileOTP.visibility = View.GONE
        vahanDetails().visibility = View.GONE
        capture_count = 0
        capture_front = 0
        capture_side = 0
        capture_plate = 0
        str_system_mob = ""
        str_vahan_mob = ""
        changeflag = false
    }

    private fun onSearchClick() {
        // A number that is not valid stops here, with its message already shown, before anything
        // is cleared.
        vehicleNumber() ?: return
        resetVehicle()
        // Owner, models and server id are cleared only here and not in resetVehicle, so a format
        // switch alone keeps them.
        str_vehicle_owner_mob = ""
        str_vehicle_owner = ""
        vehicleDataModel = null
        getVehicleDetailsModel = null
        vehicle_server_id = 0
        binding.btnTransfer.visibility = View.GONE
        if (AppUtils.isInternetAvailable(applicationContext)) getVehicleDetails()
        else AppUtils.longSnackBar(this, getString(R.string.str_internet_connection))
    }

    /** Looks the number up on Vahan and in the system; VehicleDetailsResultHandler takes the answer. */
    fun getVehicleDetails() {
        // Checked again because getVehicleDetails is public and may be called apart from
        // onSearchClick.
        val number = vehicleNumber() ?: return
        val handler = VehicleDetailsResultHandler(this)
        // vehicle_server_id is 0 after a fresh search. The observer is added on each call and
        // hands every Resource it receives to the handler.
        viewModel.getVehicleDetails(number, vehicle_server_id)
            .observe(this, LifecycleObserverAdapter<Resource<GetVehicleDetailsWrapperModel>> { it?.let(handler) })
    }

    /** Sends the owner OTP to [mobileNo] and shows the row where it is typed. */
    fun ValidateMobileNo(mobileNo: String?) {
        // Stored so that the resend and verify actions of this row use the same mobile.
        str_otp_mob = mobileNo
        binding.otherLayout1.visibility = View.GONE
        binding.lnrOtp.visibility = View.VISIBLE
        binding.edtManualOwnerOtp.setText("")
        sendOwnerOtp()
    }

    private fun sendOwnerOtp() {
        // Cancelling first keeps a resend from leaving two countdowns running at once.
        resendTimer?.cancel()
        resendTimer = ResendTimer(this).also { it.start() }
        // On success, sendOwnerOtpOnMain(this) runs with the result; any other status shows the
        // server's message.
        sendOtp(str_otp_mob) { sendOwnerOtpOnMain(this) }
    }

    private fun onOwnerOtpResendClick() {
        resend_flag += 1
        sendOwnerOtp()
    }

    /** Sends an OTP to [mobile]; [onSent] runs when the server confirms, its message is shown otherwise. */
    private fun sendOtp(mobile: String?, onSent: suspend () -> Unit) {
        // The same body shape serves sending and verifying; an empty "otp" asks for a new code to
        // be sent.
        val body = JsonObject()
        body.addProperty("otp", "")
        body.addProperty("pageName", "Vehicle_Reg")
        body.addProperty("mobileNo", mobile)
        progressDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = viewModel.sendOtp(body)
                // The dialog is dismissed on the main thread before the status is checked, so it
                // closes whether or not the status is "200".
                withContext(Dispatchers.Main) { progressDialog.dismiss() }
                // onSent runs in this IO coroutine, so callbacks must switch to Main for UI work.
                if (response.statusCode == "200") onSent()
                else withContext(Dispatchers.Main) { AppUtils.shortSnackBar(this@VehicleRegisterActivity, response.statusMessage) }
            } catch (e: Exception) {
                // Any exception, whether from the request or from onSent, ends here.
                showFailure()
            }
        }
    }

    /** Checks [otp] for [mobile]; [onVerified] runs when it matches, the invalid-OTP message shows otherwise. */
    private fun verifyOtp(mobile: String?, otp: String, onVerified: suspend () -> Unit) {
        // Only 5-character codes are sent; "1234" or "123456" show the invalid-OTP message without
        // a request.
        if (otp.length != 5) {
            AppUtils.shortSnackBar(this, getString(R.string.str_plz_enter_valid_otp_))
            return
        }
        val body = JsonObject()
        body.addProperty("otp", otp)
        body.addProperty("pageName", "Vehicle_Reg")
        body.addProperty("mobileNo", mobile)
        progressDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = viewModel.verifyOtp(body)
                withContext(Dispatchers.Main) { progressDialog.dismiss() }
                if (response.statusCode == "200") onVerified()
                else withContext(Dispatchers.Main) {
                    AppUtils.shortSnackBar(this@VehicleRegisterActivity, getString(R.string.str_invalid_key))
                }
            } catch (e: Exception) {
                showFailure()
            }
        }
    }

    /**
     * Also dismisses the progress dialog, because a failure may come before the dismissal in the
     * try block.
     */
    private suspend fun showFailure() = withContext(Dispatchers.Main) {
        progressDialog.dismiss()
        AppUtils.shortSnackBar(this@VehicleRegisterActivity, getString(R.string.str_something_went_wrong))
    }

    private fun onVerifyOwnerOtpClick() {
        // Verified against str_otp_mob, the mobile the owner row's code was sent to.
        verifyOtp(str_otp_mob, binding.edtManualOwnerOtp.text.toString().trim()) {
            // The owner-row countdown stops on the main thread before verifyVehicleUi continues.
            withContext(Dispatchers.Main) { resendTimer?.cancel() }
            verifyVehicleUi()
        }
    }

    /** The Vahan mobile is not the user's: says so, masked, and offers the OTP to that mobile. */
    fun showRTOAlertDialog(mobileNo: String?) {
        // Not cancelable by back or an outside tap; only Yes, No or the close icon dismiss it.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val dialogBinding = OtpDialogueBinding.inflate(layoutInflater)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(dialogBinding.root)
        dialogBinding.llOTPVerification.visibility = View.GONE
        dialogBinding.txtOTPVerified.visibility = View.GONE
        dialogBinding.llNoOrYes.visibility = View.VISIBLE
        dialogBinding.llNote.visibility = View.VISIBLE
        // The first six characters are masked, so "9876543210" shows as "******3210"; a mobile
        // shorter than 6 is shown as it is.
        dialogBinding.txtOwnerMobile.text = mobileNo?.let { if (it.length >= 6) it.replaceRange(0, 6, "******") else it }
        dialogBinding.btnYes.setOnClickListener {
            dialog.dismiss()
            // Accepting records this mobile and owner name, Vahan's name first, so UpdateUI later
            // prefers them, and then sends the owner OTP to that mobile.
            str_vehicle_owner_mob = mobileNo
            str_vehicle_owner = getVehicleDetailsModel?.vahan?.rcOwnerName ?: getVehicleDetailsModel?.ownerName
            ValidateMobileNo(mobileNo)
        }
        dialogBinding.btnNo.setOnClickListener { dialog.dismiss() }
        dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** A vehicle nobody holds yet: the user fills in its details as its owner. */
    fun addVehicleDetails() {
        // 0 when the lookup gave no record id.
        vehicle_server_id = getVehicleDetailsModel?.vehRegId ?: 0
        binding.otherLayout1.visibility = View.VISIBLE
        binding.btnLayout.visibility = View.VISIBLE
        binding.btnSubmit.visibility = View.VISIBLE
        binding.btnTransfer.visibility = View.GONE
        // The RC book number and document are asked for only when there is no Vahan record.
        binding.llRCBookDetails.visibility = if (getVehicleDetailsModel?.vahan == null) View.VISIBLE else View.GONE
        binding.etVehicleOwnerName.setText(str_vehicle_owner)
        binding.etVehicleOwnerMob.setText(str_vehicle_owner_mob)
        // Unlike UpdateUI, the owner mobile stays editable here.
        binding.etVehicleOwnerMob.isEnabled = true
        // The user's own mobile counts as verified, so a vehicle kept in the user's name submits
        // without an extra OTP; any other typed mobile is sent an OTP first.
        newOwnerVerifiedMob = str_user_mob
        // The driver fields and capacity are editable for a new vehicle.
        setUpdateDriverDetails(true)
    }

    /** Shows what the lookup found: Vahan's record and what the system holds. */
    fun UpdateUI(model: GetVehicleDetailsWrapperModel) {
        // With an empty responseData, nothing on screen changes.
        val details = model.responseData.firstOrNull() ?: return
        val vahan = details.vahan
        binding.otherLayout1.visibility = View.VISIBLE
        binding.btnLayout.visibility = View.VISIBLE
        // Submit is left as it is when the transfer button is already showing.
        if (binding.btnTransfer.visibility != View.VISIBLE) binding.btnSubmit.visibility = View.VISIBLE
        // Each value takes the first non-empty source: the owner accepted in the RTO dialog, then
        // Vahan's record, then the system's. An empty string counts as missing.
        val ownerMob = str_vehicle_owner_mob.takeUnless { it.isNullOrEmpty() } ?: vahan?.rcMobileNo ?: details.mobileNo
        val owner = str_vehicle_owner.takeUnless { it.isNullOrEmpty() } ?: vahan?.rcOwnerName ?: details.ownerName
        binding.etVehicleOwnerName.setText(owner)
        binding.etVehicleOwnerMob.setText(ownerMob)
        // The shown owner mobile is locked and recorded as verified, so submitting does not ask
        // for the new-owner OTP.
        binding.etVehicleOwnerMob.isEnabled = false
        newOwnerVerifiedMob = ownerMob
        binding.etVehicleOwnerAddr.setText(details.address.takeUnless { it.isNullOrEmpty() } ?: vahan?.rcPresentAddress)
        binding.etVehicleDriverName.setText(details.driverName)
        binding.etVehicleDriverMob.setText(details.driverNo)
        binding.etVehicleDriverLicense.setText(details.licenseNo)
        binding.etVehicleDriverPermitNum.setText(details.permitNo)
        // A null or non-positive capacity shows an empty box, which submit then rejects.
        binding.etCapacity.setText(details.capacity?.takeIf { it > 0 }?.toString() ?: "")
        binding.edtRcBookNo.setText(details.rcBookNo)
        binding.tvState.text = details.state
        binding.tvDistrict.text = details.district
        binding.tvVehicleTypes.text = details.vehTypeName
        binding.tvVehicleClass.text = details.vehicleClassName.takeUnless { it.isNullOrEmpty() } ?: vahan?.rcVhClassDesc
        // The RC book row and the Vahan box are opposites: exactly one of them shows, depending on
        // whether Vahan returned a record.
        binding.llRCBookDetails.visibility = if (vahan == null) View.VISIBLE else View.GONE
        vahanDetails().visibility = if (vahan == null) View.GONE else View.VISIBLE
        if (vahan != null) {
            binding.txtOwnerName.text = vahan.rcOwnerName
            binding.txtFirstName.text = vahan.rcFName
            binding.txtOwnerMobile.text = vahan.rcMobileNo
            binding.txtPresentAddress.text = vahan.rcPresentAddress
            binding.txtPermanentAddress.text = vahan.rcPermanentAddress
            binding.txtRegistrationDate.text = vahan.rcRegnDt
            binding.txtChassisNo.text = vahan.rcChasiNo
            binding.txtEnginNo.text = vahan.rcEngNo
            binding.txtVehicleClass.text = vahan.rcVhClassDesc
            binding.txtVehicleCategory.text = vahan.rcVchCatg
            binding.txtMarkerDesc.text = vahan.rcMakerDesc
            binding.txtMarkerModel.text = vahan.rcMakerModel
            binding.txtManufactuaringMY.text = vahan.rcManuMonthYr
            binding.txtBodyTypeDes.text = vahan.rcBodyTypeDesc
            binding.txtFuelDesc.text = vahan.rcFuelDesc
            binding.txtColor.text = vahan.rcColor
            binding.txtNormsDes.text = vahan.rcNormsDesc
            binding.txtGrossVehicleWeight.text = vahan.rcGvw
            binding.txtUnLadenVehicleWeight.text = vahan.rcUnldWt
            binding.txtFitUpTo.text = vahan.rcFitUpto
            binding.txtTaxUpTo.text = vahan.rcTaxUpto
            binding.txtInsurancePolicyNo.text = vahan.rcInsurancePolicyNo
            binding.txtInsuranceUpTo.text = vahan.rcInsuranceUpto
        }
    }

    /** The box of Vahan's record (the rows around txtOwnerName). */
    private fun vahanDetails() = binding.txtOwnerName.parent.parent as View

    /** Lets the user change the driver's details (and capacity) or keeps them as saved. */
    fun setUpdateDriverDetails(editable: Boolean) {
        // Owner fields are not in this list; their state is set separately in addVehicleDetails
        // and UpdateUI.
        for (field in listOf(
            binding.etVehicleDriverName, binding.etVehicleDriverMob, binding.edtAppDriverMob,
            binding.etVehicleDriverLicense, binding.etVehicleDriverPermitNum, binding.etCapacity
        )) field.isEnabled = editable
    }

    private fun onSubmitClick() {
        // The number is checked again because the boxes may have changed since the search.
        vehicleNumber() ?: return
        val ownerMob = binding.etVehicleOwnerMob.text.toString().trim()
        val driverMob = binding.etVehicleDriverMob.text.toString().trim()
        // Checks run in order, and only the first one that fails shows its message.
        when {
            binding.etVehicleOwnerName.text.toString().isBlank() ->
                AppUtils.shortSnackBar(this, getString(R.string.str_enter_owner_name))
            // A valid mobile has 10 digits starting with 6 to 9, so "5123456789" or "98765" is
            // rejected.
            !ownerMob.matches(Regex("[6-9]\\d{9}")) ->
                AppUtils.shortSnackBar(this, getString(R.string.str_plz_enter_digit_owner_mob))
            binding.etVehicleDriverName.text.toString().isBlank() ->
                AppUtils.shortSnackBar(this, getString(R.string.str_enter_driver_name))
            !driverMob.matches(Regex("[6-9]\\d{9}")) ->
                AppUtils.shortSnackBar(this, getString(R.string.str_plz_enter_valid_driver_mobile))
            (binding.etCapacity.text.toString().toIntOrNull() ?: 0) <= 0 ->
                AppUtils.shortSnackBar(this, getString(R.string.str_plz_enter_valid_capacity))
            // The RC book number is required only while its row is shown, that is, when there is
            // no Vahan record.
            binding.llRCBookDetails.visibility == View.VISIBLE && binding.edtRcBookNo.text.toString().isBlank() ->
                AppUtils.shortSnackBar(this, getString(R.string.str_plz_enter_rc_book_no))
            // Once the OTP for the typed mobile is verified, newOwnerVerifiedMob equals it and the
            // next submit goes on; editing the mobile again brings the OTP back.
            ownerMob != newOwnerVerifiedMob -> {
                // A new vehicle's owner other than the user confirms with an OTP first.
                binding.llMobileOTP.visibility = View.VISIBLE
                binding.edtOwnerOtp.setText("")
                sendNewOwnerOtp()
            }
            else -> lifecycleScope.launch { verifyUserVehicleOnMain() }
        }
    }

    private fun sendNewOwnerOtp() {
        // The typed mobile is captured at send time; str_otp_mob is shared with the owner row, so
        // the last row that sent a code decides the mobile.
        str_otp_mob = binding.etVehicleOwnerMob.text.toString().trim()
        resendMobileOtpTimer?.cancel()
        resendMobileOtpTimer = ResendMobileOtpTimer(this).also { it.start() }
        sendOtp(str_otp_mob) { sendNewOwnerOtpOnMain(this) }
    }

    private fun onNewOwnerOtpResendClick() {
        resend_flag += 1
        sendNewOwnerOtp()
    }

    private fun onVerifyNewOwnerOtpClick() {
        // Captured at click time so that the mobile marked as verified is the one whose code was
        // checked.
        val mobile = str_otp_mob
        verifyOtp(mobile, binding.edtOwnerOtp.text.toString().trim()) {
            withContext(Dispatchers.Main) {
                resendMobileOtpTimer?.cancel()
                // Recording the verified mobile is what lets the next submit past the mismatch
                // check.
                newOwnerVerifiedMob = mobile
                binding.llMobileOTP.visibility = View.GONE
                AppUtils.shortSnackBar(this@VehicleRegisterActivity, getString(R.string.otp_verified_successfully))
            }
        }
    }

    fun dispatchTakePictureIntent(requestCode: Int) {
        // The file in the cache directory has the request code in its name, such as
        // "VEH_102_...jpg". The camera writes to it through a FileProvider URI whose authority is
        // the package name plus ".provider".
        val file = File.createTempFile("VEH_${requestCode}_", ".jpg", cacheDir)
        currentPhotoPath = file.absolutePath
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes 101 to 103 map to indices 0 to 2, so 102 fills the side photo; any other
        // code is ignored.
        val index = requestCode - REQUEST_TAKE_FRONT_PHOTO
        val path = currentPhotoPath
        // A cancelled capture or an empty file leaves the earlier photo and flags as they were.
        if (index !in 0..2 || resultCode != RESULT_OK || path == null || File(path).length() == 0L) return
        // The preview is decoded at a quarter of the width and height to save memory; the full
        // file stays at its path for upload.
        val options = BitmapFactory.Options().apply { inSampleSize = 4 }
        val preview = BitmapFactory.decodeFile(path, options) ?: return
        list_imgs[index].image_Path = path
        list_imgs[index].image_Name = File(path).name
        list_imgs[index].image_Type = IMAGE_TYPES[index]
        // A new photo clears its old upload address, so it has to be uploaded again.
        list_imgs[index].imageUploadUrl = null
        when (index) {
            0 -> { binding.image1.setImageBitmap(preview); capture_front = 1 }
            1 -> { binding.image2.setImageBitmap(preview); capture_side = 1 }
            else -> { binding.image3.setImageBitmap(preview); capture_plate = 1 }
        }
        // For example, front and plate taken gives 1 + 0 + 1 = 2.
        capture_count = capture_front + capture_side + capture_plate
    }

    /**
     * Delegates to AppUtils.drawTextToBitmap with the same arguments.
     */
    fun drawTextToBitmap(context: android.content.Context, bitmap: Bitmap, text: String): Bitmap? =
        AppUtils.drawTextToBitmap(context, bitmap, text)

    /** Turns the bitmap upright as the camera's EXIF orientation of the file says. */
    fun imageRotate(path: String?, bitmap: Bitmap?): Bitmap? {
        if (path == null || bitmap == null) return bitmap
        // Only 90, 180 and 270 degree orientations rotate; a normal, missing or mirrored tag
        // returns the bitmap unchanged.
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        // Rotating a 4000x3000 bitmap by 90 degrees gives a 3000x4000 one; filtering is on for
        // smoother pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
    }

    /** Uploads the photos one after another; UploadPhotoResultHandler carries on after the last. */
    suspend fun uploadPhoto(images: ArrayList<ModelImageUpload>) {
        // Each photo goes loading, then bytes prepared on the Default dispatcher, then upload on
        // IO, then its result to the handler, before the next photo begins.
        for (index in images.indices) {
            val handler = UploadPhotoResultHandler(this, index)
            handler(Resource.loading(null))
            val bytes = withContext(Dispatchers.Default) { processPhotoBytes(images[index]) }
            // A thrown upload becomes an ERROR resource, so the handler still sees it.
            val result: Resource<GetUploadPhotoWrapperModel> = try {
                Resource.success(withContext(Dispatchers.IO) { viewModel.uploadPhoto(fileBody(images[index].image_Name, bytes)) })
            } catch (e: Exception) {
                Resource.error(null, e.toString())
            }
            handler(result)
            // The first failed photo stops the loop, so the later photos are not uploaded in this
            // call.
            if (result.status == Status.ERROR) {
                AppUtils.shortSnackBar(this, getString(R.string.str_photo_not_uploaded_try_again))
                return
            }
        }
    }

    /**
     * A form with DirName "VehicleImage" and one "files" part; a null name becomes "image.jpg" and
     * null bytes an empty body. The RC book upload uses the same form.
     */
    private fun fileBody(name: String?, bytes: ByteArray?): RequestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("DirName", "VehicleImage")
        .addFormDataPart("files", name ?: "image.jpg", RequestBody.create(MultipartBody.FORM, bytes ?: ByteArray(0)))
        .build()

    /** No Vahan record and no RC book saved: the RC book document (when one is chosen) goes up, then the vehicle is saved. */
    fun setUploadDocumentObserver() {
        val path = rcBookPath
        // Without a chosen document, the vehicle is saved directly.
        if (path == null) {
            SaveUpdateVehicleRegister_vahan()
            return
        }
        // The whole file is read into memory on the calling thread before the request is made.
        viewModel.uploadDocument(fileBody(File(path).name, File(path).readBytes()))
            .observe(this, LifecycleObserverAdapter<Resource<GetUploadPhotoWrapperModel>> {
                when (it?.status) {
                    Status.LOADING -> progressDialog.show()
                    Status.SUCCESS -> {
                        val data = it?.data
                        // The returned address is kept in rcBookUrl so that the save sends it; the
                        // save then shows and dismisses the progress dialog itself.
                        if (data?.statusCode == "200") {
                            rcBookUrl = data.responseData
                            SaveUpdateVehicleRegister_vahan()
                        } else {
                            progressDialog.dismiss()
                            AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
                        }
                    }
                    Status.ERROR -> {
                        progressDialog.dismiss()
                        AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
                    }
                    else -> {}
                }
            })
    }

    /** The user confirms a transfer with an OTP sent to their own mobile. */
    fun send_user_otp() {
        // Goes to the logged-in user's mobile, not the owner's; on success sendUserOtpOnMain runs.
        sendOtp(str_user_mob) { sendUserOtpOnMain() }
    }

    fun showOTPVerificationDialogue() {
        // Any progress dialog left over from sending the code is closed before the OTP dialog
        // opens.
        progressDialog.dismiss()
        val dialog = Dialog(this)
        otpDialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        val dialogBinding = OtpDialogueBinding.inflate(layoutInflater)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(dialogBinding.root)
        dialogBinding.llNoOrYes.visibility = View.GONE
        dialogBinding.llNote.visibility = View.GONE
        dialogBinding.txtOTPVerified.visibility = View.GONE
        dialogBinding.llOTPVerification.visibility = View.VISIBLE
        dialogBinding.txtOwnerMobile.text = str_user_mob
        val countDownTimer = OtpCountDownTimer(dialogBinding, this)
        // Dismissing by any route stops both the countdown and any resend countdown.
        dialog.setOnDismissListener { countDownTimer.cancel(); otpResendTimer?.cancel() }
        countDownTimer.start()
        dialogBinding.txtUserResend.setOnClickListener { onOtpDialogueClick(this, dialogBinding, it) }
        dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnVerifyOTP.setOnClickListener {
            // A matching code closes the dialog and saves the vehicle; a wrong one leaves the
            // dialog open.
            verifyOtp(str_user_mob, dialogBinding.edtUserOtp.text.toString().trim()) {
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    SaveUpdateVehicleRegister_vahan()
                }
            }
        }
        dialog.show()
    }

    /** Saves (inserts or updates) the vehicle with its photos' addresses. */
    fun SaveUpdateVehicleRegister_vahan() {
        // Captured once, so the type, class, RC book and Vahan fields all come from the same
        // lookup.
        val details = getVehicleDetailsModel
        val body = JsonObject()
        body.addProperty("vehRegId", vehicle_server_id)
        body.addProperty("flag", vehicleSaveUpadteflag)
        // An invalid number returns here, before the progress dialog is shown or a request is
        // made.
        body.addProperty("regNo", vehicleNumber() ?: return)
        // Only the parts of the chosen format are sent; the other format's keys are left out.
        if (isOldFormat()) {
            body.addProperty("oldVehNo1", text(binding.etOldState))
            body.addProperty("oldVehNo2", text(binding.etOldNumber))
        } else {
            body.addProperty("newVehNo1", text(binding.etState))
            body.addProperty("newVehNo2", text(binding.etDist))
            body.addProperty("newVehNo3", text(binding.etSerial))
            body.addProperty("newVehNo4", text(binding.etNumber))
        }
        body.addProperty("ownerName", binding.etVehicleOwnerName.text.toString().trim())
        // On a transfer the vehicle is saved under the user's own mobile, whatever the owner field
        // holds.
        body.addProperty("mobileNo", if (vehicleTransfer) str_user_mob else binding.etVehicleOwnerMob.text.toString().trim())
        body.addProperty("address", binding.etVehicleOwnerAddr.text.toString().trim())
        body.addProperty("driverName", binding.etVehicleDriverName.text.toString().trim())
        body.addProperty("driverNo", binding.etVehicleDriverMob.text.toString().trim())
        body.addProperty("transporterMobileNo", binding.edtAppDriverMob.text.toString().trim())
        body.addProperty("licenseNo", binding.etVehicleDriverLicense.text.toString().trim())
        body.addProperty("permitNo", binding.etVehicleDriverPermitNum.text.toString().trim())
        body.addProperty("capacity", binding.etCapacity.text.toString().toIntOrNull() ?: 0)
        body.addProperty("rcBookNo", binding.edtRcBookNo.text.toString().trim())
        // A fresh upload wins, then the RC book the system already holds, then "".
        body.addProperty("rcBook", rcBookUrl ?: details?.rcBook ?: "")
        body.addProperty("vehicleTypeId", details?.vehicleTypeId ?: 0)
        body.addProperty("vehicleClassId", details?.vehicleClassId ?: 0)
        body.addProperty("vehicleFrontSideImage", list_imgs[0].imageUploadUrl ?: "")
        body.addProperty("vehicleSideImage", list_imgs[1].imageUploadUrl ?: "")
        body.addProperty("vehicleNumberImage", list_imgs[2].imageUploadUrl ?: "")
        // 1 when the lookup found a Vahan record, 0 otherwise.
        body.addProperty("isVahanVerified", if (details?.vahan != null) 1 else 0)
        body.addProperty("userId", sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0))
        progressDialog.show()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = viewModel.saveVehicle(body)
                withContext(Dispatchers.Main) { progressDialog.dismiss() }
                // saveUpdateVehicleRegisterVahan receives the response while still on the IO
                // dispatcher.
                if (response.statusCode == "200") saveUpdateVehicleRegisterVahan(response)
                else withContext(Dispatchers.Main) {
                    AppUtils.shortSnackBar(this@VehicleRegisterActivity, response.statusMessage)
                }
            } catch (e: Exception) {
                showFailure()
            }
        }
    }

    override fun onDestroy() {
        // The open dialog and both row timers are stopped before the activity goes away.
        otpDialog?.dismiss()
        resendTimer?.cancel()
        resendMobileOtpTimer?.cancel()
        super.onDestroy()
    }

    private fun openImagePicker() {
        // Only the picker type changes; compression, size and extension come from the current
        // options.
        pickerOptions = pickerOptions.copy(pickerType = PickerType.GALLERY)
        imagePicker?.title(getString(R.string.str_choose_photo))
            ?.multipleSelection(false, 1)
            ?.compressImage(pickerOptions.compressImage)
            ?.maxImageSize(pickerOptions.maxPickSizeMB)
            ?.extension(pickerOptions.pickExtension)
            ?.open(pickerOptions.pickerType)
    }

    /** The chosen RC book document is copied to the cache, to be uploaded with the vehicle. */
    override fun onImagePick(uri: Uri?) {
        // A cancelled pick gives null and changes nothing.
        uri ?: return
        var tempFile: File? = null
        try {
            val file = File.createTempFile("RC_", ".jpg", cacheDir)
            tempFile = file
            // A null stream from the resolver is turned into an exception, so it follows the same
            // cleanup path as a failed copy.
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                ?: throw FileNotFoundException(uri.toString())
            // The path is stored only after the copy succeeds; on failure the earlier choice is
            // kept and the partial temp file is deleted.
            rcBookPath = file.absolutePath
            rcBookUrl = null
            binding.etRcbook.setText(uri.lastPathSegment)
        } catch (e: Exception) {
            e.printStackTrace()
            tempFile?.delete()
            AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
        }
    }

    /**
     * With several images picked, only the first is used; null or empty counts as no pick.
     */
    override fun onMultiImagePick(uris: List<Uri>?) {
        onImagePick(uris?.firstOrNull())
    }

    companion object {
        /**
         * These three codes must stay consecutive and in this order: onActivityResult subtracts
         * the front code to index list_imgs and IMAGE_TYPES.
         */
        const val REQUEST_TAKE_FRONT_PHOTO = 101
        const val REQUEST_TAKE_SIDE_PHOTO = 102
        const val REQUEST_TAKE_PLATE_PHOTO = 103
        /**
         * Sent as each photo's image_Type, in the same front, side, plate order as list_imgs.
         */
        private val IMAGE_TYPES = arrayOf("VehicleFrontSideImage", "VehicleSideImage", "VehicleNumberImage")

        /** Resend of the user OTP in the transfer dialog (also ClickDispatcher, selector 8). */
        @JvmStatic
        fun onOtpDialogueClick(activity: VehicleRegisterActivity, dialogBinding: OtpDialogueBinding, view: View?) {
            // Works on the activity's fields directly because it is static, and restarts the
            // resend countdown before asking for a new code.
            activity.resend_flag += 1
            activity.otpResendTimer?.cancel()
            activity.otpResendTimer = OtpResendCountDownTimer(dialogBinding, activity).also { it.start() }
            // The success message is shown on the main thread, since sendOtp runs the callback on
            // IO.
            activity.sendOtp(activity.str_user_mob) {
                withContext(Dispatchers.Main) {
                    AppUtils.shortSnackBar(activity, activity.getString(R.string.str_otp_sent_successfully))
                }
            }
        }

        /** Explains a refused permission (RegistrationPermissionMapListener, selector 1). */
        @JvmStatic
        fun forwardPermissionResult(scope: ExplainScope, deniedList: List<String>) {
            // Shows the reason dialog for every permission in deniedList, with the given message
            // and OK and Cancel buttons.
            scope.showRequestReasonDialog(deniedList, "Core fundamental are based on these permissions", "OK", "Cancel")
        }
    }
}
