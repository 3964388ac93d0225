package com.talnono.consumer.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.ImageProvider
import com.app.imagepickerlibrary.model.PickerType
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.leo.searchablespinner.SearchableSpinner
import com.leo.searchablespinner.interfaces.OnItemSelectListener
import com.talnono.consumer.R
import com.talnono.consumer.databinding.FragmentPublicWorkBinding
import com.talnono.consumer.model.AttachModel
import com.talnono.consumer.model.Data
import com.talnono.consumer.model.DocumentModel
import com.talnono.consumer.model.GetConsumerProjectTypeModel
import com.talnono.consumer.model.GetDistrictModel
import com.talnono.consumer.model.GetDocumentData
import com.talnono.consumer.model.GetOfficeModel
import com.talnono.consumer.model.GetOrgnizationModel
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.model.GetTalukaModel
import com.talnono.consumer.registerproject.ActivityRegisterProjectList
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.MapActivity
import com.talnono.consumer.utils.PickerOptions
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.RegisterMineralFactory
import com.talnono.factory.RegisterProjectFactory
import com.talnono.factory.RegisterProjectMineralFactory
import com.talnono.repository.RegisterMineralRepository
import com.talnono.repository.RegisterProjectMineralRepository
import com.talnono.repository.RegisterProjectRepository
import com.talnono.resources.Status.ERROR
import com.talnono.resources.Status.LOADING
import com.talnono.resources.Status.SUCCESS
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.RegisterMineralViewModel
import com.talnono.viewmodel.RegisterProjectMineralViewModel
import com.talnono.viewmodel.RegisterProjectViewModel
import com.permissionx.guolindev.PermissionX

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException

/**
 * The fragment is also the result listener for the image picker library. The companion handlers
 * run inside with(fragment), so they read and write its private fields and binding directly and
 * must only run once the view exists.
 */
