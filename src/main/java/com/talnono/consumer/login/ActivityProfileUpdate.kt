/*
 * Lets a logged-in consumer edit and resubmit their profile. showProfile fills the form from the
 * parcelled profile and records its existing document paths in docPaths. The district, taluka and
 * village pickers load their lists through choose, and each choice clears the levels below it. A
 * document pick lands in pickedFiles under selectCode. Submitting first validates, then uploads
 * pickedFiles one at a time, moving each returned path into docPaths, and only when none are left
 * sends the whole form with those paths. Success updates the stored name, completeness and photo,
 * then closes through a dialog.
 */
package com.talnono.consumer.login

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.leo.searchablespinner.interfaces.OnItemSelectListener
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityProfileUpdateBinding
import com.talnono.consumer.model.GetProfileModel
import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.consumer.model.SaveConsumerProfileResponse
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.ProfileFactory
import com.talnono.repository.ProfileRepository
import com.talnono.repository.RegisterProjectRepository
import com.talnono.resources.Resource
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.ProfileViewModel
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Edits the profile handed over by ActivityProfile ("myBundle" / "profileData"): details, place,
 * identity numbers and their documents (image or PDF) and the profile photo. New files are
 * uploaded first, then the profile is saved with their server paths.
 */
class ActivityProfileUpdate : AppCompatActivity() {

    lateinit var binding: ActivityProfileUpdateBinding
    lateinit var progressDialog: Dialog
    private lateinit var sharedPreferencesUtil: SharedPreferencesUtil
    /**
     * Profile calls go to the first service; district, taluka and village lists come from the
     * master service.
     */
    private val retrofitServiceAws = RetrofitService.getInstanceAwsApi()
    private val retrofitServiceAwsMaster = RetrofitService.getInstanceAwsMaster()
    /**
     * Built in onCreate through ViewModelProvider. Upload and save both observe the LiveData it
     * returns.
     */
    private var profileVM: ProfileViewModel? = null
    private var profile: GetProfileModel? = null

    /**
     * Used for the district list and saved as is; a profile without a positive state id leaves it
     * at 1.
     */
    private var stateId = 1
    /**
     * null or 0 means not chosen, and isValid rejects both. Picking a higher level resets the
     * lower ones to null.
     */
    private var districtId: Int? = null
    private var talukaId: Int? = null
    private var censusId: Int? = null
    /**
     * Ids of the list last shown, in the same order as its names, so a picked position can be
     * turned back into an id.
     */
    private val districtIds = ArrayList<Int>()
    private val talukaIds = ArrayList<Int>()
    private val villageIds = ArrayList<Int>()

    /** Which document the next pick is for: one of the DOC_ codes. */
    private var selectCode = DOC_PHOTO

    /** Server paths of the documents, kept from the profile or returned by an upload. */
    private val docPaths = HashMap<Int, String>()

    /** Files picked here and not uploaded yet: name and bytes. */
    private val pickedFiles = LinkedHashMap<Int, Pair<String, ByteArray>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        progressDialog = ProgressDialogs.progressDialog(this)
        // The view model is built on the profile service; uploads and the final save both go
        // through it.
        profileVM = ViewModelProvider(
            this, ProfileFactory(ProfileRepository(retrofitServiceAws))
        )[ProfileViewModel::class.java]

        binding.header.tvToolbarTitle.text = getString(R.string.str_edit_profile)
        binding.header.imgFilter.visibility = View.GONE

