package com.talnono.consumer.registerproject

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.talnono.consumer.R
import com.talnono.consumer.adapter.AttachDocumentAdapter
import com.talnono.consumer.databinding.ActivityProjectRegistrationBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.DistrictResponseData
import com.talnono.consumer.model.GetConsumerProjectTypeModel
import com.talnono.consumer.model.GetDocumentData
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.PickerOptions
import com.talnono.resources.Status
import com.talnono.viewmodel.RegisterProjectMineralViewModel
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class ActivityProjectRegistration : AppCompatActivity(), SSPickerOptionsBottomSheet.ImagePickerClickListener,
    ImagePickerResultListener,
    RecyclerListClickListener {
    private lateinit var binding: ActivityProjectRegistrationBinding
    private val FILE_SELECT_CODE = 0
    private var SELECT_CODE_IMAGE = 0
    private var docPath: String? = null
    private lateinit var pickerOptions: PickerOptions
    private var IsDepartment: Int? = null
    var data: GetProjectList? = null
    private var isShow: Boolean? = null
    private var updateConstructionTypeId = 0
    private var imagePicker: ImagePicker? = null
    private var path: String? = null
    private var attachDocumentAdapter: AttachDocumentAdapter? = null
    private var districtArrayList: ArrayList<DistrictResponseData> = ArrayList()
    private var getDocument: ArrayList<GetDocumentData>? = null
    private var constructionTypeArrayList: ArrayList<GetConsumerProjectTypeModel> = ArrayList()
    private var constructionTypeStringList: ArrayList<String> = ArrayList()
    private var registerProjectMineralVM: RegisterProjectMineralViewModel? = null

    private fun openImagePicker() {
        // Single selection with a limit of one image.
        imagePicker?.title("My Picker")?.multipleSelection(false, 1)
            ?.showCountInToolBar(pickerOptions.showCountInToolBar)
            ?.showFolder(pickerOptions.showFolders)
            ?.cameraIcon(pickerOptions.showCameraIconInGallery)
            ?.doneIcon(pickerOptions.isDoneIcon)
            ?.allowCropping(pickerOptions.openCropOptions)
            ?.compressImage(pickerOptions.compressImage)
            ?.maxImageSize(pickerOptions.maxPickSizeMB)?.extension(pickerOptions.pickExtension)
        // The system-picker option is applied only when isAtLeast11() holds. Otherwise the picker
        // is opened with the options set above.
        if (isAtLeast11()) imagePicker?.systemPicker(pickerOptions.openSystemPicker)
        imagePicker?.open(pickerOptions.pickerType)
    }

    /**
     * These handlers take the activity explicitly so they can reach its private members.
     */
    companion object {
        val PAGE_TITLE: String = "Project Registration"

        private fun onForwardRequest(
            activity: ActivityProjectRegistration,
            scope: ForwardScope,
            permissionsDenied: List<String>
        ) {
            // Shown for permissions the user can now only grant from system settings.
            scope.showForwardToSettingsDialog(
                permissionsDenied,
                activity.getString(R.string.str_you_need_allow_permission),
                activity.getString(R.string.str_ok),
                activity.getString(R.string.str_cancel)
            )
        }

        private fun onExplainRequest(
            activity: ActivityProjectRegistration,
            scope: ExplainScope,
            permissionsDenied: List<String>
        ) {
            scope.showRequestReasonDialog(
                permissionsDenied,
                activity.getString(R.string.str_core_fundamental),
                activity.getString(R.string.str_ok),
                activity.getString(R.string.str_cancel)
            )
        }

        private fun onPickFilePermissionResult(
            activity: ActivityProjectRegistration,
            REQUEST_CODE: Int,
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            if (allGranted) {
                run {
                    activity.apply {
                        // The request code is stored before the sheet is shown, so it already
                        // holds the caller's code when the sheet appears.
                        SELECT_CODE_IMAGE = REQUEST_CODE
                            showBottomSheetDialog()
                    }
                }
            } else {
                AppUtils.shortSnackBar(activity, "These permissions are denied: $deniedList")
            }
        }

        private fun onExplainPickFile(
            scope: ExplainScope,
            deniedList: List<String>
        ) {
            scope.showRequestReasonDialog(
                deniedList,
                "Core fundamental are based on these permissions",
                "OK",
                "Cancel"
            )
        }

        private fun onDistrictClick(activity: ActivityProjectRegistration, view: View) {
            // Districts already loaded are reused without a network call. A fetch starts only when
            // the list is empty and a connection is available.
            if (activity.districtArrayList.size > 0) {
                activity.districtSpinner.show()
            } else {
                if (AppUtils.isInternetAvailable(activity)) {
                    run {
                        activity.apply {
                            progressDialog.show()
                            isShow = true
                            setDistrictObserver(isShow)
                        }
                    }
                } else {
                    AppUtils.shortSnackBar(activity, activity.getString(R.string.snackbar_internet_connection))
                }
            }
        }

        private fun onDistrictFocusChange(
            activity: ActivityProjectRegistration,
            view: View,
            hasFocus: Boolean
        ) {
            // Only focus gained in touch mode opens the list, so keyboard or D-pad focus moves do
            // not. The keyboard is hidden because this field acts as a picker, not a text input.
            if (view.isInTouchMode) {
                if (hasFocus) {
                    view.performClick()
                    activity.hideKeyboard(activity.binding.tvDistrict)
                }
            }
        }

        private fun onAddDocumentClick(activity: ActivityProjectRegistration, view: View) {
            // The fields are checked in order: name, number, file. Only the first empty one is
            // reported, and the fields are cleared only when all three are filled.
            if (activity.binding.editDocument.text.toString().isEmpty()) {
                AppUtils.shortSnackBar(activity, activity.getString(R.string.str_plz_enter_document_name))
            } else if (activity.binding.editDocumentNumber.text.toString().isEmpty()) {
                AppUtils.shortSnackBar(activity, activity.getString(R.string.str_plz_enter_document_number))
            } else if (activity.binding.editDocumentFile.text.toString().isEmpty()) {
                AppUtils.shortSnackBar(activity, activity.getString(R.string.str_plz_attach_document))
            } else {
                activity.apply {
                    binding.editDocument.setText("")
                    binding.editDocumentNumber.setText("")
                    binding.editDocumentFile.setText("")
                }
                // getDocument must be non-null here, or the !! throws. The list and its header are
                // shown once it has entries and are never hidden again here.
                if (activity.getDocument!!.isNotEmpty()) {
                    activity.binding.rcUploadDocument.visibility = View.VISIBLE
                    activity.binding.lnrTitleBar.visibility = View.VISIBLE
                }
                activity.attachDocumentAdapter?.notifyDataSetChanged()
            }
        }

        private fun onImagePreviewClick(activity: ActivityProjectRegistration, view: View) {
            // An empty path shows docPath only if docPath is non-null. A null path shows nothing.
            if (activity.path == "") {
                activity.docPath?.let { documentPath -> AppUtils.showImageData(activity, documentPath) }
            } else {
                if (activity.path != null) {
                    AppUtils.showImageData(activity, activity.docPath)
                }
            }
        }

        private fun onBackClick(activity: ActivityProjectRegistration, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

    }

    private fun setConstructionTypeObserver(isShow: Boolean?) {
        // IsDepartment must be set before this call, or the !! throws.
        registerProjectMineralVM?.getConsumerProjectType(IsDepartment!!)?.observe(this) { result ->
            when (result.status) {
                Status.LOADING -> progressDialog.show()
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    result.data?.let { response ->
                        try {
                            // The list is replaced only on status "200". On any other status, the
                            // names and spinner are rebuilt from the previous contents.
                            if (response.statusCode == "200") {
                                val successResponse: String? = response.statusMessage
                                constructionTypeArrayList.clear()
                                constructionTypeArrayList.addAll(response.responseData)
                            }
                                val arrTemp: ArrayList<String> = ArrayList()
                                for (i in constructionTypeArrayList) {
                                    arrTemp.add(i.projectType)
                                }
                                constructionTypeStringList = arrTemp
                                constructionTypeStringList.size.toString()
                                bindConstructionTypeSpinner()

                            // A value of 0 means there is nothing to preselect.
                            if (updateConstructionTypeId != 0) {
                                var dataPosition: GetConsumerProjectTypeModel? = null
                                for (i in constructionTypeArrayList) {
                                    if (i.id == updateConstructionTypeId) {
                                        dataPosition = i
                                        break
                                    }
                                }
                                if (dataPosition != null) {
                                    val position: Int = constructionTypeArrayList.indexOf(dataPosition)
                                    // The spinner row is one past the list index. For example, a
                                    // matching item at index 2 selects row 3.
                                    binding.sspConstruction.setSelection(position + 1)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    result.toString()
                }
            }
        }
    }

    private fun pickFileImage(selectCodeImage: Int) {
        // On API 29 and below the storage permissions are requested first and the bottom sheet
        // opens only if all are granted. On newer versions these permissions no longer grant broad
        // storage access, so the sheet opens straight away.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onExplainRequestReason { scope, deniedList -> onExplainPickFile(scope, deniedList) }
                .request { allGranted, grantedList, deniedList ->
                    onPickFilePermissionResult(this, selectCodeImage, allGranted, grantedList, deniedList)
                }
        } else {
            SELECT_CODE_IMAGE = selectCodeImage
            showBottomSheetDialog()
        }
    }

    /**
     * Location permissions are requested but the result is ignored. Denials are handled only
     * through the reason and settings dialogs.
     */
    private fun permissionCall() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .onExplainRequestReason { scope, deniedList -> onExplainRequest(this, scope, deniedList) }
            .onForwardToSettings { scope, deniedList -> onForwardRequest(this, scope, deniedList) }
            .request { _, _, _ -> }
    }

    private fun selectPdf() {
        val mimeTypes = arrayOf("application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Limits results to content that can be opened as a stream. Both the extra and the type
        // restrict the choice to PDF.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "application/pdf"
        try {
            // The result comes back with FILE_SELECT_CODE, which is 0.
            startActivityForResult(
                Intent.createChooser(intent, getString(R.string.str_select_file_to_upload)),
                FILE_SELECT_CODE
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this,
                getString(R.string.plz_install_file_manager), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