class PublicWorkFragment : Fragment(), SSPickerOptionsBottomSheet.ImagePickerClickListener,
    ImagePickerResultListener {

    companion object {
        val PAGE_TITLE = "Public Work"

        @JvmStatic
        fun onLocationClick(locationManager: LocationManager, fragment: PublicWorkFragment, view: View): Unit = with(fragment) {
            // With GPS off the user gets the settings prompt instead of the map. With GPS on,
            // MapActivity is started and its address and coordinates come back in onActivityResult
            // under RESULT_MAP_MIGRATED.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showSettingsAlert()
            } else {
                val intent = Intent(requireContext(), MapActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("Title", "Migrated Location")
                // The request code 111 is the one onActivityResult matches to read LATITUDE,
                // LONGITUDE and MAP_ADDRESS.
                startActivityForResult(intent, RESULT_MAP_MIGRATED)
            }
        }

        @JvmStatic
        fun onImagePreviewClick(fragment: PublicWorkFragment, view: View): Unit = with(fragment) {
            // docPath is known only when editing, from arguments, or after a successful upload,
            // which stores the server path; otherwise the click does nothing.
            if (docPath != null) {
                AppUtils.showImageData(requireContext(), docPath)
            }
        }

        @JvmStatic
        fun onDistrictClick(fragment: PublicWorkFragment, view: View): Unit = with(fragment) {

            // The spinner always exists here because onCreateView binds every spinner before the
            // user can click. A later list load replaces it with one built from the new names.
            districtSpinner.show()
        }

        @JvmStatic
        fun onTalukaClick(fragment: PublicWorkFragment, view: View): Unit = with(fragment) {

            // Talukas are fetched per district, so with districtId 0 the district field gets an
            // inline error instead of the picker opening on an empty or outdated list.
            if (districtId == 0) {
                binding.tvDistrict.requestFocus()
                binding.tvDistrict.error = getString(R.string.str_plz_select_district)
                return@with
            }

            talukaSpinner.show()
        }

        @JvmStatic
        fun onVillageClick(fragment: PublicWorkFragment, view: View): Unit = with(fragment) {

            // District is checked before taluka so the error lands on the first unset level. For
            // example, with a district set and talukaId 0, only the taluka field gets the error.
            if (districtId == 0) {
                binding.tvDistrict.requestFocus()
                binding.tvDistrict.error = getString(R.string.str_plz_select_district)
                return@with
            }

            if (talukaId == 0) {
                binding.tvTaluka.requestFocus()
                binding.tvTaluka.error = getString(R.string.str_pls_select_taluka)
                return@with
            }

            villageSpinner.show()
        }

        @JvmStatic
        fun onDepartmentClick(fragment: PublicWorkFragment, view: View): Unit = with(fragment) {

            departmentSpinner.show()
        }

        @JvmStatic
        fun onOfficeClick(fragment: PublicWorkFragment, view: View): Unit = with(fragment) {

            // Offices are fetched only after a department is chosen, and a department change
            // resets officeId to 0, so the picker stays closed until a department is set.
            if (organizationId == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_please_select_department))
                return@with
            }

            officeSpinner.show()
        }

        @JvmStatic
        fun onProjectTypeClick(fragment: PublicWorkFragment, view: View): Unit = with(fragment) {

            projectTypeSpinner.show()
        }

        @JvmStatic
        fun onPickImageClick(fragment: PublicWorkFragment, view: View): Unit = with(fragment) {
            // The value 1001 is stored in SELECT_CODE_IMAGE once storage access is settled and
            // then copied into the imageType of the picked attachment.
            pickFileImage(1001)
        }

        @JvmStatic
        fun onSubmitClick(fragment: PublicWorkFragment, view: View): Unit = with(fragment) {
            // Checks run top to bottom and stop at the first failure, so exactly one snackbar
            // names the first missing field. The id checks rely on 0 meaning not chosen.
            if (districtId == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_select_district))
                return@with
            }
            if (talukaId == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_pls_select_taluka))
                return@with
            }
            if (villageId == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_select_village))
                return@with
            }
            if (organizationId == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_select_department))
                return@with
            }
            if (officeId == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_select_office))
                return@with
            }
            // length() counts the raw text, so a field holding only spaces passes these checks
            // while the trimmed, empty text is what gets saved.
            if (binding.editProjectCode.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_enter_project_code))
                return@with
            }
            if (binding.editProjectName.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_enter_project_name))
                return@with
            }
            if (constructionTypeId == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_select_type_of_construction))
                return@with
            }
            if (binding.editRequireQuantity.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_enter_total_required_quantity))
                return@with
            }
            if (binding.editContractorName.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_enter_contractor_name))
                return@with
            }
            if (binding.editContractorNo.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_enter_contractor_no))
                return@with
            }
            // After trimming, the number must be exactly 10 characters.
            if (binding.editContractorNo.text.toString().trim().length != 10) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_enter_valide_contractor_no))
                return@with
            }
            // The site address is filled by the map result or by the arguments, so this check
            // requires one of those two sources.
            if (binding.editSiteAddress.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_pick_address))
                return@with
            }
            // editUpload holds the stored filename when editing, or the name set by addImageList
            // after a pick, so either source satisfies this check.
            if (binding.editUpload.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_upload_document))
                return@with
            }

            if (AppUtils.isInternetAvailable(requireContext())) {
                // The progress indicator is hidden again by the first observer that reports
                // SUCCESS or ERROR.
                binding.progress.show()
                // Without a newly picked file the already stored document is sent again
                if (documentAttachment.isEmpty()) {
                    // Clearing first means the list holds exactly one row, even when submit is
                    // pressed again after a failed save.
                    documentArrayList.clear()
                    // The timestamp is formatted as dd/MM/yyyy HH:mm:ss and then converted by
                    // AppUtils.formatDate into the yyyy-MM-dd'T'HH:mm:ss form that is sent.
                    val currentDate1 =
                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date())
                    // If the conversion throws, currentDate keeps its previous value, which is an
                    // empty string before the first successful conversion.
                    try {
                        currentDate = AppUtils.formatDate(
                            currentDate1,
                            "dd/MM/yyyy HH:mm:ss",
                            "yyyy-MM-dd'T'HH:mm:ss"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The row reuses docId, refId, docPath and filename from the arguments, so
                    // saving an edit without a new file resubmits the existing upload. uId is only
                    // read from preferences in setDistrictObserver and is null if that request
                    // never ran.
                    val documentModel = DocumentModel(
                        docId,
                        "ConsumerProject",
                        refId,
                        0,
                        "",
                        "",
                        docPath,
                        filename,
                        uId,
                        currentDate,
                        false,
                        uId,
                        currentDate,
                        currentDate,
                        ""
                    )
                    documentArrayList.add(documentModel)
                    setSaveConsumerProjectObserver()
                } else {
                    // With a new file, the upload goes first and the save is started from the
                    // upload's success handler, so the row carries the server path returned by the
                    // upload.
                    setUploadDocumentObserver(documentAttachment)
                }
            } else {
                AppUtils.shortSnackBar(
                    requireActivity(),
                    getString(R.string.snackbar_internet_connection)
                )

            }
        }

        @JvmStatic
        fun onChooseImageClick(fragment: PublicWorkFragment, bottomSheetDialog: BottomSheetDialog, view: View): Unit = with(fragment) {
            // The chooser result returns under CHOOSE_PHOTO and goes through the same attachment
            // handling as PDFs.
            val chooseImage = Intent(Intent.ACTION_GET_CONTENT)
            chooseImage.type = "image/*"
            startActivityForResult(chooseImage, CHOOSE_PHOTO)
            // The sheet is closed right after the chooser is launched, so the picked file arrives
            // with no sheet open.
            bottomSheetDialog.cancel()
        }

        @JvmStatic
        fun onChoosePdfClick(fragment: PublicWorkFragment, bottomSheetDialog: BottomSheetDialog, view: View): Unit = with(fragment) {

            // selectPdf launches its chooser under FILE_SELECT_CODE, and the result is handled in
            // onActivityResult.
            selectPdf()
            bottomSheetDialog.cancel()

        }

        @JvmStatic
        fun dismissBottomSheet(bottomSheetDialog: BottomSheetDialog, view: View) {
            bottomSheetDialog.cancel()
        }

        @JvmStatic
        fun onSuccessListClick(fragment: PublicWorkFragment, dialog: Dialog, view: View): Unit = with(fragment) {
            // Opens the project list and finishes the host activity, so Back does not return to
            // the submitted form.
            startActivity(Intent(requireContext(), ActivityRegisterProjectList::class.java))
            dialog.cancel()
            requireActivity().finish()
        }

        @JvmStatic
        fun onSuccessDoneClick(fragment: PublicWorkFragment, dialog: Dialog, view: View): Unit = with(fragment) {
            // Does the same as onSuccessListClick, so both dialog controls end on the project
            // list.
            startActivity(Intent(requireContext(), ActivityRegisterProjectList::class.java))
            dialog.cancel()
            requireActivity().finish()
        }

        @JvmStatic
        fun onLocationSettingsClick(fragment: PublicWorkFragment, dialog: DialogInterface, which: Int): Unit = with(fragment) {
            // Only opens the system location settings. Nothing here checks GPS again, so the user
            // has to tap the address field once more after enabling it.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * Assigned in onCreateView; every observer and companion handler touches it, so none of them
     * may run before the view is created.
     */
    private lateinit var binding: FragmentPublicWorkBinding
    /**
     * Set by pickFileImage from the caller's request code and copied into AttachModel.imageType
     * for each picked file.
     */
    private var SELECT_CODE_IMAGE: Int = 0
    /**
     * refId, projectId and docId come from arguments and stay 0 for a new project because
     * Bundle.getInt returns 0 for a missing key.
     */
    private var refId: Int = 0
    /**
     * Sent as the project "id" in the save request; 0 also hides llView in onCreateView.
     */
    private var projectId: Int = 0
    private var docId: Int = 0
    /**
     * Holds at most one newly picked file because addImageList clears it first. A non-empty list
     * makes submit upload before saving.
     */
    private val documentAttachment = ArrayList<AttachModel>()
    /**
     * The document rows sent as insertDocuments; rebuilt with a single row just before each save.
     */
    private val documentArrayList = ArrayList<DocumentModel>()
    /**
     * Request code for MapActivity, matched in onActivityResult.
     */
    private val RESULT_MAP_MIGRATED = 111
    /**
     * Display texts copied from arguments and written into the views in onCreateView; later picks
     * change only the views and ids, not these fields.
     */
    var district: String? = null
    var taluka: String? = null
    var village: String? = null
    var name: String? = null
    var contractorName: String? = null
    var contractorMobileNo: String? = null
    var projectAddress: String? = null
    var projectType: String? = null
    /**
     * Null until arguments or a map result supply them; they are sent in the save JSON as they
     * are.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    var projectCode: String? = null
    /**
     * Selected ids, where 0 means none. The submit checks require every one of them to be
     * non-zero.
     */
    private var officeId: Int = 0
    private var talukaId: Int = 0
    private var districtId: Int = 0
    private var organizationId: Int = 0
    private var constructionTypeId: Int = 0
    private var villageId: Int = 0
    /**
     * Only used to prefill the quantity field; the save reads the field text instead.
     */
    private var estimatedQuantityInTon: Double? = null
    /**
     * Request code for the PDF chooser in selectPdf.
     */
    private val FILE_SELECT_CODE = 1
    /**
     * Address from the map result, kept apart from projectAddress, which comes from the arguments.
     */
    private var ProjectAddress: String? = null
    /**
     * filename and docPath describe the stored document: taken from arguments when editing and
     * replaced by the upload response after a new pick.
     */
    private var filename: String? = null
    private var docPath: String? = null
    private var pref: SharedPreferencesUtil? = null
    /**
     * Read from preferences in setDistrictObserver, then passed to the village, organization and
     * office requests and to the document row.
     */
    private var uId: Int? = null

    var data: GetProjectList? = null
    /**
     * Replaced with a copy carrying the chosen picker type on each onImageProvider call.
     */
    private var pickerOptions: PickerOptions = PickerOptions.default()
    /**
     * Each bind function creates a new spinner and assigns it here, so the click handlers always
     * show the one built from the latest names.
     */
    lateinit var districtSpinner: SearchableSpinner
    lateinit var talukaSpinner: SearchableSpinner
    lateinit var villageSpinner: SearchableSpinner
    lateinit var departmentSpinner: SearchableSpinner
    lateinit var officeSpinner: SearchableSpinner
    lateinit var projectTypeSpinner: SearchableSpinner

    /**
     * URIs from the picker library callbacks; only the first one becomes an attachment.
     */
    private val imageList = ArrayList<Uri>()

    /**
     * Each model list and its name list stay in the same order because the names are mapped from
     * the models. A spinner position therefore indexes the model list directly to get the id.
     */
    private var districtArrayList = ArrayList<GetDistrictModel>()
    private var districtStringList = ArrayList<String>()

    private var departmentArrayList = ArrayList<GetOrgnizationModel>()
    private var departmentStringList = ArrayList<String>()

    private var officeArrayList = ArrayList<GetOfficeModel>()
    private var officeStringList = ArrayList<String>()

    private var talukaArrayList = ArrayList<GetTalukaModel>()
    private var talukaStringList = ArrayList<String>()

    private var villageArrayList = ArrayList<Data>()
    private var villageStringList = ArrayList<String>()

    private var constructionTypeArrayList = ArrayList<GetConsumerProjectTypeModel>()
    private var constructionTypeStringList = ArrayList<String>()

    /**
     * Request code for the image chooser in onChooseImageClick.
     */
    private val CHOOSE_PHOTO = 2

    /**
     * Created in setUpViewModel and called with ?. everywhere, so a request is skipped without
     * error while one is null.
     */
    private var registerProjectVM: RegisterProjectViewModel? = null
    private var registerProjectMineralVM: RegisterProjectMineralViewModel? = null
    private var registerMineralVM: RegisterMineralViewModel? = null

    /**
     * The master instance backs the location, department and office lists, the mineral instance
     * the construction types, and the api instance the upload and save.
     */
    private val retrofitServiceAwsMaster = RetrofitService.instanceAwsMaster
    private val retrofitServiceAwsMineral = RetrofitService.instanceAwsMineral
    private val retrofitServiceAws = RetrofitService.instanceAwsApi

    /**
     * Reused as the created, modified and document timestamp of the document row.
     */
    var currentDate: String = ""
    /**
     * Rebuilt as a fresh array on every save so repeated submits do not collect duplicate rows.
     */
    var insertDocuments: JsonArray = JsonArray()

    /**
     * Read from preferences together with uId and passed to the district request.
     */
    private var divisionId: Int? = null

    /**
     * Handles the three request codes this fragment starts; a result that is not RESULT_OK is
     * ignored for each of them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_MAP_MIGRATED) {
            if (resultCode == Activity.RESULT_OK) {
                // Missing coordinate extras default to 0.0.
                latitude = data!!.getDoubleExtra("LATITUDE", 0.0)
                longitude = data.getDoubleExtra("LONGITUDE", 0.0)
                ProjectAddress = data.getStringExtra("MAP_ADDRESS")
                // The address text set here is what submit validates; the coordinates are also
                // shown in their fields.
                binding.editSiteAddress.setText(ProjectAddress)
                binding.editLatitude.setText(latitude.toString())
                binding.editLongitude.setText(longitude.toString())
            }
        } else if (requestCode == FILE_SELECT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.data
                // Documents served by Google apps are rejected; the user has to pick from a file manager
                if (uri.toString().contains("com.google.android")) {
                    Toast.makeText(
                        requireContext(),
                        R.string.please_select_from_file_manager, Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // path is a field, so when the lookup throws it keeps the value from an
                    // earlier pick.
                    try {
                        path = AppUtils.getFilePathFromURI(requireContext(), uri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The content is read into memory now, and setUploadDocumentObserver sends
                    // these bytes, so the upload does not open the URI again.
                    val imageByteArray = AppUtils.readBytes(requireContext(), uri!!)
                    try {
                        // If getName throws, the catch drops the attachment, so editUpload and
                        // documentAttachment keep their previous state and no new file is
                        // uploaded.
                        val attachmentModel = AttachModel()
                        attachmentModel.imageName = getName(uri, requireContext())
                        attachmentModel.imageUri = uri
                        attachmentModel.imagePath = path
                        attachmentModel.imageByteArray = imageByteArray
                        attachmentModel.imageType = SELECT_CODE_IMAGE
                        addImageList(attachmentModel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (requestCode == CHOOSE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // Same checks and attachment building as the PDF branch, applied to the image
                // chooser result.
                val uri = data!!.data
                if (uri.toString().contains("com.google.android")) {
                    Toast.makeText(
                        requireContext(),
                        R.string.please_select_from_file_manager, Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        path = AppUtils.getFilePathFromURI(requireContext(), uri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val imageByteArray = AppUtils.readBytes(requireContext(), uri!!)
                    try {
                        val attachmentModel = AttachModel()
                        attachmentModel.imageName = getName(uri, requireContext())
                        attachmentModel.imageUri = uri
                        attachmentModel.imagePath = path
                        attachmentModel.imageByteArray = imageByteArray
                        attachmentModel.imageType = SELECT_CODE_IMAGE
                        addImageList(attachmentModel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle defaults apply to missing keys: strings become null and ints become 0, so an
        // empty bundle yields a form with no ids chosen.
        if (arguments != null) {
            name = requireArguments().getString("name")
            contractorName = requireArguments().getString("contractorName")
            contractorMobileNo = requireArguments().getString("contractorMobileNo")
            projectAddress = requireArguments().getString("projectAddress")
            latitude = requireArguments().getString("latitude")?.toDouble()
            longitude = requireArguments().getString("longitude")?.toDouble()
            district = requireArguments().getString("district")
            projectType = requireArguments().getString("projectType")
            taluka = requireArguments().getString("taluka")
            village = requireArguments().getString("village")
            districtId = requireArguments().getInt("districtId")
            talukaId = requireArguments().getInt("talukaId")
            // The village id travels under "censusId", the department id under "departmentId" and
            // the construction type under "projectTypeId".
            villageId = requireArguments().getInt("censusId")
            officeId = requireArguments().getInt("officeId")
            organizationId = requireArguments().getInt("departmentId")
            constructionTypeId = requireArguments().getInt("projectTypeId")
            // getDouble returns 0.0 for a missing key, so whenever arguments exist this field is
            // non-null.
            estimatedQuantityInTon = requireArguments().getDouble("estimatedQuantityInTon")
            projectCode = requireArguments().getString("projectCode")
            officeName = requireArguments().getString("officeName")
            docPath = requireArguments().getString("docPath")
            filename = requireArguments().getString("filename")
            refId = requireArguments().getInt("refId")
            projectId = requireArguments().getInt("projectId")
            docId = requireArguments().getInt("id")

        }
    }

    /**
     * The order matters: views are filled and listeners set, spinners are bound on the still-empty
     * lists so show() works before any data arrives, and the view models are created before
     * APICall uses them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentPublicWorkBinding.inflate(inflater, container, false)
        pref = SharedPreferencesUtil(requireContext())

        // A null field sets empty text, so a new project shows blank fields.
        binding.editProjectName.setText(name)
        binding.editContractorName.setText(contractorName)
        binding.editContractorNo.setText(contractorMobileNo)
        binding.editSiteAddress.setText(projectAddress)
        if (latitude != null) {
            binding.editLatitude.setText(latitude.toString())
        }
        if (longitude != null) {
            binding.editLongitude.setText(longitude.toString())
        }
        binding.tvDistrict.setText(district)
        binding.tvConstruction.setText(projectType)
        binding.tvTaluka.setText(taluka)
        binding.tvVillage.setText(village)
        // With any arguments this is at least 0.0, so the quantity field then reads 0.0.
        if (estimatedQuantityInTon != null) {
            binding.editRequireQuantity.setText(estimatedQuantityInTon.toString())
        }
        if (projectCode != null) {
            binding.editProjectCode.setText(projectCode.toString())
        }
        if (filename != null) {
            binding.editUpload.setText(filename)
        }

        // projectId 0 marks a new project, so the llView section is hidden; its click listener is
        // still attached below.
        if (projectId == 0) {
            binding.llView.visibility = View.GONE
        }

        binding.llView.setOnClickListener(PublicWorkClickListener(this, 1))

        binding.tvDistrict.setOnClickListener(PublicWorkClickListener(this, 2))

        // The taluka list is loaded once a district is known, so the picker is blocked
        // while districtId is 0.
        binding.tvTaluka.setOnClickListener(PublicWorkClickListener(this, 3))

        binding.tvVillage.setOnClickListener(PublicWorkClickListener(this, 4))

        binding.tvDepartment.setOnClickListener(PublicWorkClickListener(this, 5))

        binding.tvOffice.setOnClickListener(PublicWorkClickListener(this, 6))

        binding.tvConstruction.setOnClickListener(PublicWorkClickListener(this, 7))

        // The LocationManager is fetched once and captured by the address click lambda.
        val locationManager = requireActivity().getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager
        binding.editSiteAddress.setOnClickListener { onLocationClick(locationManager, this, it) }

        binding.editUpload.setOnClickListener(PublicWorkClickListener(this, 0))

        binding.btnSubmit.setOnClickListener(PublicWorkClickListener(this, 8))


        // Binding all six spinners here gives every lateinit spinner a value before its click
        // handler can call show().
        bindVillageSpinner()
        bindTalukaSpinner()
        bindDistrictSpinner()
        bindDepartmentSpinner()
        bindOfficeSpinner()
        bindConstructionTypeSpinner()
        // Must run before APICall, since every request goes through a view model created here.
        setUpViewModel()
        APICall()

        return binding.root
    }

    /**
     * True from API 30 (Android 11) on; only then does openImagePicker pass the system picker
     * option.
     */
    private fun isAtLeast11() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /**
     * The dialog has only the settings button; any other dismissal leaves GPS as it is.
     */
    fun showSettingsAlert() {
        val alertDialogBuilder = AlertDialog.Builder(
            requireContext(),
            R.style.AppCompatAlertDialogStyle
        )
        alertDialogBuilder.setMessage(getString(R.string.permission_location_msg))
        alertDialogBuilder.setPositiveButton(
            getString(R.string.str_go_to_setting)
        ) { dialog, which -> onLocationSettingsClick(this, dialog, which) }

        alertDialogBuilder.show()
    }

    /**
     * The list requests start together and share one progress indicator. The first response to
     * arrive hides it even while the others are pending.
     */
    private fun APICall() {
        // Each of the three blocks checks the network on its own, so offline loading can show up
        // to three snackbars.
        if (AppUtils.isInternetAvailable(requireContext())) {
            binding.progress.show()
            setDistrictObserver()
            // A prefilled district loads its talukas at once so the taluka picker works without
            // picking the district again.
            if (districtId != 0) {
                setTalukaObserver(districtId)
            }
            // Villages need both ids, so they are loaded only when district and taluka were both
            // passed in.
            if (districtId != 0 && talukaId != 0) {
                setVillageObserver(1, districtId, talukaId, uId)
            }
        } else {
            AppUtils.shortSnackBar(
                requireActivity(),
                getString(R.string.snackbar_internet_connection)
            )

        }

        if (AppUtils.isInternetAvailable(requireContext())) {
            binding.progress.show()
            setOrganizationObserver()
            // A prefilled department loads its offices the same way.
            if (organizationId != 0) {
                setOfficerObserver(uId, organizationId)
            }
        } else {
            AppUtils.shortSnackBar(
                requireActivity(),
                getString(R.string.snackbar_internet_connection)
            )

        }

        if (AppUtils.isInternetAvailable(requireContext())) {
            binding.progress.show()
            setProjectTypeObserver()
        } else {
            AppUtils.shortSnackBar(
                requireActivity(),
                getString(R.string.snackbar_internet_connection)
            )

        }
    }

    /**
     * Each view model is scoped to this fragment and gets its repository and Retrofit instance
     * from its factory.
     */
    private fun setUpViewModel() {
        registerProjectVM = ViewModelProvider(
            this,
            RegisterProjectFactory(RegisterProjectRepository(retrofitServiceAwsMaster))
        ).get(RegisterProjectViewModel::class.java)

        registerProjectMineralVM = ViewModelProvider(
            this,
            RegisterProjectMineralFactory(RegisterProjectMineralRepository(retrofitServiceAwsMineral))
        ).get(RegisterProjectMineralViewModel::class.java)


        registerMineralVM = ViewModelProvider(
            this,
            RegisterMineralFactory(
                RegisterMineralRepository(retrofitServiceAws)
            )
        ).get(RegisterMineralViewModel::class.java)
    }

    private fun setDistrictObserver() {
        // uId and divisionId default to 0 when absent. Because APICall calls this first, the
        // village and office requests that follow see the uId read here.
        uId = pref?.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
        divisionId = pref?.fetchSharedPreferenesInteger("KEY_DIVISION_ID", 0)
        val data = registerProjectVM?.GetDistrictByUserId(
            uId, divisionId
        )
        // Observed with the activity as lifecycle owner, so updates arrive while the activity is
        // started.
        data?.observe(requireActivity()) {
            it.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        binding.progress.hide()
                        // The list is replaced only on status "200". Any other status keeps the
                        // previous entries, and the spinner is still rebuilt from them.
                        resource.data?.let { getProjectTypeDataModel ->
                            if (getProjectTypeDataModel.statusCode == "200") {
                                getProjectTypeDataModel.statusMessage
                                districtArrayList.clear()
                                districtArrayList.addAll(getProjectTypeDataModel.responseData)
                            }
                            // Names are mapped from the models in order, keeping spinner positions
                            // aligned with districtArrayList.
                            districtStringList =
                                ArrayList(districtArrayList.map { t -> t.district })
                            districtStringList.size.toString()

                            // Rebinding swaps in a new spinner, so onDistrictClick shows the
                            // updated list.
                            bindDistrictSpinner()
                        }
                    }

                    // A failed request only hides the progress indicator; no message is shown.
                    ERROR -> {
                        binding.progress.hide()
                        resource.toString()
                    }

                    // Shows the progress indicator while the request is pending.
                    LOADING -> {
                        binding.progress.show()
                    }
                }
            }
        }
    }

    /**
     * Called each time a district is picked, and from APICall for a pre-filled district. The
     * taluka list is replaced with that district's talukas.
     */
    private fun setTalukaObserver(districtId: Int?) {
        val data = registerProjectVM?.GetTalukaByDistrictId(districtId)
        data?.observe(requireActivity()) {
            it.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        binding.progress.hide()
                        resource.data?.let { getProjectTypeDataModel ->
                            if (getProjectTypeDataModel.statusCode == "200") {
                                getProjectTypeDataModel.statusMessage
                                talukaArrayList.clear()
                                // Replaces the talukas of any earlier district, keeping the list
                                // aligned with the new names below.
                                talukaArrayList.addAll(getProjectTypeDataModel.responseData)
                            }
                            talukaStringList.clear()
                            talukaStringList =
                                ArrayList(talukaArrayList.map { t -> t.taluka })
                            talukaStringList.size.toString()

                            // The rebuilt spinner is the one onTalukaClick opens.
                            bindTalukaSpinner()
                        }
                    }

                    ERROR -> {
                        binding.progress.hide()
                        resource.toString()
                    }

                    LOADING -> {
                        binding.progress.show()
                    }
                }
            }
        }
    }

    private fun setOrganizationObserver() {
        // Uses the uId read in setDistrictObserver, which APICall runs earlier.
        val data = registerProjectVM?.getOrganization(uId)
        data?.observe(requireActivity()) {
            it.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        binding.progress.hide()
                        resource.data?.let { getProjectTypeDataModel ->
                            if (getProjectTypeDataModel.statusCode == "200") {
                                getProjectTypeDataModel.statusMessage
                                departmentArrayList.clear()
                                departmentArrayList.addAll(getProjectTypeDataModel.responseData)
                            }
                            departmentStringList =
                                ArrayList(departmentArrayList.map { t -> t.name })
                            departmentStringList.size.toString()

                            bindDepartmentSpinner()
                        }
                    }

                    ERROR -> {
                        binding.progress.hide()
                        resource.toString()
                    }

                    LOADING -> {
                        binding.progress.show()
                    }
                }
            }
        }
    }

    /**
     * Loads the offices for the chosen department and rebuilds officeSpinner. Called on department
     * pick and for a prefilled department.
     */
    private fun setOfficerObserver(uId: Int?, organizationId: Int) {
        val data = registerProjectVM?.get_department_by_orgid(
            uId, organizationId
        )
        data?.observe(requireActivity()) {
            it.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        binding.progress.hide()
                        resource.data?.let { getProjectTypeDataModel ->
                            if (getProjectTypeDataModel.statusCode == "200") {
                                getProjectTypeDataModel.statusMessage
                                officeArrayList.clear()
                                officeArrayList.addAll(getProjectTypeDataModel.responseData)
                            }
                            officeStringList = ArrayList(officeArrayList.map { t -> t.name })
                            officeStringList.size.toString()

                            bindOfficeSpinner()
                        }
                    }

                    ERROR -> {
                        binding.progress.hide()
                        resource.toString()
                    }

                    LOADING -> {
                        binding.progress.show()
                    }
                }
            }
        }
    }

    private fun setVillageObserver(i: Int, districtId: Int?, talukaId: Int?, uId: Int?) {
        val data = registerProjectVM?.getCensusDataCode(
            i, districtId, talukaId, "", uId, false, 1, 1000
        )
        data?.observe(requireActivity()) {
            it.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        binding.progress.hide()
                        resource.data?.let { getProjectTypeDataModel ->
                            if (getProjectTypeDataModel.statusCode == "200") {
                                getProjectTypeDataModel.statusMessage
                                villageArrayList.clear()
                                // Villages sit one level deeper in the response, under
                                // responseData.data.
                                villageArrayList.addAll(getProjectTypeDataModel.responseData.data)
                            }
                            villageStringList.clear()
                            villageStringList =
                                ArrayList(villageArrayList.map { t -> t.name })
                            villageStringList.size.toString()

                            // The rebuilt spinner is the one onVillageClick opens once both
                            // district and taluka are set.
                            bindVillageSpinner()
                        }
                    }

                    ERROR -> {
                        binding.progress.hide()
                        resource.toString()
                    }

                    LOADING -> {
                        binding.progress.show()
                    }
                }
            }
        }
    }

    /**
     * Construction types come from the mineral service, not the master one; a public work is a
     * department project, so the department types (1) are asked for.
     */
    private fun setProjectTypeObserver() {
        val data = registerProjectMineralVM?.getConsumerProjectType(1)
        data?.observe(requireActivity()) {
            it.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        binding.progress.hide()
                        resource.data?.let { getProjectTypeDataModel ->
                            if (getProjectTypeDataModel.statusCode == "200") {
                                getProjectTypeDataModel.statusMessage
                                constructionTypeArrayList.clear()
                                constructionTypeArrayList.addAll(getProjectTypeDataModel.responseData)
                            }
                            // Names come from the projectType field, in the same order as
                            // constructionTypeArrayList.
                            constructionTypeStringList =
                                ArrayList(constructionTypeArrayList.map { t -> t.projectType })
                            constructionTypeStringList.size.toString()

                            bindConstructionTypeSpinner()
                        }
                    }

                    ERROR -> {
                        binding.progress.hide()
                        resource.toString()
                    }

                    LOADING -> {
                        binding.progress.show()
                    }
                }
            }
        }
    }

    /**
     * Uploads only the first attachment as a multipart form with a "DirName" part and a "files"
     * part named after the picked file. On status "200" it records the returned path and chains
     * into the save.
     */
    private fun setUploadDocumentObserver(documentAttachment: ArrayList<AttachModel>) {
        val docName = documentAttachment.get(0).imageName.toString()
        var imageByteArray: ByteArray? = byteArrayOf()
        try {
            // A null byte array makes the !! below throw, and the catch then sends an empty
            // "files" part under the same name.
            imageByteArray = documentAttachment.get(0).imageByteArray
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart(
            "DirName",
            "ConsumerProject"
        )
        try {
            builder.addFormDataPart(
                "files",
                docName,
                RequestBody.create(MultipartBody.FORM, imageByteArray!!)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // An empty part is sent when the file content is unavailable
            builder.addFormDataPart(
                "files",
                docName,
                RequestBody.create(MultipartBody.FORM, "")
            )
        }
        val body: MultipartBody = builder.build()
        // Sent through registerMineralVM, which uses the api Retrofit instance.
        val data = registerMineralVM?.uploadphoto(body)
        data?.observe(requireActivity()) {
            it.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        binding.progress.hide()
                        resource.data?.let { getUploadPhotoModel ->
                            if (getUploadPhotoModel.statusCode == "200") {
                                documentArrayList.clear()
                                val currentDate1 =
                                    SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date())
                                try {
                                    currentDate = AppUtils.formatDate(
                                        currentDate1,
                                        "dd/MM/yyyy HH:mm:ss",
                                        "yyyy-MM-dd'T'HH:mm:ss"
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // The server's responseData becomes the new docPath, replacing the
                                // path from the arguments, and the picked file's name becomes the
                                // filename.
                                docPath = getUploadPhotoModel.responseData
                                filename = docName
                                // Built the same way as on the no-new-file path in onSubmitClick,
                                // but with the fresh path and name.
                                val documentModel = DocumentModel(
                                    docId,
                                    "ConsumerProject",
                                    refId,
                                    0,
                                    "",
                                    "",
                                    docPath,
                                    filename,
                                    uId,
                                    currentDate,
                                    false,
                                    uId,
                                    currentDate,
                                    currentDate,
                                    ""
                                )
                                documentArrayList.add(documentModel)

                                // The save reports LOADING again, so the progress indicator
                                // returns until it finishes.
                                setSaveConsumerProjectObserver()
                            }
                        }
                    }

                    ERROR -> {
                        binding.progress.hide()
                        resource.toString()
                    }

                    LOADING -> {
                        binding.progress.show()
                    }
                }
            }
        }
    }

    /**
     * Builds the project JSON from the selected ids, the trimmed field texts and
     * documentArrayList, posts it, and shows the success dialog on status "200".
     */
    private fun setSaveConsumerProjectObserver() {
        val insertConsumerDocuments: JsonObject = JsonObject()
        try {
            // projectId is 0 for a new project and the existing id when editing.
            insertConsumerDocuments.addProperty(
                "id",
                projectId
            )
            insertConsumerDocuments.addProperty(
                "departmentId",
                organizationId
            )
            insertConsumerDocuments.addProperty("projectCode", binding.editProjectCode.text.toString().trim())
            insertConsumerDocuments.addProperty(
                "projectName",
                binding.editProjectName.text.toString().trim()
            )
            insertConsumerDocuments.addProperty(
                "projectAddress",
                binding.editSiteAddress.text.toString().trim()
            )
            insertConsumerDocuments.addProperty(
                "contractorName",
                binding.editContractorName.text.toString().trim()
            )
            insertConsumerDocuments.addProperty(
                "contractorMobileNo",
                binding.editContractorNo.text.toString().trim()
            )
            // A null coordinate becomes a JSON null through Gson's addProperty.
            insertConsumerDocuments.addProperty("latitude", latitude)
            insertConsumerDocuments.addProperty("longitude", longitude)
            insertConsumerDocuments.addProperty("createdBy", uId)
            insertConsumerDocuments.addProperty("projectLocation", "")
            // BigDecimal parses the trimmed text exactly: "12.50" is sent as 12.50. Text of only
            // spaces trims to "" and "12,5" is not a valid number, so both throw
            // NumberFormatException, which is handled below.
            insertConsumerDocuments.addProperty(
                "estimatedQuantityInTon",
                BigDecimal(binding.editRequireQuantity.text.toString().trim())
            )
            insertConsumerDocuments.addProperty("projectType", constructionTypeId)
            // Every save from this form is marked as a department project with flag "i".
            insertConsumerDocuments.addProperty("isDepartmentProject", true)
            insertConsumerDocuments.addProperty("flag", "i")
            insertConsumerDocuments.addProperty("districtId", districtId)
            insertConsumerDocuments.addProperty("talukaId", talukaId)
            insertConsumerDocuments.addProperty("censusId", villageId)
            insertConsumerDocuments.addProperty("office_DeptId", officeId)

            // A new array on each call keeps rows from a previous attempt out of this request.
            insertDocuments = JsonArray()
            var insertConsumerDocument: JsonObject
            if (!documentArrayList.isEmpty()) {
                // Each DocumentModel becomes one JSON object with its fields copied one by one.
                for (element in 0 until documentArrayList.size) {
                    insertConsumerDocument = JsonObject()
                    insertConsumerDocument.addProperty("id", documentArrayList.get(element).id)
                    insertConsumerDocument.addProperty(
                        "entity",
                        documentArrayList.get(element).entity
                    )
                    insertConsumerDocument.addProperty(
                        "refId",
                        documentArrayList.get(element).refId
                    )
                    insertConsumerDocument.addProperty(
                        "docTypeId",
                        documentArrayList.get(element).docTypeId
                    )
                    insertConsumerDocument.addProperty(
                        "docType",
                        documentArrayList.get(element).docType
                    )
                    insertConsumerDocument.addProperty("docNo", documentArrayList.get(element).docNo)
                    insertConsumerDocument.addProperty(
                        "docPath",
                        documentArrayList.get(element).docPath
                    )
                    insertConsumerDocument.addProperty(
                        "filename",
                        documentArrayList.get(element).filename
                    )
                    insertConsumerDocument.addProperty(
                        "createdDate",
                        documentArrayList.get(element).createdDate
                    )
                    insertConsumerDocument.addProperty(
                        "isDeleted",
                        documentArrayList.get(element).isDeleted
                    )
                    insertConsumerDocument.addProperty(
                        "modifiedBy",
                        documentArrayList.get(element).modifiedBy
                    )
                    insertConsumerDocument.addProperty(
                        "modifiedDate",
                        documentArrayList.get(element).modifiedDate
                    )
                    insertConsumerDocument.addProperty(
                        "documentDate",
                        documentArrayList.get(element).documentDate
                    )
                    insertConsumerDocument.addProperty(
                        "remark",
                        documentArrayList.get(element).remark
                    )
                    insertDocuments.add(insertConsumerDocument)
                }
            }
            insertConsumerDocuments.add("insertDocuments", insertDocuments)
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            // A quantity that cannot be parsed stops the save before any request: progress is
            // hidden and the quantity prompt is shown.
            binding.progress.hide()
            AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_plz_enter_total_required_quantity))
            return
        }
        // The save goes through registerMineralVM, like the upload.
        val data = registerMineralVM?.save_update_consumer_project_v1(insertConsumerDocuments)
        data?.observe(requireActivity()) {
            it.let { resource ->
                when (resource.status) {
                    SUCCESS -> {
                        binding.progress.hide()
                        resource.data?.let { registerXMLWrapperModel ->
                            if (registerXMLWrapperModel.statusCode == "200") {
                                showSuccessDialog()
                            } else {
                                AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_something_went_wrong))
                            }
                        }
                    }

                    // Unlike the list loads, a failed save tells the user with a snackbar.
                    ERROR -> {
                        binding.progress.hide()
                        resource.toString()
                        AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_something_went_wrong))
                    }

                    LOADING -> {
                        binding.progress.show()
                    }
                }
            }
        }
    }

    /**
     * Builds a new spinner from districtStringList and assigns it to districtSpinner. The selected
     * position indexes districtArrayList to get the id.
     */
    private fun bindDistrictSpinner() {
        districtSpinner = AppUtils.setSpinner(
            requireContext(),
            getString(R.string.str_project_name),
            districtStringList
        )
        districtSpinner.setOnItemSelectListener(object :
            OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvDistrict.setText(selectedString)

                districtId = districtArrayList.get(position).id
                binding.tvDistrict.error = null
                // The taluka and village ids are cleared so ids from the old district are not
                // submitted with the new one. onVillageClick stays blocked until a new taluka is
                // picked because talukaId is 0.
                talukaId = 0
                villageId = 0
                binding.tvTaluka.setText("")
                binding.tvVillage.setText("")

                if (AppUtils.isInternetAvailable(requireContext())) {
                    binding.progress.show()
                    // Fetches the chosen district's talukas; the response rebuilds talukaSpinner.
                    setTalukaObserver(districtId)
                } else {
                    AppUtils.shortSnackBar(
                        requireActivity(),
                        getString(R.string.snackbar_internet_connection)
                    )
                }
            }
        })
    }

    /**
     * Builds the taluka spinner; a pick stores the taluka id and loads that district and taluka's
     * villages.
     */
    private fun bindTalukaSpinner() {
        talukaSpinner = AppUtils.setSpinner(
            requireContext(),
            getString(R.string.str_project_name),
            talukaStringList
        )
        talukaSpinner.setOnItemSelectListener(object :
            OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvTaluka.setText(selectedString)

                talukaId = talukaArrayList.get(position).id
                binding.tvTaluka.error = null
                if (AppUtils.isInternetAvailable(requireContext())) {
                    binding.progress.show()
                    setVillageObserver(1, districtId, talukaId, uId)
                } else {
                    AppUtils.shortSnackBar(
                        requireActivity(),
                        getString(R.string.snackbar_internet_connection)
                    )
                }
            }
        })
    }

    /**
     * Builds the construction type spinner; a pick only stores the type id, since nothing depends
     * on it.
     */
    private fun bindConstructionTypeSpinner() {
        projectTypeSpinner = AppUtils.setSpinner(
            requireContext(),
            getString(R.string.str_project_name),
            constructionTypeStringList
        )
        projectTypeSpinner.setOnItemSelectListener(object :
            OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvConstruction.setText(selectedString)

                constructionTypeId = constructionTypeArrayList.get(position).id
            }
        })
    }

    /**
     * Builds the department spinner; a pick stores organizationId, clears the office and loads
     * that department's offices.
     */
    private fun bindDepartmentSpinner() {
        departmentSpinner = AppUtils.setSpinner(
            requireContext(),
            getString(R.string.str_project_name),
            departmentStringList
        )
        departmentSpinner.setOnItemSelectListener(object :
            OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvDepartment.setText(selectedString)

                organizationId = departmentArrayList[position].id
                binding.tvDepartment.error = null
                // The office is reset so an office of the previous department is not submitted.
                officeId = 0
                binding.tvOffice.setText("")

                if (AppUtils.isInternetAvailable(requireContext())) {
                    binding.progress.show()
                    setOfficerObserver(uId, organizationId)
                } else {
                    AppUtils.shortSnackBar(
                        requireActivity(),
                        getString(R.string.snackbar_internet_connection)
                    )
                }
            }
        })
    }

    /**
     * Filled from the "officeName" argument in onCreate.
     */
    var officeName: String? = null
    /**
     * Builds the office spinner; a pick stores officeId and clears the office field's error.
     */
    private fun bindOfficeSpinner() {
        officeSpinner = AppUtils.setSpinner(
            requireContext(),
            getString(R.string.str_project_name),
            officeStringList
        )
        officeSpinner.setOnItemSelectListener(object :
            OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvOffice.setText(selectedString)

                officeId = officeArrayList[position].id
                binding.tvOffice.error = null
            }
        })
    }

    /**
     * Builds the village spinner; a pick stores villageId and clears the field's error.
     */
    private fun bindVillageSpinner() {
        villageSpinner = AppUtils.setSpinner(
            requireContext(),
            getString(R.string.str_project_name),
            villageStringList
        )
        villageSpinner.setOnItemSelectListener(object :
            OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvVillage.setText(selectedString)

                villageId = villageArrayList[position].id
                binding.tvVillage.error = null

            }

        })
    }

    /**
     * Creates a new fragment rather than configuring this one. Only department projects fill the
     * bundle; any other project gets an empty bundle, so arguments exist but every value is a
     * default.
     */
    fun newInstance(data: GetProjectList?): Fragment {
        val fragment = PublicWorkFragment()
        data?.let {
            val bundle = Bundle()
            if (data.isDepartmentProject) {
                bundle.putString("name", it.name)
                bundle.putInt("projectId", it.id)
                bundle.putString("contractorName", it.contractorName)
                bundle.putString("contractorMobileNo", it.contractorMobileNo)
                bundle.putString("projectAddress", it.projectAddress)
                bundle.putString("latitude", it.latitude)
                bundle.putString("longitude", it.longitude)
                bundle.putString("district", it.district)
                bundle.putString("projectType", it.projectType)
                bundle.putString("taluka", it.taluka)
                bundle.putString("village", it.village)
                bundle.putInt("districtId", it.districtId)
                bundle.putInt("talukaId", it.talukaId)
                bundle.putInt("censusId", it.censusId)
                bundle.putInt("projectTypeId", it.projectTypeId)
                bundle.putString("departmentName", it.departmentName)
                bundle.putInt("departmentId", it.departmentId)
                bundle.putString("officeName", it.officeName)
                bundle.putInt("officeId", it.officeId)
                bundle.putString("projectCode", it.projectCode)
                bundle.putDouble("estimatedQuantityInTon", it.estimatedQuantityInTon)
                // Reads the first entry of getDocument, so a department project passed here needs
                // at least one document; that entry is cast to GetDocumentData.
                bundle.putString("filename", (it.getDocument.get(0) as GetDocumentData).filename)
                bundle.putString("docPath", (it.getDocument.get(0) as GetDocumentData).docPath)
                bundle.putInt("refId", (it.getDocument.get(0) as GetDocumentData).refId)
                bundle.putInt("id", (it.getDocument.get(0) as GetDocumentData).id)
            }
            fragment.arguments = bundle
        }
        return fragment
    }

    /**
     * Records the request code and opens the source sheet. Up to API 29 this happens only after
     * the storage permissions are granted; from API 30 on it happens at once.
     */
    private fun pickFileImage(selectCodeImage: Int) {
        // Storage permissions are only requested up to Android 10
        if (Build.VERSION.SDK_INT <= 29) {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "Core fundamental are based on these permissions",
                        "OK",
                        "Cancel"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // The request code is stored only once the permissions are granted, so a
                        // denied request leaves the previous value.
                        SELECT_CODE_IMAGE = selectCodeImage
                        showBottomSheetDialog()
                    } else {
                        // A denial shows the denied permission names, and the sheet does not open.
                        AppUtils.shortSnackBar(
                            requireActivity(),
                            "These permissions are denied: $deniedList"
                        )
                    }
                }

        } else {
            SELECT_CODE_IMAGE = selectCodeImage
            showBottomSheetDialog()
        }

    }

    private var imagePicker: ImagePicker? = null
    /**
     * The last resolved file path, shared by all pick paths and copied into each AttachModel.
     */
    var path: String? = null

    /**
     * Queries the content provider for OpenableColumns.DISPLAY_NAME and closes the cursor in
     * finally, even when reading throws. A missing cursor, row or name makes the method throw
     * instead of returning.
     */
    fun getName(filePath: Uri, context: Context): String {
        val returnCursor = context.contentResolver.query(filePath, null, null, null, null)
        val name = try {
            val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor?.moveToFirst()
            returnCursor?.getString(nameIndex!!)
        } finally {
            returnCursor?.close()
        }
        return name!!
    }

    /**
     * Shows the source sheet with image, PDF and cancel options; the !! calls require those three
     * views in bottom_sheet_image_picker.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.NoBackgroundDialogTheme
        )
        bottomSheetDialog.setContentView(
            R.layout.bottom_sheet_image_picker
        )
        val tvChooseImage = bottomSheetDialog.findViewById<TextView>(R.id.tvChooseImage)
        val tvChoosePdf = bottomSheetDialog.findViewById<TextView>(R.id.tvChoosePdf)
        val tvChooseCancel = bottomSheetDialog.findViewById<TextView>(R.id.textViewChooseCancel)


        // The image and PDF options get listener objects built with the fragment, this sheet and
        // codes 0 and 1.
        tvChooseImage!!.setOnClickListener(PublicWorkSheetClickListener(this, bottomSheetDialog, 0))

        tvChoosePdf!!.setOnClickListener(PublicWorkSheetClickListener(this, bottomSheetDialog, 1))

        // Cancel only closes the sheet, so no file is chosen.
        tvChooseCancel!!.setOnClickListener { dismissBottomSheet(bottomSheetDialog, it) }

        bottomSheetDialog.show()
    }

    /**
     * The dialog cannot be dismissed with Back or an outside tap, so the user leaves through one
     * of its two controls, and both open the project list.
     */
    private fun showSuccessDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_register_success)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog.window
        window!!.attributes.windowAnimations = R.style.animation

        val btnOK = dialog.findViewById<TextView>(R.id.btnYes)
        val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel)
        btnOK.setOnClickListener(PublicWorkDialogClickListener(this, dialog, 0))
        imgCancel.setOnClickListener(PublicWorkDialogClickListener(this, dialog, 1))
        dialog.show()


    }

    /**
     * Replaces any earlier attachment, so only the newest pick is uploaded. Showing its name in
     * editUpload also satisfies the upload check in submit.
     */
    private fun addImageList(attachmentModel: AttachModel) {
        documentAttachment.clear()
        documentAttachment.add(attachmentModel)
        binding.editUpload.setText(attachmentModel.imageName.toString())
    }

    /**
     * Limits the chooser to PDFs through both the MIME type and EXTRA_MIME_TYPES. Without an app
     * that handles the intent, a toast is shown instead.
     */
    private fun selectPdf() {
        val mimeTypes = arrayOf("application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "application/pdf"

        try {
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    resources.getString(R.string.str_select_file_to_upload)
                ),
                FILE_SELECT_CODE
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(), resources.getString(
                    R.string.plz_install_file_manager
                ), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Configures the library picker for a single image with the current pickerOptions, then opens
     * it with the chosen picker type.
     */
    private fun openImagePicker() {
        imagePicker?.title("My Picker")
            ?.multipleSelection(false, 1)
            ?.showCountInToolBar(pickerOptions.showCountInToolBar)
            ?.showFolder(pickerOptions.showFolders)
            ?.cameraIcon(pickerOptions.showCameraIconInGallery)
            ?.doneIcon(pickerOptions.isDoneIcon)
            ?.allowCropping(pickerOptions.openCropOptions)
            ?.compressImage(pickerOptions.compressImage)
            ?.maxImageSize(pickerOptions.maxPickSizeMB)
            ?.extension(pickerOptions.pickExtension)

        // The system picker option is applied only from API 30.
        if (isAtLeast11()) {
            imagePicker?.systemPicker(pickerOptions.openSystemPicker)
        }

        imagePicker?.open(pickerOptions.pickerType)
    }

    /**
     * A null URI is ignored; otherwise the single image goes through the same attachment path as a
     * multi-pick.
     */
    override fun onImagePick(uri: Uri?) {
        uri?.let {
            updateImageList(listOf(it))
        }
    }

    /**
     * Stores the chosen source in a copy of pickerOptions before opening, so openImagePicker reads
     * the new type; other providers are ignored.
     */
    override fun onImageProvider(provider: ImageProvider) {
        when (provider) {
            ImageProvider.GALLERY -> {
                pickerOptions = pickerOptions.copy(pickerType = PickerType.GALLERY)
                openImagePicker()
            }

            ImageProvider.CAMERA -> {
                pickerOptions = pickerOptions.copy(pickerType = PickerType.CAMERA)
                openImagePicker()
            }

            else -> Unit
        }
    }

    /**
     * A null or empty list is ignored, so updateImageList always receives at least one URI.
     */
    override fun onMultiImagePick(uris: List<Uri>?) {
        uris?.let {
            if (it.isNotEmpty())
                updateImageList(it)
        }
    }

    /**
     * Mirrors the onActivityResult handling for library picks: only the first URI is resolved and
     * read and becomes the attachment. If getName fails, the attachment is dropped.
     */
    private fun updateImageList(uris: List<Uri>) {
        imageList.clear()
        imageList.addAll(uris)
        try {
            path = AppUtils.getFilePathFromURI(requireContext(), uris[0])
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val imageByteArray = AppUtils.readBytes(requireContext(), uris[0])
        try {
            val attachmentModel = AttachModel()
            attachmentModel.imageName = getName(uris[0], requireContext())
            attachmentModel.imageUri = uris[0]
            attachmentModel.imagePath = path
            attachmentModel.imageByteArray = imageByteArray
            attachmentModel.imageType = SELECT_CODE_IMAGE
            addImageList(attachmentModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