        binding.header.imgBack.setOnClickListener(ProfileUpdateClickListener(this, 0))
        binding.imgProfileUpload.setOnClickListener(ProfileUpdateClickListener(this, 1))
        binding.editProfilePhotoUpload.setOnClickListener(ProfileUpdateClickListener(this, 1))
        binding.imgGSTUpload.setOnClickListener(ProfileUpdateClickListener(this, 2))
        binding.editGSTNo.setOnClickListener(ProfileUpdateClickListener(this, 2))
        binding.imgPanCardUpload.setOnClickListener(ProfileUpdateClickListener(this, 3))
        binding.editPanCardUpload.setOnClickListener(ProfileUpdateClickListener(this, 3))
        binding.imgRation.setOnClickListener(ProfileUpdateClickListener(this, 4))
        binding.editRation.setOnClickListener(ProfileUpdateClickListener(this, 4))
        binding.tvDistrict.setOnClickListener(ProfileUpdateClickListener(this, 5))
        binding.tvTaluka.setOnClickListener(ProfileUpdateClickListener(this, 6))
        binding.tvVillage.setOnClickListener(ProfileUpdateClickListener(this, 7))
        binding.btnClear.setOnClickListener(ProfileUpdateClickListener(this, 8))
        binding.btnSubmit.setOnClickListener(ProfileUpdateClickListener(this, 9))
        binding.imgAdhaar.setOnClickListener(ProfileUpdateClickListener(this, 10))
        binding.editAdhaar.setOnClickListener(ProfileUpdateClickListener(this, 10))
        binding.tvDistrict.setOnFocusChangeListener { v, hasFocus -> onEditFocusChange(v, hasFocus) }
        binding.tvTaluka.setOnFocusChangeListener { v, hasFocus -> onFocusChangeClick(v, hasFocus) }
        binding.tvVillage.setOnFocusChangeListener { v, hasFocus -> onTvFocusChange(v, hasFocus) }
        // Both radio listeners are attached before showProfile, so the checks made there go
        // through them and set the authorised-person and GST fields to match.
        binding.radioGroupType.setOnCheckedChangeListener { group, checkedId ->
            onConsumerTypeChanged(this, group, checkedId)
        }
        // Without GST, the number, the document field and the upload icon are disabled, and
        // saveProfile sends them empty.
        binding.radioGST.setOnCheckedChangeListener { _, checkedId ->
            val gst = checkedId == R.id.radioBtnYes
            binding.editGSTNumber.isEnabled = gst
            binding.editGSTNo.isEnabled = gst
            binding.imgGSTUpload.isEnabled = gst
        }

        // Only the first profile in the list is edited. With no bundle or an empty list, profile
        // stays null and the form opens blank.
        profile = intent.getBundleExtra("myBundle")
            ?.getParcelableArrayList<GetProfileModel>("profileData")?.firstOrNull()
        showProfile()
    }

    /** Fills the form from the profile being edited; an empty list leaves it blank. */
    private fun showProfile() {
        // Without a profile, the number falls back to the one stored at login.
        binding.editMobile.setText(
            profile?.mobileNo ?: sharedPreferencesUtil.fetchSharedPreferenesString("KEY_MOBILE", "")
        )
        binding.editMobile.isEnabled = false
        // The form always opens as the base consumer type, whatever the profile held.
        binding.radioBtnBase.isChecked = true
        // Everything after this needs a profile; without one, only the number and the type are
        // set.
        val p = profile ?: return
        binding.editConsumerName.setText(p.name)
        binding.editEmail.setText(p.emailId)
        binding.editAddress.setText(p.address)
        binding.editPinCode.setText(p.pinCode)
        binding.tvState.text = p.state ?: ""
        binding.tvDistrict.setText(p.district)
        binding.tvTaluka.setText(p.taluka)
        binding.tvVillage.setText(p.village)
        // A missing or non-positive state id becomes 1; for example 0 gives 1 and 7 stays 7.
        stateId = p.stateId?.takeIf { it > 0 } ?: 1
        districtId = p.districtId
        talukaId = p.talukaId
        censusId = p.censusId
        binding.editPanCardNo.setText(p.panNo)
        binding.editAdhaarNo.setText(p.aadharCardNo)
        binding.editRationId.setText(p.rationCardId)
        binding.editGSTNumber.setText(p.gstNo)
        // A blank GST number checks No and anything else checks Yes, which enables or disables the
        // GST fields through the listener.
        if (p.gstNo.isNullOrBlank()) binding.radioBtnNo.isChecked = true else binding.radioBtnYes.isChecked = true
        keepDocument(DOC_PAN, p.panDoc, binding.editPanCardUpload)
        keepDocument(DOC_AADHAAR, p.aadharDoc, binding.editAdhaar)
        keepDocument(DOC_RATION, p.rcDoc, binding.editRation)
        keepDocument(DOC_GST, p.gstDoc, binding.editGSTNo)
        // For the photo, the first attached document's path wins; the userProfile path is used
        // only when there is none.
        keepDocument(DOC_PHOTO, p.getDocument?.firstOrNull()?.docPath ?: p.userProfile, binding.editProfilePhotoUpload)
    }

    private fun keepDocument(code: Int, path: String?, field: TextInputEditText) {
        // A null, blank or literal "null" path counts as no document. The field stays empty and
        // the code stays out of docPaths, so isValid will ask for a file.
        if (!path.isNullOrBlank() && path != "null") {
            docPaths[code] = path
            // Only the short name from AppUtils.getUrlName is shown; docPaths keeps the full path
            // that saveProfile sends.
            field.setText(AppUtils.getUrlName(path))
        }
    }

    /**
     * DOC_PHOTO and any code not listed map to the photo field.
     */
    private fun fieldOf(code: Int): TextInputEditText = when (code) {
        DOC_GST -> binding.editGSTNo
        DOC_PAN -> binding.editPanCardUpload
        DOC_RATION -> binding.editRation
        DOC_AADHAAR -> binding.editAdhaar
        else -> binding.editProfilePhotoUpload
    }

    /** Documents may be an image or a PDF: the sheet offers both. */
    private fun showBottomSheetDialog(code: Int) {
        // Set before the sheet opens, so the later onActivityResult files the pick under this
        // document.
        selectCode = code
        val bottomSheetDialog = BottomSheetDialog(this, R.style.NoBackgroundDialogTheme)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_image_picker)
        bottomSheetDialog.findViewById<TextView>(R.id.tvChooseImage)!!
            .setOnClickListener(ProfileUpdateDialogClickListener(this, bottomSheetDialog, 0))
        bottomSheetDialog.findViewById<TextView>(R.id.tvChoosePdf)!!
            .setOnClickListener(ProfileUpdateDialogClickListener(this, bottomSheetDialog, 1))
        bottomSheetDialog.findViewById<TextView>(R.id.textViewChooseCancel)!!
            .setOnClickListener { cancelBottomSheet(bottomSheetDialog, it) }
        bottomSheetDialog.show()
    }

    private fun pick(type: String) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // CATEGORY_OPENABLE limits the offer to content that can be opened as a stream, which
            // onActivityResult reads.
            addCategory(Intent.CATEGORY_OPENABLE)
            this.type = type
        }
        try {
            startActivityForResult(Intent.createChooser(intent, getString(R.string.str_select_file_to_upload)), FILE_SELECT_CODE)
        } catch (e: Exception) {
            AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick has no data and ends here, before the code checks.
        val uri: Uri = data?.data ?: return
        if (requestCode != FILE_SELECT_CODE || resultCode != RESULT_OK) return
        // The whole file is read into memory now; a read error is treated like an empty file.
        val bytes = try {
            AppUtils.readBytes(this, uri)
        } catch (e: Exception) {
            null
        }
        if (bytes == null || bytes.isEmpty()) {
            AppUtils.shortSnackBar(this, getString(R.string.str_photo_not_uploaded_try_again))
            return
        }
        // Without a display name, the file is sent as "document".
        val name = AppUtils.getFileName(uri) ?: "document"
        // A second pick for the same document replaces the first and keeps its place in upload
        // order.
        pickedFiles[selectCode] = Pair(name, bytes)
        fieldOf(selectCode).setText(name)
        // Clears the error isValid may have set on this field.
        fieldOf(selectCode).error = null
    }

    /** A place list from the master service, shown as a searchable list; [onPick] gets the index. */
    private fun choose(title: Int, load: suspend () -> List<Pair<Int, String>>, ids: ArrayList<Int>, onPick: (Int, String) -> Unit) {
        if (!AppUtils.isInternetAvailable(this)) {
            AppUtils.shortSnackBar(this, getString(R.string.snackbar_internet_connection))
            return
        }
        progressDialog.show()
        lifecycleScope.launch {
            // load runs inside the coroutine, so any failure, network or parsing, turns into an
            // empty list and is reported as no data.
            val items = try {
                load()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            progressDialog.dismiss()
            if (items.isEmpty()) {
                AppUtils.shortSnackBar(this@ActivityProfileUpdate, getString(R.string.str_not_data_found))
                return@launch
            }
            // ids is replaced, not appended to, so positions match only the list just shown. For
            // example, items (12, "A") and (15, "B") give ids [12, 15], and picking position 1
            // hands onPick 15 and "B".
            ids.clear()
            ids.addAll(items.map { it.first })
            val spinner = AppUtils.setSpinner(this@ActivityProfileUpdate, getString(title), ArrayList(items.map { it.second }))
            spinner.setOnItemSelectListener(object : OnItemSelectListener {
                override fun setOnItemSelectListener(position: Int, selectedString: String) {
                    // onPick receives the id at the picked position, not the position itself.
                    onPick(ids[position], selectedString)
                }
            })
            spinner.show()
            AppUtils.hideSoftKeyboard(this@ActivityProfileUpdate)
        }
    }

    private fun textOf(field: TextInputEditText) = field.text.toString().trim()

    /** Checks the form; the first fault is marked on its field and shown. */
    private fun isValid(): Boolean {
        // Marks the field, moves focus there and returns false, so each branch below ends the
        // check at its first fault.
        fun fail(field: TextView?, message: Int): Boolean {
            field?.error = getString(message)
            field?.requestFocus()
            AppUtils.shortSnackBar(this, getString(message))
            return false
        }
        val email = textOf(binding.editEmail)
        val pan = textOf(binding.editPanCardNo)
        val aadhaar = textOf(binding.editAdhaarNo)
        val gst = textOf(binding.editGSTNumber)
        val ration = textOf(binding.editRationId)
        // A document counts when a new file is waiting or the profile already had one.
        val hasDoc = { code: Int -> pickedFiles.containsKey(code) || docPaths.containsKey(code) }
        return when {
            textOf(binding.editConsumerName).isEmpty() -> fail(binding.editConsumerName, R.string.str_plz_consumer_name)
            email.isEmpty() -> fail(binding.editEmail, R.string.str_plz_eneter_email)
            !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches() -> fail(binding.editEmail, R.string.str_enter_valid_email)
            // The authorised name and contact are checked only for an organisation, the type that
            // shows those fields.
            binding.radioBtnClass.isChecked && textOf(binding.editAuthorizedName).isEmpty() -> fail(binding.editAuthorizedName, R.string.str_plz_entr_name)
            binding.radioBtnClass.isChecked && !AppUtils.isValidMobile(textOf(binding.editAuthorizedContact)) -> fail(binding.editAuthorizedContact, R.string.str_plz_eneter_valid_mobile)
            textOf(binding.editAddress).isEmpty() -> fail(binding.editAddress, R.string.str_plz_enter_address)
            // Place ids must have been chosen from the lists; the text in those fields is not read
            // here.
            districtId == null || districtId == 0 -> fail(binding.tvDistrict, R.string.str_plz_select_district)
            talukaId == null || talukaId == 0 -> fail(binding.tvTaluka, R.string.str_pls_select_taluka)
            censusId == null || censusId == 0 -> fail(binding.tvVillage, R.string.str_plz_select_village)
            !AppUtils.isValidPinCode(textOf(binding.editPinCode)) -> fail(binding.editPinCode, R.string.str_enter_valid_pin_code)
            // The photo is the only document always required.
            !hasDoc(DOC_PHOTO) -> fail(binding.editProfilePhotoUpload, R.string.str_plz_attach_profile_photo)
            // PAN, Aadhaar and ration numbers are optional, but a number once typed must be valid
            // and needs its document. For example, a valid PAN with no PAN file fails at the next
            // line.
            pan.isNotEmpty() && !AppUtils.checkPancardValidation(pan) -> fail(binding.editPanCardNo, R.string.str_invalid_pan)
            pan.isNotEmpty() && !hasDoc(DOC_PAN) -> fail(binding.editPanCardUpload, R.string.str_plz_attach_pan_card_document)
            aadhaar.isNotEmpty() && !AppUtils.isValidAadhaarNumber(aadhaar) -> fail(binding.editAdhaarNo, R.string.str_invalid_adhaar_no)
            aadhaar.isNotEmpty() && !hasDoc(DOC_AADHAAR) -> fail(binding.editAdhaar, R.string.str_plz_attach_adhaar_document)
            // GST is checked only when Yes is chosen, and then both the number and its document
            // are needed.
            binding.radioBtnYes.isChecked && !AppUtils.isValidGSTNo(gst) -> fail(binding.editGSTNumber, R.string.str_invalid_gst)
            binding.radioBtnYes.isChecked && !hasDoc(DOC_GST) -> fail(binding.editGSTNo, R.string.str_plz_attach_gst_document)
            ration.isNotEmpty() && !hasDoc(DOC_RATION) -> fail(binding.editRation, R.string.str_plz_attach_ration_card_document)
            // The declaration box is checked last, so it is asked for only when everything else
            // passes.
            !binding.checkDeclaration.isChecked -> fail(binding.checkDeclaration, R.string.str_declaration)
            else -> true
        }
    }

    /** Uploads the picked files one after another, then saves. */
    private fun uploadNext() {
        // An empty map ends the chain in saveProfile. Otherwise uploads go in pick order, so a PAN
        // picked before the photo is sent first.
        val code = pickedFiles.keys.firstOrNull() ?: return saveProfile()
        val (name, bytes) = pickedFiles[code]!!
        // Each file goes alone, under DirName "Consumer", as the files part with its picked name.
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("DirName", "Consumer")
            .addFormDataPart("files", name, bytes.toRequestBody(MultipartBody.FORM))
            .build()
        profileVM?.uploadphoto(requestBody)?.observe(this, ActivityProfileUpdateObserver {
            @Suppress("UNCHECKED_CAST")
            val resource = it as Resource<GetUploadPhotoWrapperModel?>
            when (resource.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    val response = resource.data
                    // The code leaves pickedFiles only here, on a 200. A later repeat of this
                    // success finds it gone and does nothing, so a file is never stored or chained
                    // twice.
                    if (response != null && response.statusCode == "200" && pickedFiles.remove(code) != null) {
                        docPaths[code] = response.responseData
                        // Moves on to the next file, or to the save once none remain.
                        uploadNext()
                    } else if (response != null && response.statusCode != "200") {
                        // A failed upload keeps its file in pickedFiles and the chain stops. A
                        // later submit retries just that file and the ones after it, since
                        // uploaded ones already sit in docPaths.
                        AppUtils.shortSnackBar(this, getString(R.string.str_photo_not_uploaded_try_again))
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    AppUtils.shortSnackBar(this, getString(R.string.str_photo_not_uploaded_try_again))
                }
                // The resource states drive the dialog: it is shown on LOADING and closed on
                // either result.
                Status.LOADING -> progressDialog.show()
            }
        })
    }

    private fun saveProfile() {
        val body = JsonObject()
        // Consumer and user ids come from storage, and are 0 when missing.
        body.addProperty("id", sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_CONSUMER_ID", 0))
        body.addProperty("userId", sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0))
        body.addProperty("name", textOf(binding.editConsumerName))
        body.addProperty("mobileNo", textOf(binding.editMobile))
        body.addProperty("emailId", textOf(binding.editEmail))
        body.addProperty("address", textOf(binding.editAddress))
        // Place ids have passed isValid, so none is null or 0 when sent.
        body.addProperty("stateId", stateId)
        body.addProperty("districtId", districtId)
        body.addProperty("talukaId", talukaId)
        body.addProperty("censusId", censusId)
        body.addProperty("pinCode", textOf(binding.editPinCode))
        body.addProperty("panNo", textOf(binding.editPanCardNo))
        body.addProperty("panDoc", docPaths[DOC_PAN] ?: "")
        body.addProperty("aadharCardNo", textOf(binding.editAdhaarNo))
        body.addProperty("aadharDoc", docPaths[DOC_AADHAAR] ?: "")
        body.addProperty("rationCardId", textOf(binding.editRationId))
        body.addProperty("rcDoc", docPaths[DOC_RATION] ?: "")
        val gst = binding.radioBtnYes.isChecked
        // With No checked, the GST number and document go empty even if some were typed or kept.
        body.addProperty("gstNo", if (gst) textOf(binding.editGSTNumber) else "")
        body.addProperty("gstDoc", if (gst) docPaths[DOC_GST] ?: "" else "")
        body.addProperty("userProfile", docPaths[DOC_PHOTO] ?: "")
        // designationId is carried over from the profile that was opened, and is 0 without one.
        body.addProperty("designationId", profile?.designationId ?: 0)
        body.addProperty("isOrganization", binding.radioBtnClass.isChecked)
        body.addProperty("authorizedPersonName", textOf(binding.editAuthorizedName))
        body.addProperty("authorizedPersonContact", textOf(binding.editAuthorizedContact))
        profileVM?.save_update_consumer(body)?.observe(this, ActivityProfileUpdateObserver {
            @Suppress("UNCHECKED_CAST")
            val resource = it as Resource<SaveConsumerProfileResponse?>
            when (resource.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    // Only status "200" counts. The stored name, the completeness flag and, when
                    // there is one, the photo path then match what was just saved.
                    if (resource.data?.statusCode == "200") {
                        sharedPreferencesUtil.saveSharedPreferencesString("KEY_NAME", textOf(binding.editConsumerName))
                        sharedPreferencesUtil.saveSharedPreferencesBoolean("KEY_IS_COMPLETE", true)
                        docPaths[DOC_PHOTO]?.let { path ->
                            sharedPreferencesUtil.saveSharedPreferencesString("KEY_PROFILE_PIC", path)
                        }
                        showSuccessDialog()
                    } else {
                        // Any other status shows the server's message when one is sent.
                        AppUtils.shortSnackBar(this, resource.data?.statusMessage ?: getString(R.string.str_something_went_wrong))
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
                }
                Status.LOADING -> progressDialog.show()
            }
        })
    }

    private fun showSuccessDialog() {
        val dialog = Dialog(this, R.style.full_screen_dialog)
        // Not cancelable: only its two buttons close it, and both finish the screen.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_register_success)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<TextView>(R.id.tvName).text = getString(R.string.str_profile_update_msg)
        dialog.findViewById<TextView>(R.id.btnYes).setOnClickListener(ProfileUpdateDialogAltClickListener(dialog, this, 1))
        dialog.findViewById<ImageView>(R.id.imgCancel).setOnClickListener(ProfileUpdateDialogAltClickListener(dialog, this, 0))
        dialog.show()
    }

    companion object {
        /**
         * Request code matched in onActivityResult; the picker uses no other.
         */
        const val FILE_SELECT_CODE = 101
        /**
         * Document codes key docPaths and pickedFiles and are held in selectCode. They only need
         * to be distinct, with fieldOf mapping each to its field.
         */
        const val DOC_PHOTO = 1
        const val DOC_GST = 2
        const val DOC_PAN = 3
        const val DOC_RATION = 4
        const val DOC_AADHAAR = 5

        @JvmStatic
        fun onBackClick(update: ActivityProfileUpdate, view: View?) {
            // Goes through the dispatcher so any registered back callbacks run, as with the system
            // Back.
            update.onBackPressedDispatcher.onBackPressed()
        }

        /** The profile photo is an image only: the gallery opens without the sheet. */
        @JvmStatic
        fun onProfilePhotoClick(update: ActivityProfileUpdate, view: View?) {
            // The sheet normally sets selectCode; skipping the sheet means setting it here.
            update.selectCode = DOC_PHOTO
            update.pick("image/*")
        }

        @JvmStatic
        fun onGstClick(update: ActivityProfileUpdate, view: View?) {
            // With No checked the tap is ignored, matching the disabled GST fields.
            if (update.binding.radioBtnYes.isChecked) update.showBottomSheetDialog(DOC_GST)
        }

        @JvmStatic
        fun onPanCardClick(update: ActivityProfileUpdate, view: View?) = update.showBottomSheetDialog(DOC_PAN)

        @JvmStatic
        fun onRationClick(update: ActivityProfileUpdate, view: View?) = update.showBottomSheetDialog(DOC_RATION)

        @JvmStatic
        fun onAdhaarClick(update: ActivityProfileUpdate, view: View?) = update.showBottomSheetDialog(DOC_AADHAAR)

        /** Choosing a district clears the taluka and village under the old one. */
        @JvmStatic
        fun onDistrictClick(update: ActivityProfileUpdate, view: View?) {
            val repository = RegisterProjectRepository(update.retrofitServiceAwsMaster)
            // The list is for the current stateId; a new repository on the master service is made
            // each time it opens.
            update.choose(R.string.str_select_district, {
                repository.getDistrict(update.stateId).responseData.map { Pair(it.id, it.district) }
            }, update.districtIds) { id, name ->
                update.districtId = id
                update.binding.tvDistrict.setText(name)
                update.binding.tvDistrict.error = null
                update.talukaId = null
                update.censusId = null
                update.binding.tvTaluka.setText("")
                update.binding.tvVillage.setText("")
            }
        }

        @JvmStatic
        fun onTalukaClick(update: ActivityProfileUpdate, view: View?) {
            // Talukas are listed per district, so a district must be chosen first.
            if (update.districtId == null || update.districtId == 0) {
                AppUtils.shortSnackBar(update, update.getString(R.string.str_plz_select_district))
                return
            }
            val repository = RegisterProjectRepository(update.retrofitServiceAwsMaster)
            update.choose(R.string.str_select_taluka, {
                repository.GetTalukaByDistrictId(update.districtId).responseData.map { Pair(it.id, it.taluka) }
            }, update.talukaIds) { id, name ->
                update.talukaId = id
                update.binding.tvTaluka.setText(name)
                update.binding.tvTaluka.error = null
                // A new taluka clears only the village below it.
                update.censusId = null
                update.binding.tvVillage.setText("")
            }
        }

        @JvmStatic
        fun onVillageClick(update: ActivityProfileUpdate, view: View?) {
            // Villages need a taluka; the district was already required to choose the taluka.
            if (update.talukaId == null || update.talukaId == 0) {
                AppUtils.shortSnackBar(update, update.getString(R.string.str_pls_select_taluka))
                return
            }
            val repository = RegisterProjectRepository(update.retrofitServiceAwsMaster)
            val userId = update.sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
            update.choose(R.string.str_select_village, {
                // Only the data list of this one response is offered in the picker.
                repository.getCensusDataCode(update.stateId, update.districtId, update.talukaId, "", userId, false, 1, 1000)
                    .responseData.data.map { Pair(it.id, it.name) }
            }, update.villageIds) { id, name ->
                update.censusId = id
                update.binding.tvVillage.setText(name)
                update.binding.tvVillage.error = null
            }
        }

        /** Puts the form back to the profile as it was opened, dropping files picked since. */
        @JvmStatic
        fun onClearClick(update: ActivityProfileUpdate, view: View?) {
            // Both maps are emptied first, so only paths from the opened profile come back through
            // showProfile. Files or upload results from a failed submit are dropped.
            update.pickedFiles.clear()
            update.docPaths.clear()
            listOf(
                update.binding.editConsumerName, update.binding.editEmail, update.binding.editAddress,
                update.binding.editPinCode, update.binding.editPanCardNo, update.binding.editAdhaarNo,
                update.binding.editRationId, update.binding.editGSTNumber, update.binding.editAuthorizedName,
                update.binding.editAuthorizedContact, update.binding.editPanCardUpload, update.binding.editAdhaar,
                update.binding.editRation, update.binding.editGSTNo, update.binding.editProfilePhotoUpload
            ).forEach { it.setText(""); it.error = null }
            // The declaration must be ticked again before the next submit.
            update.binding.checkDeclaration.isChecked = false
            // Refills the fields from the profile; the place ids are reset there only when a
            // profile exists.
            update.showProfile()
        }

        @JvmStatic
        fun onSubmitClick(update: ActivityProfileUpdate, view: View?) {
            // Validation runs before the connection check, so faults show even offline.
            if (!update.isValid()) return
            if (AppUtils.isInternetAvailable(update)) {
                // Starts the upload chain, which ends in saveProfile.
                update.uploadNext()
            } else {
                AppUtils.shortSnackBar(update, update.getString(R.string.snackbar_internet_connection))
            }
        }

        /** Focus on the district, taluka or village field opens its list, as a tap does. */
        @JvmStatic
        fun onEditFocusChange(v: View, hasFocus: Boolean) {
            // In touch mode a focusable field takes the first tap as focus without a click.
            // Gaining focus therefore clicks it, so the list opens on that first tap.
            if (v.isInTouchMode && hasFocus) v.performClick()
        }

        @JvmStatic
        fun onFocusChangeClick(v: View, hasFocus: Boolean) {
            // Same rule for the taluka field.
            if (v.isInTouchMode && hasFocus) v.performClick()
        }

        @JvmStatic
        fun onTvFocusChange(v: View, hasFocus: Boolean) {
            // Same rule for the village field.
            if (v.isInTouchMode && hasFocus) v.performClick()
        }

        /** The saved profile is shown again by ActivityProfile, which reloads it on resume. */
        @JvmStatic
        fun onSuccessCloseClick(dialog: Dialog, update: ActivityProfileUpdate, view: View?) {
            dialog.dismiss()
            update.finish()
        }

        @JvmStatic
        fun onSuccessYesClick(dialog: Dialog, update: ActivityProfileUpdate, view: View?) {
            // Yes closes the same way as the cancel icon.
            dialog.dismiss()
            update.finish()
        }

        @JvmStatic
        fun onGalleryOptionClick(update: ActivityProfileUpdate, dialog: BottomSheetDialog, view: View?) {
            // selectCode was set when the sheet opened, so the image lands under that document.
            dialog.cancel()
            update.pick("image/*")
        }

        @JvmStatic
        fun onPdfOptionClick(update: ActivityProfileUpdate, dialog: BottomSheetDialog, view: View?) {
            dialog.cancel()
            // Only PDFs are offered here, still filed under the sheet's document code.
            update.pick("application/pdf")
        }

        @JvmStatic
        fun cancelBottomSheet(dialog: BottomSheetDialog, view: View?) {
            dialog.cancel()
        }

        /** An organisation (second type) names the person authorised to act for it. */
        @JvmStatic
        fun onConsumerTypeChanged(update: ActivityProfileUpdate, group: RadioGroup?, checkedId: Int) {
            val organisation = checkedId == R.id.radioBtnClass
            // Any other checked id hides all three, and isValid checks the authorised fields only
            // for this type.
            update.binding.tvInputAuthName.visibility = if (organisation) View.VISIBLE else View.GONE
            update.binding.tvInputAuthContact.visibility = if (organisation) View.VISIBLE else View.GONE
            update.binding.linearConsumerType.visibility = if (organisation) View.VISIBLE else View.GONE
        }
    }
}
