/*
 * Runs a form that creates or edits a consumer project and sends it to the server together with
 * its documents. onCreate reads ids from shared preferences and builds three view models over
 * separate Retrofit services. It then either copies a GetProjectList from the intent into fields
 * and views, or loads a saved default district and taluka. Every list fetch is a LiveData observer
 * that refills a model list and a parallel label list, then rebuilds the matching spinner. Picked
 * files go into a pending upload list and a display list. Submit validates the form, uploads the
 * pending files one after another, and only then posts the project JSON.
 */
package com.talnono.consumer.registerproject

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.ImageProvider
import com.app.imagepickerlibrary.model.PickerType
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.leo.searchablespinner.SearchableSpinner
import com.leo.searchablespinner.interfaces.OnItemSelectListener
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.talnono.consumer.R
import com.talnono.consumer.adapter.AttachDocumentAdapter
import com.talnono.consumer.bookings.MyBookingsDialogClickListener
import com.talnono.consumer.complaint_view.WorkDialogClickListener
import com.talnono.consumer.databinding.ActivityProjectRegistrationBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.AttachModel
import com.talnono.consumer.model.Data
import com.talnono.consumer.model.DistrictResponseData
import com.talnono.consumer.model.DocumentModel
import com.talnono.consumer.model.GetConsumerProjectTypeModel
import com.talnono.consumer.model.GetDocumentData
import com.talnono.consumer.model.GetOfficeModel
import com.talnono.consumer.model.GetOrgnizationModel
import com.talnono.consumer.model.GetProjectCategoryResponseData
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.model.GetTalukaModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.AppUtils.Companion.getSnackbar
import com.talnono.consumer.utils.AppUtils.Companion.isInternetAvailable
import com.talnono.consumer.utils.AppUtils.Companion.setSpinner
import com.talnono.consumer.utils.AppUtils.Companion.setSpinnerAdapter
import com.talnono.consumer.utils.MapActivity
import com.talnono.consumer.utils.PickerOptions
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.consumer.utils.VisitFilesWebView
import com.talnono.factory.RegisterMineralFactory
import com.talnono.factory.RegisterProjectFactory
import com.talnono.factory.RegisterProjectMineralFactory
import com.talnono.repository.RegisterMineralRepository
import com.talnono.repository.RegisterProjectMineralRepository
import com.talnono.repository.RegisterProjectRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.RegisterMineralViewModel
import com.talnono.viewmodel.RegisterProjectMineralViewModel
import com.talnono.viewmodel.RegisterProjectViewModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException

/**
 * Screen for creating or updating a consumer project. It loads district, organization, office and
 * category lists into spinners, collects documents, and posts everything in a single JSON request.
 *
 * Each picker opens only after the selections it depends on are set: district before taluka,
 * district and taluka before village, and department before office. Submit runs its checks one at
 * a time and stops at the first failure.
 *
 * It receives picker results both through the image-picker callbacks and through onActivityResult.
 * Attachment clicks arrive through RecyclerListClickListener.
 */
class ActivityProjectRegistration : AppCompatActivity(),
    SSPickerOptionsBottomSheet.ImagePickerClickListener, ImagePickerResultListener,
    RecyclerListClickListener {
    private lateinit var binding: ActivityProjectRegistrationBinding
    /**
     * One dialog shared by every request. Each observer below shows it on LOADING and dismisses it
     * on SUCCESS or ERROR. The click handlers also show it just before some fetches, so the user
     * sees it before the first LOADING state arrives.
     */
    lateinit var progressDialog: Dialog
    /**
     * The searchable spinners are replaced by a new instance each time their bind method runs, and
     * they hold the label list passed at that moment. onCreate binds all of them with empty lists,
     * so the lateinit fields are set before any click handler calls show().
     */
    lateinit var districtSpinner: SearchableSpinner
    lateinit var officeSpinner: SearchableSpinner
    lateinit var talukaSpinner: SearchableSpinner
    lateinit var villageSpinner: SearchableSpinner
    lateinit var villageLatLng: LatLng
    lateinit var departmentSpinner: SearchableSpinner
    private var count = 0
    /**
     * 0 while creating, 1 when opened with action "E", 2 with action "V". setupUI hands it to
     * AttachDocumentAdapter. showSuccessDialog shows the "updated" text only for 1 and the
     * "registered" text for any other value.
     */
    private var isUpdate = 0
    private var i = 0
    private var projectId = 0
    /**
     * Filled only from the intent project and used to prefill the site address field. A location
     * picked on the map goes into ProjectAddress instead. Submit reads the text field, not either
     * variable.
     */
    private var projectAddress: String? = null
    private var projectCategoryName: String = ""
    private var projectType: String? = null
    private var district: String? = null
    /**
     * A value of 0 means "nothing selected"; the click and submit checks compare these ids against
     * 0. For the district, the district observer only restores the text field when this is
     * non-zero.
     */
    private var districtId = 0
    /**
     * Chosen office, 0 when none. It is prefilled from the intent project, changed by
     * officeSpinner, required by submit for category 3 and sent as office_DeptId.
     */
    private var officeId = 0
    private var projectTypeId = 0
    /**
     * Set only by the project category listener, from the selected row's id. 0 stands for the hint
     * row and makes submit stop at its first check.
     */
    private var projectCategoryId = 0
    private var updateProjectCategoryId = 0
    /**
     * Reset to 0 on every category change and whenever the construction hint row is selected, so
     * the user must pick a type again after changing category. Sent as projectType.
     */
    private var constructionTypeId: Int = 0
    private var updateConstructionTypeId = 0
    /**
     * Cleared with the village when a new district is chosen. setTalukaObserver can set it to
     * defaultTalukaId when that taluka is in the loaded list.
     */
    private var talukaId = 0
    /**
     * Saved taluka from preferences, read only when creating; in update mode it stays 0 and has no
     * effect.
     */
    private var defaultTalukaId = 0
    /**
     * Prefilled from the intent's censusId, cleared when the district or taluka changes, and sent
     * as censusId; submit needs a non-zero value.
     */
    private var villageId = 0
    private var taluka: String? = null
    private var ProjectAddress: String? = null
    private var village: String? = null
    private var gutNo: String? = null
    private var contractorName: String? = null
    private var contractorMobileNo: String? = null
    /**
     * Used only to prefill the quantity field. Submit sends the field's trimmed text as a
     * BigDecimal instead.
     */
    private var estimatedQuantityInTon: Double? = null
    /**
     * Come from the intent project or from the map result, and go into the JSON unchanged. The
     * latitude and longitude text fields only display them.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    var name: String? = null
    private var officeName: String? = null
    private var filename: String? = null
    /**
     * Every document added after an upload gets this id. It is only ever assigned 0 here, so newly
     * uploaded documents are sent with id 0, while documents copied from the intent keep their
     * server ids.
     */
    private var docId: Int = 0
    private var path: String? = null
    private var docPath: String? = null
    private var projectCode: String? = null
    /**
     * "i" when creating, switched to "u" whenever the intent has extras. Sent as the "flag"
     * property of the saved JSON, next to id, which is 0 when creating.
     */
    private var flag = "i"
    /**
     * null until a project category is known; 1 for category 3 and 0 for categories 1, 2 and 4. It
     * is passed with !! to getConsumerProjectType, so that fetch runs only after a null check.
     * Submit sends isDepartmentProject as true only when it equals 1.
     */
    private var IsDepartment: Int? = null
    private var organizationName: String = ""
    /**
     * Department id chosen in departmentSpinner, 0 when none. onOfficeClick refuses to open
     * offices while it is 0, and submit requires it for category 3. It is sent as departmentId
     * whatever the category.
     */
    private var organizationId = 0
    private var divisionId: Int? = null

    private var index = 0
    /**
     * The project passed in by the intent; stays null when creating. Its completed flag decides
     * whether deleteDialog(Int, Any?) may remove an image.
     */
    private var data: GetProjectList? = null

    /**
     * Request code stored before the image/PDF sheet opens and copied into each AttachModel's
     * imageType. onAttachClick always passes 1001.
     */
    private var SELECT_CODE_IMAGE = 0
    /**
     * Picked files that are not uploaded yet, in pick order. setUploadDocumentObserver always
     * takes the first one and removes it after a successful upload, so the list shrinks from the
     * front.
     */
    private val documentAttachment: ArrayList<AttachModel> = ArrayList()
    /**
     * Rows shown by AttachDocumentAdapter: server documents from the intent plus newly picked
     * ones, which are added with id 0. Submit refuses to continue while this list is empty, and
     * deleting its last row hides the list and its title bar.
     */
    private var getDocument: ArrayList<GetDocumentData>? = arrayListOf()
    /**
     * Documents that end up in insertDocuments: copies of the intent's documents plus one entry
     * per successful upload, which carries the path returned by the server.
     */
    private val documentArrayList: ArrayList<DocumentModel> = ArrayList()
    /**
     * Request codes that onActivityResult switches on. FILE_SELECT_CODE and CHOOSE_PHOTO results
     * are turned into an AttachModel the same way; RESULT_MAP_MIGRATED carries the map location.
     */
    private val FILE_SELECT_CODE = 1
    private val RESULT_MAP_MIGRATED = 111
    /**
     * Picker settings; only pickerType is changed, through copy(), just before the picker opens.
     */
    private var pickerOptions: PickerOptions = PickerOptions.default()
    /**
     * Holds the latest picked Uris; updateImageList replaces its whole content on each pick.
     */
    private val imageList: MutableList<Uri> = mutableListOf()

    private var pref: SharedPreferencesUtil? = null

    /**
     * Each model list has a label list in the same order, so a spinner position indexes the model
     * list. The two plain spinners (project category and construction type) show a hint item
     * first, so their handlers subtract one from the position. The searchable spinners use the
     * position directly.
     */
    private var projectCategoryArrayList: ArrayList<GetProjectCategoryResponseData> = ArrayList()
    private var projectCategoryStringList: ArrayList<String> = ArrayList()
    private var districtArrayList: ArrayList<DistrictResponseData> = ArrayList()
    private var districtStringList: ArrayList<String> = ArrayList()
    private var departmentArrayList: ArrayList<GetOrgnizationModel> = ArrayList()
    private var departmentStringList: ArrayList<String> = ArrayList()
    private var officeArrayList: ArrayList<GetOfficeModel> = ArrayList()
    private var officeStringList: ArrayList<String> = ArrayList()
    private var talukaArrayList: ArrayList<GetTalukaModel> = ArrayList()
    private var talukaStringList: ArrayList<String> = ArrayList()
    private var villageArrayList: ArrayList<Data> = ArrayList()
    private var villageStringList: ArrayList<String> = ArrayList()
    private var constructionTypeArrayList: ArrayList<GetConsumerProjectTypeModel> = ArrayList()
    private var constructionTypeStringList: ArrayList<String> = ArrayList()
    /**
     * Read from preferences, with 0 when nothing is stored. Sent as createdBy, used as createdBy
     * and modifiedBy of new documents, and passed to the organization and village requests.
     */
    private var userId: Int? = null
    /**
     * A click handler sets this to true when it finds its list empty, just before it fetches the
     * list. The bind method that runs when the data arrives opens the spinner and resets this to
     * false, so only that one rebuild opens on its own.
     */
    var isShow: Boolean? = false
    private val CHOOSE_PHOTO = 2
    /**
     * Timestamp of the last successful upload, in yyyy-MM-dd'T'HH:mm:ss form. It is empty until an
     * upload succeeds, and it supplies the dates of new display rows and uploaded documents.
     */
    private var currentDate: String = ""
    private var registerProjectVM: RegisterProjectViewModel? = null
    private var registerMineralVM: RegisterMineralViewModel? = null
    private var registerProjectMineralVM: RegisterProjectMineralViewModel? = null

    /**
     * The master, mineral and API services back the three repositories built in setUpViewModel.
     */
    private val retrofitServiceAwsMaster: RetrofitService =
        RetrofitService.instanceAwsMaster

    private val retrofitServiceAwsMineral: RetrofitService =
        RetrofitService.instanceAwsMineral

    private val retrofitServiceAws: RetrofitService =
        RetrofitService.instanceAwsApi

    /**
     * Rebuilt from documentArrayList on every save, so a repeated submit does not send documents
     * twice.
     */
    private var insertDocuments: JsonArray = JsonArray()
    private var attachDocumentAdapter: AttachDocumentAdapter? = null
    private var imagePicker: ImagePicker? = null

    /**
     * setUpViewModel runs before any observer starts, because each observer calls a view model.
     * The spinners are bound at the end, with whatever lists exist by then, so their lateinit
     * fields are set before any click can reach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProjectRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.imgFilter.visibility = View.GONE
        binding.header.tvToolbarTitle.text = getString(R.string.str_register_project)
        binding.header.imgBack.setOnClickListener { finish() }

        progressDialog = ProgressDialogs.progressDialog(this)
        pref = SharedPreferencesUtil(this)

        // A missing value gives 0. It is sent as createdBy and passed to the organization and
        // village requests.
        userId = pref?.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
        divisionId = pref?.fetchSharedPreferenesInteger("KEY_DIVISION_ID", 0)

        setUpViewModel()
        imagePicker = ImagePicker.registerImagePicker(this, this)

        permissionCall()
        // Any extras at all switch to update mode; the "GetProjectList" and "ACTION" extras are
        // then read.
        if (intent.extras != null) {
            // ------------------ UPDATE MODE ------------------
            flag = "u"
            binding.btnSubmit.text = getString(R.string.str_update)

            // ACTION is compared with "V" and "E" below; any other value leaves isUpdate at 0 and
            // leaves the fields enabled or disabled as the layout defines them.
            data = intent.getSerializableExtra("GetProjectList") as GetProjectList
            val action = intent.getSerializableExtra("ACTION") as String

            // Each !! throws on a null field, and the empty catch ends the copying there. The
            // fields after it keep their defaults, for example 0 ids, which the click and submit
            // checks treat as unselected.
            try {
                name = data?.name
                projectId = data?.id!!
                projectTypeId = data?.projectTypeId!!
                // Not applied here. setProjectCategoryObserver selects the matching spinner item
                // once categories arrive, and that selection sets projectCategoryId and
                // IsDepartment through the category listener.
                updateProjectCategoryId = data?.categoryId!!
                projectCategoryName = data?.projectCategory.toString()
                contractorName = data?.contractorName
                contractorMobileNo = data?.contractorMobileNo
                projectAddress = data?.projectAddress
                gutNo = data?.gutNo
                latitude = data?.latitude?.toDouble()
                longitude = data?.longitude?.toDouble()
                district = data?.district
                projectType = data?.projectType
                projectCode = data?.projectCode
                taluka = data?.taluka
                village = data?.village
                districtId = data?.districtId!!
                talukaId = data?.talukaId!!
                villageId = data?.censusId!!
                // Kept for setConstructionTypeObserver, which selects the matching construction
                // type each time that list is loaded.
                updateConstructionTypeId = data?.projectTypeId!!
                estimatedQuantityInTon = data?.estimatedQuantityInTon
                officeId = data?.officeId!!
                officeName = data?.officeName ?: ""
                organizationId = data?.departmentId!!
                organizationName = data?.departmentName ?: ""

                try {
                    data?.talukaId!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {

            }

            try {
                when (projectCategoryId) {
                    1, 2 -> {
                        binding.txtContractNo.visibility = View.GONE
                        binding.txtContractName.visibility = View.GONE
                        binding.llDept.visibility = View.GONE
                        binding.llOffice.visibility = View.GONE
                        IsDepartment = 0
                    }

                    3 -> {
                        binding.llDept.visibility = View.VISIBLE
                        binding.llOffice.visibility = View.VISIBLE
                        binding.txtContractNo.visibility = View.VISIBLE
                        binding.txtContractName.visibility = View.VISIBLE
                        IsDepartment = 1
                    }

                    4 -> {
                        binding.llDept.visibility = View.GONE
                        binding.llOffice.visibility = View.GONE
                        binding.txtContractNo.visibility = View.VISIBLE
                        binding.txtContractName.visibility = View.VISIBLE
                        IsDepartment = 0
                    }

                }
                if (IsDepartment != null) {
                    if (AppUtils.isInternetAvailable(this)) {
                        progressDialog.show()
                        setConstructionTypeObserver(false)

                    } else {
                        AppUtils.shortSnackBar(
                            this, getString(R.string.snackbar_internet_connection)
                        )
                    }

                }
                // Prefill basic fields immediately
                binding.editProjectName.setText(name)
                binding.editProjectCode.setText(projectCode)
                binding.editContractorName.setText(contractorName)
                binding.editContractorNo.setText(contractorMobileNo)
                binding.editSiteAddress.setText(projectAddress)
                binding.editVillageGat.setText(gutNo)

                // Latitude/Longitude + file
                if (latitude != null) {
                    binding.editLatitude.setText(latitude.toString())
                }
                if (longitude != null) {
                    binding.editLongitude.setText(longitude.toString())
                }
                if (filename != null) {
                    binding.editDocumentFile.setText(filename)
                }
                if (estimatedQuantityInTon != null) {
                    binding.editRequireQuantity.setText(estimatedQuantityInTon.toString())
                }

                // District/Taluka/Village/Department/Office text labels
                binding.tvDistrict.setText(district)
                binding.tvTaluka.setText(taluka)
                binding.tvVillage.setText(village)
                binding.tvDepartment.setText(organizationName)
                binding.tvOffice.setText(officeName)
                // "V" opens the project read-only, "E" opens it for editing
                if (action == "V") {
                    // Besides disabling the fields, the value 2 reaches the adapter, because
                    // setupUI runs again at the end of onCreate.
                    isUpdate = 2
                    binding.tvOffice.isEnabled = false
                    binding.tvTaluka.isEnabled = false
                    binding.tvVillage.isEnabled = false
                    binding.tvDepartment.isEnabled = false
                    binding.sspProject.isEnabled = false
                    binding.tvDistrict.isEnabled = false
                    binding.sspConstruction.isEnabled = false
                    binding.editProjectCode.isEnabled = false
                    binding.editProjectName.isEnabled = false
                    binding.editSiteAddress.isEnabled = false
                    binding.btnSubmit.visibility = View.GONE
                    binding.btnAdd.isEnabled = false
                    binding.editRequireQuantity.isEnabled = false
                    binding.llAttachLayout.visibility = View.GONE
                    binding.txtActionLebal.visibility = View.VISIBLE

                } else if (action == "E") {
                    isUpdate = 1
                    binding.tvOffice.isEnabled = true
                    binding.tvTaluka.isEnabled = true
                    binding.tvVillage.isEnabled = true
                    binding.tvDepartment.isEnabled = true
                    binding.sspProject.isEnabled = true
                    binding.tvDistrict.isEnabled = true
                    binding.editSiteAddress.isEnabled = true
                    binding.sspConstruction.isEnabled = true
                    binding.editProjectCode.isEnabled = true
                    binding.editProjectName.isEnabled = true
                    binding.btnAdd.isEnabled = true
                    binding.editRequireQuantity.isEnabled = true
                    binding.llAttachLayout.visibility = View.VISIBLE
                    binding.txtActionLebal.visibility = View.VISIBLE
                }
            } catch (e: Exception) {

            }


            try {
                // The server documents are copied field by field into documentArrayList so that
                // they are sent again in insertDocuments on update. setupUI then rebinds the
                // adapter to the new getDocument list. A null list throws at !!, and the catch
                // resets the document fields.
                getDocument = data?.getDocument!!
                if (!getDocument.isNullOrEmpty()) {

                    documentArrayList.clear()
                    val totalData = getDocument?.size!!
                    for (i in 0 until totalData) {
                        documentArrayList.add(
                            DocumentModel(
                                getDocument!![i].id,
                                getDocument!![i].entity,
                                getDocument!![i].refId,
                                getDocument!![i].docTypeId,
                                getDocument!![i].docType,
                                getDocument!![i].docNo,
                                getDocument!![i].docPath,
                                getDocument!![i].filename,
                                getDocument!![i].createdBy,
                                getDocument!![i].createdDate,
                                getDocument!![i].isDeleted,
                                getDocument!![i].modifiedBy,
                                getDocument!![i].modifiedDate,
                                getDocument!![i].documentDate,
                                getDocument!![i].remark
                            )
                        )
                    }

                    binding.lnrTitleBar.visibility = View.VISIBLE
                    binding.rcUploadDocument.visibility = View.VISIBLE
                    setupUI()
                }
            } catch (e: Exception) {
                refId = 0
                docId = 0
                docPath = ""
                filename = ""
            }

            // Taluka
            if (AppUtils.isInternetAvailable(this)) {
                // Uses the ids copied from the intent. isShow is false here, so the taluka and
                // village spinners are rebuilt without opening.
                setTalukaObserver(districtId, isShow)

            } else {
                AppUtils.shortSnackBar(
                    this@ActivityProjectRegistration,
                    getString(R.string.snackbar_internet_connection)
                )
            }

            // Village
            if (AppUtils.isInternetAvailable(this)) {

                setVillageObserver(1, districtId, talukaId, userId, isShow)
            } else {
                AppUtils.shortSnackBar(
                    this@ActivityProjectRegistration,
                    getString(R.string.snackbar_internet_connection)
                )
            }


        } else {
            // ------------------ CREATE MODE (no extras) ------------------
            districtId = pref?.fetchSharedPreferenesInteger("KEY_DISTRICT_ID", 0)!!
            defaultTalukaId = pref?.fetchSharedPreferenesInteger("KEY_TALUKA_ID", 0)!!

            // 0 means no district was saved, and then nothing loads until the user picks a
            // district. defaultTalukaId is applied in setTalukaObserver whenever a taluka list
            // containing it arrives.
            if (districtId != 0) {
                if (AppUtils.isInternetAvailable(this)) {
                    progressDialog.show()
                    setTalukaObserver(districtId, isShow)
                } else {
                    AppUtils.shortSnackBar(
                        this@ActivityProjectRegistration,
                        getString(R.string.snackbar_internet_connection)
                    )
                }
            }
        }

        // Tapping the background drops focus, so the focus listeners below can open their pickers
        // again on the next tap.
        binding.llView.setOnClickListener { currentFocus?.clearFocus() }
        binding.tvDistrict.setOnFocusChangeListener { v, hasFocus ->
            onDistrictFocusChange(this, v, hasFocus)
        }
        binding.tvDistrict.setOnClickListener { onDistrictClick(this, it) }
        // In touch mode the first tap on a focusable view only gives it focus. The focus listener
        // calls performClick so that this first tap already opens the picker, and it hides the
        // keyboard that focus would bring up.
        binding.tvTaluka.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (view.isInTouchMode && hasFocus) {
                view.performClick()
                hideKeyboard(binding.tvTaluka)
            }
        }
        binding.tvTaluka.setOnClickListener { onTalukaClick(this, it) }
        binding.tvVillage.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (binding.tvVillage.isInTouchMode && hasFocus) {
                binding.tvVillage.performClick()
                hideKeyboard(binding.tvVillage)
            }
        }
        binding.tvVillage.setOnClickListener { onVillageClick(this, it) }
        binding.tvDepartment.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) v.performClick()
        }
        binding.tvDepartment.setOnClickListener { onDepartmentClick(this, it) }
        binding.tvOffice.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) v.performClick()
        }
        binding.tvOffice.setOnClickListener { onOfficeClick(this, it) }

        // The provider is checked on each tap of the site address, not once, so enabling GPS in
        // settings takes effect without restarting the screen.
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        binding.editSiteAddress.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) v.performClick()
        }
        // With GPS off, the user is sent to location settings and has to tap the field again after
        // returning; with GPS on, the map opens to pick the site.
        binding.editSiteAddress.setOnClickListener {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                onLocationClick(locationManager, this, it)
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
        binding.editDocumentFile.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) v.performClick()
        }
        // The field opens the image / PDF sheet; the choice comes back through the picker listener
        // interfaces this class implements and onActivityResult. btnAdd then adds the named document.
        binding.editDocumentFile.setOnClickListener {
            onAttachClick(this, it)
        }

        binding.btnSubmit.setOnClickListener { onSubmitClick(this, it) }
        // APICall loads the category, district and department lists once during creation in both
        // modes.
        APICall()
        // Binds the adapter in create mode as well. In update mode it binds again, this time with
        // the final isUpdate value.
        setupUI()
        bindProjectCategorySpinner()
        bindVillageSpinner(isShow)
        bindTalukaSpinner(isShow)
        bindDistrictSpinner(isShow)
        bindDepartmentSpinner(isShow)
        bindOfficeSpinner(isShow)
        bindConstructionTypeSpinner()

        // The document was already added to the lists when it was picked; this button only
        // validates and clears the three document fields.
        binding.btnAdd.setOnClickListener { onAddDocumentClick(this, it) }
        binding.header.imgBack.setOnClickListener { finish() }
    }


    /**
     * Three independent requests, each showing the shared dialog. A missing connection only shows
     * a snackbar, so the lists stay empty until the user taps a field and its click handler
     * fetches again.
     */
    private fun APICall() {
        if (isInternetAvailable(this)) {
            progressDialog.show()
            setProjectCategoryObserver()
        } else {
            getSnackbar(
                getString(R.string.snackbar_internet_connection),
                this@ActivityProjectRegistration
            ).show()
        }

        if (isInternetAvailable(this)) {
            progressDialog.show()
            setDistrictObserver(isShow)
        } else {
            getSnackbar(
                getString(R.string.snackbar_internet_connection),
                this@ActivityProjectRegistration
            ).show()
        }

        if (isInternetAvailable(this)) {
            setOrganizationObserver(isShow)
        } else {
            getSnackbar(
                getString(R.string.snackbar_internet_connection),
                this@ActivityProjectRegistration
            ).show()
        }
    }

    /**
     * Creates a new spinner over the current departmentStringList. A department choice stores its
     * id and name and then fetches that department's offices.
     */
    private fun bindDepartmentSpinner(isShow: Boolean?) {
        departmentSpinner =
            setSpinner(
                this, getString(R.string.str_select_depart),
                departmentStringList
            )

        if (isShow!!) {
            departmentSpinner.show()
            this@ActivityProjectRegistration.isShow = false
        }

        departmentSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvDepartment.setText(selectedString)
                // The position maps straight into departmentArrayList because the searchable
                // spinner has no hint row.
                organizationId = departmentArrayList[position].id
                organizationName = departmentArrayList[position].name
                binding.tvDepartment.error = null
                if (isInternetAvailable(this@ActivityProjectRegistration)) {
                    setOfficerObserver(userId, organizationId, this@ActivityProjectRegistration.isShow)
                } else {
                    getSnackbar(
                        getString(R.string.snackbar_internet_connection),
                        this@ActivityProjectRegistration
                    ).show()
                }
            }
        })
    }

    /**
     * A new district clears the taluka and village labels and ids, then loads that district's
     * talukas. Villages are fetched again only after a taluka is chosen.
     */
    private fun bindDistrictSpinner(isShow: Boolean?) {
        districtSpinner = setSpinner(
            this, getString(R.string.str_select_dis),
            districtStringList
        )

        if (isShow!!) {
            districtSpinner.show()
            this@ActivityProjectRegistration.isShow = false
        }

        districtSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvDistrict.setText(selectedString)
                districtId = districtArrayList[position].id
                districtId.toString()
                binding.tvDistrict.error = null
                binding.tvTaluka.setText("")
                binding.tvVillage.setText("")
                villageId = 0
                talukaId = 0


                if (isInternetAvailable(this@ActivityProjectRegistration)) {
                    setTalukaObserver(districtId, this@ActivityProjectRegistration.isShow)
                } else {
                    getSnackbar(
                        getString(R.string.snackbar_internet_connection),
                        this@ActivityProjectRegistration
                    ).show()
                }

            }
        })

    }

    private fun bindOfficeSpinner(isShow: Boolean?) {
        officeSpinner = setSpinner(
            this, getString(R.string.str_select_office),
            officeStringList
        )
        if (isShow!!) {
            officeSpinner.show()
            this@ActivityProjectRegistration.isShow = false
        }
        officeSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvOffice.setText(selectedString)
                // Only the id is kept; the JSON sends it as office_DeptId.
                officeId = officeArrayList[position].id
                binding.tvOffice.error = null
            }
        })
    }

    /**
     * Rebuilt whenever construction types arrive and whenever the category returns to its hint
     * row. tvConstructionlebal is shown only while a real type is selected.
     */
    private fun bindConstructionTypeSpinner() {
        setSpinnerAdapter(
            this, binding.sspConstruction, constructionTypeStringList,
            getString(R.string.str_select_construction_astrisk)
        )
        binding.sspConstruction.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != 0) {
                    // Position 0 is the hint and maps to id 0, which submit rejects. Position n
                    // maps to constructionTypeArrayList[n - 1], so position 3 picks the third
                    // type.
                    constructionTypeId = constructionTypeArrayList[position - 1].id
                    binding.tvConstructionlebal.visibility = View.VISIBLE
                } else {
                    constructionTypeId = 0
                    binding.tvConstructionlebal.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Every pick goes into two lists: documentAttachment for upload and getDocument for display,
     * where id 0 marks a row not yet uploaded. The file name is also written to editDocumentFile,
     * and submit requires that field to be cleared with the add button.
     */
    private fun addImageList(attachModel: AttachModel) {
        documentAttachment.add(attachModel)
        binding.editDocumentFile.setText(attachModel.imageName.toString())

        getDocument?.add(
            GetDocumentData(
                id = 0,
                entity = "ConsumerProject",
                refId = refId,
                docTypeId = 0,
                docType = attachModel.name!!,
                docNo = attachModel.number!!,
                docPath = attachModel.imagePath!!,
                filename = attachModel.imageName!!,
                createdBy = userId!!,
                createdDate = currentDate,
                isDeleted = false,
                modifiedBy = userId!!,
                modifiedDate = currentDate,
                documentDate = currentDate,
                remark = ""
            )
        )
    }


    /**
     * refId of every new document row and uploaded document; only 0 is ever assigned to it.
     */
    private var refId = 0

    /**
     * Binds the project categories to the spinner and, on selection, shows or hides
     * the department fields and reloads the construction types.
     */
    private fun bindProjectCategorySpinner(){
        AppUtils.setSpinnerAdapter(
            this,
            binding.sspProject,
            projectCategoryStringList,
            getString(R.string.str_select_project_type_astrisk)
        )
        binding.sspProject.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Construction types depend on the category, so every category change resets the
                // selection and the id, and the types are loaded again below.
                binding.sspConstruction.setSelection(0)
                constructionTypeId = 0
                if (position != 0) {
                    // Position 0 is the hint, so position 2 selects projectCategoryArrayList[1].
                    projectCategoryId = projectCategoryArrayList[position - 1].id
                    binding.tvProjectCategory.visibility = View.VISIBLE
                    when (projectCategoryId) {
                        1,2 -> {
                            binding.inputProjectName.hint = resources.getString(R.string.str_project_name)
                            binding.editProjectName.requestFocus()
                            binding.txtContractNo.visibility = View.GONE
                            binding.txtContractName.visibility = View.GONE
                            binding.llDept.visibility = View.GONE
                            binding.llOffice.visibility = View.GONE
                            binding.editProjectCode.visibility = View.GONE
                            // For an id other than 1 to 4, IsDepartment keeps its previous value.
                            IsDepartment = 0
                        }
                        3 -> {
                            binding.llDept.visibility = View.VISIBLE
                            binding.llOffice.visibility = View.VISIBLE
                            binding.editProjectCode.visibility = View.VISIBLE
                            binding.txtContractNo.visibility = View.VISIBLE
                            binding.txtContractName.visibility = View.VISIBLE
                            IsDepartment = 1
                            binding.inputProjectName.hint = getString(R.string.str_project_name_astrisk)
                            binding.editProjectName.requestFocus()
                        }
                        4 -> {
                            binding.llDept.visibility = View.GONE
                            binding.llOffice.visibility = View.GONE
                            binding.editProjectCode.visibility = View.GONE
                            binding.txtContractNo.visibility = View.GONE
                            binding.txtContractName.visibility = View.GONE
                            IsDepartment = 0
                            binding.inputProjectName.hint = getString(R.string.str_project_name_astrisk)
                            binding.editProjectName.requestFocus()
                        }
                    }
                } else {  // "select project type"
                    // The placeholder clears the category and sets IsDepartment to null, so the
                    // check below skips the network fetch.
                    projectCategoryId = 0
                    binding.tvProjectCategory.visibility = View.GONE
                    IsDepartment = null
                    bindConstructionTypeSpinner()
                }
                if(IsDepartment!=null){
                    if (AppUtils.isInternetAvailable(this@ActivityProjectRegistration)) {
                        setConstructionTypeObserver(false)
                    } else {
                        AppUtils.showDialog(
                            this@ActivityProjectRegistration,
                            getString(R.string.snackbar_internet_connection)
                        )
                    }
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    private fun bindTalukaSpinner(isShow:Boolean?){
        talukaSpinner = AppUtils.setSpinner(this,getString(R.string.str_select_tal), talukaStringList)
        if(isShow!!) {
            talukaSpinner.show()
            this.isShow=false
        }
        talukaSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvTaluka.setText(selectedString)
                talukaId = talukaArrayList[position].id

                binding.tvTaluka.setError(null)

                // Villages depend on the taluka, so the chosen village is cleared before villages
                // for this district and taluka are loaded.
                binding.tvVillage.setText("")
                villageId = 0

                if (AppUtils.isInternetAvailable(this@ActivityProjectRegistration)) {
                    progressDialog.show()
                    setVillageObserver(
                        1,
                        districtId,
                        talukaId,
                        userId,
                        this@ActivityProjectRegistration.isShow
                    )
                } else {
                    AppUtils.showDialog(
                        this@ActivityProjectRegistration,
                        getString(R.string.snackbar_internet_connection)
                    )
                }
            }
        })
    }

    /**
     * Stores the village id. Coordinates that fail to parse are ignored, and villageLatLng keeps
     * its earlier value or stays unset.
     */
    private fun bindVillageSpinner(isShow:Boolean?){
        villageSpinner = AppUtils.setSpinner(this,getString(R.string.str_select_village), villageStringList)
        if(isShow!!) {
            villageSpinner.show()
            this.isShow=false
        }
        villageSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvVillage.setText(selectedString)
                villageId = villageArrayList[position].id
                binding.tvVillage.setError(null)

                try {
                    villageLatLng = LatLng(
                        villageArrayList[position].latitude.toDouble(),
                        villageArrayList[position].longitude.toDouble()
                    )
                } catch (e: Exception) {
                }
            }
        })
    }

    /** Asks for confirmation and removes the chosen document from the attached lists. */
    private fun deleteDialog(model: Any, position: Int) {
        AppUtils.showDeleteDialog(model, this, position) { o, i, _, _ ->
            val data = o as GetDocumentData
            // Rows with id 0 are picks not yet uploaded, and they appear in getDocument in the
            // same order as in documentAttachment, so counting id-0 rows before the deleted one
            // gives its pending index. Example: ids [15, 0, 22, 0] with i = 3 have one id-0 row
            // before it, so documentAttachment[1] is removed.
            if (getDocument?.get(i)?.id == 0) {
                val pendingIndex = getDocument!!.subList(0, i).count { it.id == 0 }
                if (pendingIndex < documentAttachment.size) {
                    documentAttachment.removeAt(pendingIndex)
                }
            }
            getDocument?.removeAt(i)
            // documentArrayList is matched by docType, the name typed for the document, and only
            // the first match is removed.
            for (j in 0 until documentArrayList.size) {
                if (data.docType == documentArrayList[j].docType) {
                    documentArrayList.removeAt(j)
                    break
                }
            }
            attachDocumentAdapter!!.notifyDataSetChanged()
            if (getDocument?.size == 0) {
                binding.rcUploadDocument.visibility = View.GONE
                binding.lnrTitleBar.visibility = View.GONE
            }
        }
    }

    /** Distance between two points in miles, or in kilometres ('K') or nautical miles ('N'). */
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double, unit: Char): Double {
        // Spherical law of cosines: acos gives the central angle, and that angle in degrees times
        // 60 gives nautical miles, times 1.1515 statute miles. Example: two points one degree of
        // latitude apart give 69.09 miles, 111.19 with 'K' and about 60 with 'N'.
        val theta = lon1 - lon2
        var dist =
            sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(theta))
        dist = acos(dist)
        dist = rad2deg(dist)
        dist = dist * 60 * 1.1515
        if (unit == 'K') {
            dist *= 1.609344
        } else if (unit == 'N') {
            dist *= 0.8684
        }
        return dist
    }

    /**
     * API level 30 is Android 11.
     */
    private fun isAtLeast11(): Boolean {
        return Build.VERSION.SDK_INT >= 30
    }

    /**
     * Always a single selection; the chosen image arrives through onImagePick or onMultiImagePick.
     */
    private fun openImagePicker() {
        imagePicker?.title("My Picker")?.multipleSelection(false, 1)
            ?.showCountInToolBar(pickerOptions.showCountInToolBar)
            ?.showFolder(pickerOptions.showFolders)
            ?.cameraIcon(pickerOptions.showCameraIconInGallery)
            ?.doneIcon(pickerOptions.isDoneIcon)
            ?.allowCropping(pickerOptions.openCropOptions)
            ?.compressImage(pickerOptions.compressImage)
            ?.maxImageSize(pickerOptions.maxPickSizeMB)?.extension(pickerOptions.pickExtension)
        // The system picker option is applied only from API 30 on; older versions use the
        // library's own picker.
        if (isAtLeast11()) imagePicker?.systemPicker(pickerOptions.openSystemPicker)
        imagePicker?.open(pickerOptions.pickerType)
    }

    /**
     * On a non-200 reply the earlier types are kept, but the spinner is still rebuilt from them.
     * The isShow parameter does not reach the spinner, which is bound through
     * bindConstructionTypeSpinner.
     */
    private fun setConstructionTypeObserver(isShow: Boolean?) {
        registerProjectMineralVM?.getConsumerProjectType(IsDepartment!!)?.observe(this) { result ->
            when (result.status) {
                Status.LOADING -> progressDialog.show()
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    result.data?.let { response ->
                        try {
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

                            // When editing, the saved type is found by id and selected at index +
                            // 1 because of the hint row; a match at index 0 selects position 1,
                            // which fires the listener and sets constructionTypeId.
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

    /**
     * Up to API 29, storage permissions are requested first, and the sheet opens only if all of
     * them are granted. On newer versions the sheet opens directly. Either way the code is saved
     * in SELECT_CODE_IMAGE before the sheet appears.
     */
    private fun pickFileImage(selectCodeImage: Int) {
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
     * The result is ignored; GPS is checked again when the site address is tapped.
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

    /**
     * The chooser is limited to PDFs both by type and by EXTRA_MIME_TYPES. With no app to handle
     * it, a toast is shown instead.
     */
    private fun selectPdf() {
        val mimeTypes = arrayOf("application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "application/pdf"
        try {
            // The result comes back with FILE_SELECT_CODE, which is 1.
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

    /**
     * set district observer
     */
    private fun setDistrictObserver(isShow: Boolean?) {
        // On a non-200 reply the old districts are kept, and the spinner is rebuilt from them.
        registerProjectVM?.getDistrict(1)
            ?.observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        progressDialog.dismiss()
                        it.data?.let {
                            if (it.statusCode == "200") {
                                it.statusMessage
                                districtArrayList.clear()
                                districtArrayList.addAll(it.responseData)
                            }
                            districtStringList.clear()
                            districtStringList = districtArrayList.map { it.district } as ArrayList<String>
                            districtStringList.size.toString()
                            bindDistrictSpinner(isShow)
                            // When districtId is already set, from the intent project or the saved
                            // default, its name is written to the district field once the list is
                            // known.
                            if (districtId != 0) {
                                districtArrayList.find { it.id == districtId }?.let { it1 ->
                                    binding.tvDistrict.setText(it1.district)
                                }
                            }
                        }
                    }

                    Status.ERROR -> {
                        progressDialog.dismiss()
                        it.toString()
                        AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
                    }

                    Status.LOADING -> progressDialog.show()
                }
            }
    }


    /**
     * set officer observer
     */
    private fun setOfficerObserver(
        uId: Int?,
        organizationId: Int,
        isShow: Boolean?
    ) {
        // Rebuilds officeSpinner from the returned list; with isShow true the new spinner opens as
        // soon as it is built.
        registerProjectVM?.get_department_by_orgid(0, organizationId)?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    it.data?.let {
                        if (it.statusCode == "200") {
                            it.statusMessage
                            officeArrayList.clear()
                            officeArrayList.addAll(it.responseData)
                        }
                        officeStringList = officeArrayList.map { it.name } as ArrayList<String>
                        officeStringList.size.toString()
                        bindOfficeSpinner(isShow)
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    it.toString()
                }
                Status.LOADING -> progressDialog.show()
            }
        }
    }

    /**
     * The department list is fetched for userId, and the spinner is rebuilt with the loaded names.
     */
    private fun setOrganizationObserver(isShow: Boolean?) {
        registerProjectVM?.getOrganization(userId)?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    it.data?.let {
                        if (it.statusCode == "200") {
                            it.statusMessage
                            departmentArrayList.clear()
                            departmentArrayList.addAll(it.responseData)
                        }
                        departmentStringList = departmentArrayList.map { it.name } as ArrayList<String>
                        departmentStringList.size.toString()
                        bindDepartmentSpinner(isShow)
                    }
                }

                Status.ERROR -> {
                    progressDialog.dismiss()
                    it.toString()
                }

                Status.LOADING -> progressDialog.show()
            }
        }
    }

    /**
     * get project category
     */
    private fun setProjectCategoryObserver() {
        // Categories are rebound first so that the selection below lands in the new adapter.
        // setSelection then fires the category listener, which sets projectCategoryId and
        // IsDepartment and loads the construction types.
        registerProjectMineralVM?.getProjectCategory()
            ?.observe(this) {
                when (it.status) {
                    Status.SUCCESS -> {
                        progressDialog.dismiss()
                        it.data?.let {
                            if (it.statusCode == "200") {
                                it.statusMessage
                                projectCategoryArrayList.clear()
                                projectCategoryArrayList.addAll(it.responseData)
                            }
                            projectCategoryStringList =
                                projectCategoryArrayList.map { it.projectCategory } as ArrayList<String>
                            projectCategoryStringList.size.toString()
                            bindProjectCategorySpinner()
                            if (updateProjectCategoryId != 0) {
                                // the spinner has a leading hint item, hence the +1
                                projectCategoryArrayList.find { it.id == updateProjectCategoryId }
                                    ?.let { it1 ->
                                        projectCategoryArrayList.indexOf(
                                            it1
                                        )
                                    }
                                    ?.let { it2 -> binding.sspProject.setSelection(it2 + 1) }
                            }
                        }
                    }

                    Status.ERROR -> {
                        progressDialog.dismiss()
                        it.toString()
                    }

                    Status.LOADING -> progressDialog.show()
                }
            }
    }

    /**
     * Runs only after all pending files are uploaded, so documentArrayList already holds their
     * server paths. Ids are sent as they are, with 0 for a department or office that was never
     * chosen.
     */
    private fun setSaveConsumerProjectObserver() {

        val jsonObject = JsonObject()
        val fetchSharedPreferenesInteger =
            pref!!.fetchSharedPreferenesInteger("KEY_CONSUMER_ID", 0)
        try {

            // projectId is 0 when creating and the project's id when editing; flag tells the
            // server which case applies.
            jsonObject.addProperty("id", projectId)
            jsonObject.addProperty("projectCode", binding.editProjectCode.text.toString().trim())
            jsonObject.addProperty("projectName", binding.editProjectName.text.toString().trim())
            jsonObject.addProperty(
                "projectAddress",
                binding.editSiteAddress.text.toString().trim()
            )
            jsonObject.addProperty(
                "contractorName",
                binding.editContractorName.text.toString().trim()
            )
            jsonObject.addProperty(
                "contractorMobileNo",
                binding.editContractorNo.text.toString().trim()
            )
            jsonObject.addProperty("latitude", latitude)
            jsonObject.addProperty("longitude", longitude)
            jsonObject.addProperty("createdBy", userId)
            jsonObject.addProperty("projectLocation", "")
            // Submit has already checked that the text parses as a Double above 0. BigDecimal
            // keeps the typed digits exactly, so "2.50" is sent as 2.50.
            jsonObject.addProperty(
                "estimatedQuantityInTon",
                BigDecimal(binding.editRequireQuantity.text.toString().trim())
            )
            jsonObject.addProperty("projectType", constructionTypeId)
            // true only for category 3. It is also false when IsDepartment is null.
            jsonObject.addProperty("isDepartmentProject", IsDepartment == 1)
            jsonObject.addProperty("flag", flag)
            jsonObject.addProperty("districtId", districtId)
            jsonObject.addProperty("talukaId", talukaId)
            jsonObject.addProperty("censusId", villageId)
            jsonObject.addProperty("categoryId", projectCategoryId)
            jsonObject.addProperty("departmentId", organizationId)
            jsonObject.addProperty("consumerId", fetchSharedPreferenesInteger)
            jsonObject.addProperty("gutNo", binding.editVillageGat.text.toString().trim())
            jsonObject.addProperty("office_DeptId", officeId)
            insertDocuments = JsonArray()
            if (!documentArrayList.isNullOrEmpty()) {
                for (i in 0 until documentArrayList.size) {
                    var documentObject = JsonObject()
                    documentObject.addProperty("id", documentArrayList.get(i).id)
                    documentObject.addProperty("entity", documentArrayList.get(i).entity)
                    documentObject.addProperty("refId", documentArrayList.get(i).refId)
                    documentObject.addProperty("docTypeId", documentArrayList.get(i).docTypeId)
                    documentObject.addProperty("docType", documentArrayList.get(i).docType)
                    documentObject.addProperty("docNo", documentArrayList.get(i).docNo)
                    documentObject.addProperty("docPath", documentArrayList.get(i).docPath)
                    documentObject.addProperty("filename", documentArrayList.get(i).filename)
                    documentObject.addProperty("createdDate", documentArrayList.get(i).createdDate)
                    documentObject.addProperty("isDeleted", documentArrayList.get(i).isDeleted)
                    documentObject.addProperty("modifiedBy", documentArrayList.get(i).modifiedBy)
                    documentObject.addProperty("modifiedDate", documentArrayList.get(i).modifiedDate)
                    documentObject.addProperty("documentDate", documentArrayList.get(i).documentDate)
                    documentObject.addProperty("remark", documentArrayList.get(i).remark)
                    insertDocuments.add(documentObject)
                }
            }
            jsonObject.add("insertDocuments", insertDocuments)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        jsonObject.toString()
        // A 200 reply with isSuccess opens the success dialog, and a 200 reply without it shows
        // the name-exists message. 409 shows the server message until dismissed, and any other
        // code shows it briefly.
        registerMineralVM?.save_update_consumer_project_v1(jsonObject)?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    it.data?.let {
                        if (it.statusCode == "200") {
                            if (it.responseData.isSuccess) {
                                showSuccessDialog(isUpdate)
                            } else {
                                AppUtils.shortSnackBar(
                                    this,
                                    getString(R.string.str_project_name_already_exists)
                                )
                            }
                        } else if (it.statusCode == "409") {
                            if (!it.responseData.isSuccess) {
                                AppUtils.shortSnackBarIndefinite(
                                    this,
                                    it.responseData.msg
                                )
                            }
                        } else {
                            AppUtils.shortSnackBar(
                                this,
                                it.responseData.msg
                            )
                        }
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    it.toString()
                }
                Status.LOADING -> progressDialog.show()
            }

        }
    }

    /**
     * Rebuilds talukaSpinner for the given district. The label list is rebuilt even on a non-200
     * reply, from whatever talukaArrayList still holds.
     */
    private fun setTalukaObserver(districtId: Int?, isShow: Boolean?) {
        registerProjectVM?.GetTalukaByDistrictId(districtId)?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    it.data?.let { data ->
                        if (data.statusCode == "200") {
                            val message = data.statusMessage
                            talukaArrayList.clear()
                            talukaStringList.clear()
                            talukaArrayList.addAll(data.responseData)
                        }

                        talukaStringList = talukaArrayList.map { model -> model.taluka } as ArrayList<String>
                        talukaStringList.size.toString()
                        bindTalukaSpinner(isShow)
                        // When the saved default taluka is in the list, its label is shown and it
                        // becomes talukaId. For example, with default 7, a freshly chosen district
                        // whose list contains 7 sets talukaId back to 7 right after the district
                        // listener cleared it.
                        if (defaultTalukaId != 0) {
                            for (model in talukaArrayList) {
                                if (model.id == defaultTalukaId) {
                                    binding.tvTaluka.setText(model.taluka)
                                    talukaId = defaultTalukaId
                                    break
                                }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    it.toString()
                    it.toString()
                    AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                else -> {}
            }
        }
    }

    /**
     * The three Retrofit services are assigned when the activity is constructed, so they are
     * ready when this runs.
     */
    private fun setUpViewModel() {
        // ViewModelProvider returns the instance already stored for this activity if there is one,
        // so each factory and repository is used only when the view model is first created.
        registerProjectVM =
            ViewModelProvider(
                this,
                RegisterProjectFactory(
                    RegisterProjectRepository(retrofitServiceAwsMaster)
                )
            )[RegisterProjectViewModel::class.java]


        registerProjectMineralVM =
            ViewModelProvider(
                this,
                RegisterProjectMineralFactory(
                    RegisterProjectMineralRepository(retrofitServiceAwsMineral)
                )
            )[RegisterProjectMineralViewModel::class.java]

        registerMineralVM =
            ViewModelProvider(
                this,
                RegisterMineralFactory(
                    RegisterMineralRepository(retrofitServiceAws)
                )
            )[RegisterMineralViewModel::class.java]

    }

    // Uploads the first pending attachment and calls itself again until none are left,
    // then saves the project.
    private fun setUploadDocumentObserver() {
        // Each call builds a multipart form holding one picked file. The progress dialog is
        // dismissed if building the request throws.
        try {
            if (documentAttachment.size != 0) {
                val model: AttachModel = documentAttachment.first()
                val mSelectedFile = model.imageName.toString()
                var mFileBytes: ByteArray? = ByteArray(0)
                try {
                    mFileBytes = model.imageByteArray
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val multipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                // The upload form names the target directory ConsumerProject, the same entity name
                // the document rows use.
                multipartBody.addFormDataPart(
                    "DirName", "ConsumerProject"
                )

                try {
                    // The part is sent with the multipart form type. If the bytes are null, !!
                    // throws and an empty part with the same file name is sent instead.
                    val rFile =
                        RequestBody.create(MultipartBody.FORM, mFileBytes!!)
                    multipartBody.addFormDataPart("files", mSelectedFile, rFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val rFile = RequestBody.create(MultipartBody.FORM, "")
                    multipartBody.addFormDataPart("files", mSelectedFile, rFile)
                }
                val requestBody = multipartBody.build()
                registerMineralVM?.uploadphoto(requestBody)?.observe(this) { userData ->
                    when (userData.status) {
                        Status.SUCCESS -> {
                            progressDialog.dismiss()
                            userData.data?.let { data ->
                                when (data.statusCode) {
                                    "200" -> {
                                        // The server's responseData becomes the docPath of the new
                                        // document entry.
                                        count += 1
                                        // Both patterns use HH, so the hour stays on a 24-hour clock
                                        // through the conversion; for example, 14:05:09 is written
                                        // as 14:05:09.
                                        val currentDate =
                                            SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date())
                                        try {
                                            this.currentDate = AppUtils.formatDate(
                                                currentDate,
                                                "dd/MM/yyyy HH:mm:ss",
                                                "yyyy-MM-dd'T'HH:mm:ss"
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        documentArrayList.add(
                                            DocumentModel(
                                                id = docId,
                                                entity = "ConsumerProject",
                                                refId = refId,
                                                docTypeId = 0,
                                                docType = model.name,
                                                docNo = model.number,
                                                docPath = data.responseData,
                                                filename = mSelectedFile,
                                                createdBy = userId,
                                                createdDate = this.currentDate,
                                                isDeleted = false,
                                                modifiedBy = userId,
                                                modifiedDate = this.currentDate,
                                                documentDate = this.currentDate,
                                                remark = ""
                                            )
                                        )
                                        // Removing the uploaded entry makes the next call take the
                                        // following one. If the chain stops on a lost connection
                                        // or a non-200 reply, the remaining picks stay pending,
                                        // and the next submit carries on with them, since the
                                        // uploaded ones are already in documentArrayList.
                                        documentAttachment.remove(model)
                                        if (AppUtils.isInternetAvailable(this)) {
                                            progressDialog.show()
                                            setUploadDocumentObserver()
                                        } else {
                                            AppUtils.showErrorLong(
                                                this,
                                                getString(R.string.snackbar_internet_connection)
                                            )
                                        }
                                    }
                                    else -> {
                                        // A non-200 upload ends the chain here, so the project is
                                        // not saved for this submit.
                                        AppUtils.showErrorLong(
                                            this,
                                            getString(R.string.str_photo_not_uploaded_try_again)
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            progressDialog.dismiss()
                            userData.toString()
                        }
                        Status.LOADING -> {
                            progressDialog.show()
                        }
                    }
                }
            } else {
                // Reached only once nothing is pending, so the save always comes after the last
                // upload.
                setSaveConsumerProjectObserver()
            }
        } catch (e: java.lang.Exception) {
            progressDialog.dismiss()
            e.printStackTrace()
        }
    }

    /**
     * Loads villages for a district and taluka. A malformed reply is caught, and the spinner is
     * left as it was.
     */
    private fun setVillageObserver(
        censusType: Int,
        districtId: Int?,
        talukaId: Int?,
        uId: Int?,
        isShow: Boolean?
    ) {
        registerProjectVM?.getCensusDataCode(
            censusType,
            districtId, talukaId, "",
            uId, false, 1, 1000
        )?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    it.data?.let { data ->
                        try {
                            if (data.statusCode == "200") {
                                val message = data.statusMessage
                                villageArrayList.clear()
                                villageArrayList.addAll(data.responseData.data)
                            }
                            villageStringList =
                                villageArrayList.map { model -> model.name } as ArrayList<String>
                            villageStringList.size.toString()
                            bindVillageSpinner(isShow)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    it.toString()
                    it.toString()
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                else -> {}
            }
        }
    }

    /**
     * The adapter gets getDocument and isUpdate as they are at the time of the call. It is built
     * again whenever getDocument is replaced or isUpdate changes.
     */
    private fun setupUI() {
        binding.rcUploadDocument.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        attachDocumentAdapter = AttachDocumentAdapter(
            getDocument,
            this,
            isUpdate
        )
        binding.rcUploadDocument.adapter = attachDocumentAdapter
    }

    //region bottomSheetDialog
    private fun showBottomSheetDialog() {
        // The two option listeners take 0 for the image choice and 1 for the PDF choice.
        val bottomSheetDialog = BottomSheetDialog(this, R.style.NoBackgroundDialogTheme)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_image_picker)
        val tvGovernment =
            bottomSheetDialog.findViewById<TextView>(R.id.tvChooseImage)
        val tvGotra = bottomSheetDialog.findViewById<TextView>(R.id.tvChoosePdf)
        val textViewChooseCancel =
            bottomSheetDialog.findViewById<TextView>(R.id.textViewChooseCancel)
        tvGovernment?.setOnClickListener(ProjectRegistrationBottomSheetClickListener(this, bottomSheetDialog, 0))
        tvGotra?.setOnClickListener(ProjectRegistrationBottomSheetClickListener(this, bottomSheetDialog, 1))
        textViewChooseCancel?.setOnClickListener(MyBookingsDialogClickListener(bottomSheetDialog, 5))

        bottomSheetDialog.show()
    }
    //endregion

    //region successDialog
    private fun showSuccessDialog(isUpdate: Int) {
        // Not cancelable, so it closes only through its two buttons, and both of them open the
        // project list and finish this screen.
        val dialog =
            Dialog(this, R.style.full_screen_dialog_new)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_register_success)
        val btnYes = dialog.findViewById<View>(R.id.btnYes) as TextView
        val imgCancel = dialog.findViewById<View>(R.id.imgCancel) as ImageView
        val tvName = dialog.findViewById<View>(R.id.tvName) as TextView
        if (isUpdate == 1) {
            tvName.text =getString(R.string.str_your_project_is_updated_successfully)
        }else{
            tvName.text =getString(R.string.str_your_project_is_registered_successfully)
        }
        btnYes.setOnClickListener(ProjectRegistrationDialogClickListener(this, dialog, 0))
        imgCancel.setOnClickListener(ProjectRegistrationDialogClickListener(this, dialog, 1))
        dialog.show()
    }
    //endregion

    private fun updateImageList(list: List<Uri>) {
        // Only the first Uri becomes an attachment. Its name and number come from the document
        // fields as they read at pick time.
        imageList.clear()
        imageList.addAll(list)

        try {
            path = AppUtils.getFilePathFromURI(this@ActivityProjectRegistration, list[0])
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val imageByteArray: ByteArray = AppUtils.readBytes(this@ActivityProjectRegistration, list[0])
        try {
            val model = AttachModel()
            model.imageName = list[0].getName(this@ActivityProjectRegistration)
            model.imageUri = list[0]
            model.imagePath = path
            model.imageByteArray = imageByteArray
            model.imageType = SELECT_CODE_IMAGE
            model.name = binding.editDocument.text.toString().trim()
            model.number = binding.editDocumentNumber.text.toString().trim()
            addImageList(model)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Acts only when obj is the string "AttachModel". It refuses the deletion when the intent
     * project is completed, and otherwise removes the Uri at selectedPos from imageList.
     */
    fun deleteDialog(selectedPos: Int, obj: Any?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.str_alert))
        builder.setMessage(getString(R.string.str_do_u_wnt_to_delete_document))
        builder.setCancelable(false)

        builder.setPositiveButton(
            getString(R.string.str_OK),
            DialogInterface.OnClickListener { dialog, which ->
                if (obj == "AttachModel") {
                    if (data!!.completed == true) {
                        Toast.makeText(
                            this@ActivityProjectRegistration,
                            "Sorry you can't delete",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        imageList.removeAt(selectedPos)
                        Toast.makeText(
                            this@ActivityProjectRegistration,
                            getString(R.string.str_document_delete_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })

        builder.setNegativeButton(
            getString(R.string.str_cancel),
            DialogInterface.OnClickListener { dialog, which ->
                onDeleteDialogClick(dialog, which)
            })


        builder.create().show()
    }


    /**
     * The window token comes from the given view, so that view must be attached to the window.
     */
    fun hideKeyboard(view: View) {
        try {
            val inputMethodManager =
                this@ActivityProjectRegistration.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Map results carry the site coordinates and address. PDF and photo results become an
     * AttachModel with the name and number currently typed, exactly like picker results. Any other
     * result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_MAP_MIGRATED) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra gives 0.0 for that coordinate. The address field shows the map's
                // text, and so does ProjectAddress.
                latitude = data!!.getDoubleExtra("LATITUDE", 0.0)
                longitude = data.getDoubleExtra("LONGITUDE", 0.0)
                ProjectAddress = data.getStringExtra("MAP_ADDRESS")
                binding.editSiteAddress.setText(ProjectAddress)
                binding.editLatitude.setText(latitude.toString())
                binding.editLongitude.setText(longitude.toString())
            }
        } else if (requestCode == FILE_SELECT_CODE) {
            if (resultCode == RESULT_OK) {
                val uri = data!!.data

                // Uris whose string contains "com.google.android" are refused, and the user is
                // asked to pick from a file manager.
                if (uri.toString()
                        .contains("com.google.android")
                ) {
                    Toast.makeText(
                        this@ActivityProjectRegistration,
                        R.string.please_select_from_file_manager,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        path = AppUtils.getFilePathFromURI(this@ActivityProjectRegistration, uri)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    val imageByteArray: ByteArray =
                        AppUtils.readBytes(this@ActivityProjectRegistration, uri!!)
                    try {
                        val model = AttachModel()
                        model.imageName = uri.getName(this@ActivityProjectRegistration)
                        model.imageUri = uri
                        model.imagePath = path
                        model.imageByteArray = imageByteArray
                        model.name = binding.editDocument.text.toString().trim()
                        model.number = binding.editDocumentNumber.text.toString().trim()
                        model.imageType = SELECT_CODE_IMAGE
                        addImageList(model)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }


            }
        } else if (requestCode == CHOOSE_PHOTO) {
            if (resultCode == RESULT_OK) {
                val uri = data!!.data

                if (uri.toString()
                        .contains("com.google.android")
                ) {
                    Toast.makeText(
                        this@ActivityProjectRegistration,
                        R.string.please_select_from_file_manager,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        path = AppUtils.getFilePathFromURI(this@ActivityProjectRegistration, uri)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    val imageByteArray: ByteArray =
                        AppUtils.readBytes(this@ActivityProjectRegistration, uri!!)
                    try {
                        val model = AttachModel()
                        model.imageName = uri.getName(this@ActivityProjectRegistration)
                        model.imageUri = uri
                        model.imagePath = path
                        model.imageByteArray = imageByteArray
                        model.imageType = SELECT_CODE_IMAGE
                        model.name = binding.editDocument.text.toString().trim()
                        model.number = binding.editDocumentNumber.text.toString().trim()

                        addImageList(model)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }


    }

    /**
     * A null Uri means nothing was chosen and is ignored.
     */
    override fun onImagePick(uri: Uri?) {
        if (uri != null) {
            updateImageList(listOf(uri))
        }
    }

    /**
     * Gallery and camera differ only in the picker type; any other provider does nothing.
     */
    override fun onImageProvider(provider: ImageProvider) {
        when (provider) {
            ImageProvider.GALLERY -> {
                // copy() changes only the picker type and keeps the other options.
                pickerOptions = pickerOptions.copy(pickerType = PickerType.GALLERY)
                openImagePicker()
            }

            ImageProvider.CAMERA -> {
                pickerOptions = pickerOptions.copy(pickerType = PickerType.CAMERA)
                openImagePicker()
            }

            else -> {

            }
        }
    }

    /**
     * The delete icon opens the confirmation for that row, and the view icon opens the row's
     * docPath in VisitFilesWebView.
     */
    override fun onListItemClickListener(position: Int, holder: Any?, data: Any?) {

        val view = holder as View
        if (view.id == R.id.imgDelete) {
            deleteDialog(data!!, position)
        }
        if (view.id == R.id.imgView) {
            val obj = data as GetDocumentData
            val intent1 = Intent(this@ActivityProjectRegistration, VisitFilesWebView::class.java)
            intent1.putExtra("link", obj.docPath)
            startActivity(intent1)
        }
    }

    /**
     * Only the first Uri of the list is used by updateImageList.
     */
    override fun onMultiImagePick(list: List<Uri>?) {
        if (!list.isNullOrEmpty()) {
            updateImageList(list)
        }
    }


    /**
     * Its only button opens location settings through WorkDialogClickListener.
     */
    fun showSettingsAlert() {
        // setting dialog
        val alerDialog = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        alerDialog.setMessage(getString(R.string.permission_location_msg))
        alerDialog.setPositiveButton(
            getString(R.string.str_go_to_setting),
            WorkDialogClickListener(this, 3)
        )
        alerDialog.show()
    }

    /**
     * Reads DISPLAY_NAME from the first row of the query. With no cursor or no value the !!
     * throws; both callers catch it, and the pick is dropped.
     */
    fun Uri.getName(context: Context): String {
        val returnCursor = context.contentResolver.query(this, null, null, null, null)
        val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor?.moveToFirst()
        val name = returnCursor?.getString(nameIndex!!)
        returnCursor?.close()
        return name!!
    }

    /**
     * Example: 180 degrees gives π.
     */
    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    /**
     * Example: π / 2 gives 90.
     */
    private fun rad2deg(rad: Double): Double {
        return rad * 180 / Math.PI
    }


    /**
     * Example: 1500 metres give 1.5.
     */
    fun convertMeterToKilometer(meter: Float): Float {
        return (meter * 0.001).toFloat()
    }

    override fun onItemClickListener(position: Int, holder: Any?, flag: String?) {}


    companion object {
        val PAGE_TITLE: String = "Project Registration"

        /** Cancel on the delete confirmation: nothing is removed, the dialog just closes. */
        @JvmStatic
        fun onDeleteDialogClick(dialog: DialogInterface?, which: Int) {
        }

        /**
         * PermissionX calls this for permissions that can no longer be asked for; the dialog
         * offers to open the app's settings.
         */
        @JvmStatic
        fun onForwardRequest(
            activity: ActivityProjectRegistration,
            scope: ForwardScope,
            permissionsDenied: List<String>
        ) {
            scope.showForwardToSettingsDialog(
                permissionsDenied,
                activity.getString(R.string.str_you_need_allow_permission),
                activity.getString(R.string.str_ok),
                activity.getString(R.string.str_cancel)
            )
        }

        /**
         * Shown for permissions that were denied but can still be asked for; accepting asks again.
         */
        @JvmStatic
        fun onExplainRequest(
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

        /**
         * The code is saved and the sheet opened only when every permission is granted; otherwise
         * the denied permission names are shown.
         */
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
                        SELECT_CODE_IMAGE = REQUEST_CODE
                            showBottomSheetDialog()
                    }
                }
            } else {
                AppUtils.shortSnackBar(activity, "These permissions are denied: $deniedList")
            }
        }

        @JvmStatic
        fun onExplainPickFile(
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

        /**
         * A loaded list opens at once. An empty list is fetched with isShow set, so the rebuilt
         * spinner opens when the data arrives.
         */
        @JvmStatic
        fun onDistrictClick(activity: ActivityProjectRegistration, view: View) {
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

        /**
         * Touch-mode focus performs the click that opens the district picker and hides the
         * keyboard.
         */
        @JvmStatic
        fun onDistrictFocusChange(
            activity: ActivityProjectRegistration,
            view: View,
            hasFocus: Boolean
        ) {
            if (view.isInTouchMode) {
                if (hasFocus) {
                    view.performClick()
                    activity.hideKeyboard(activity.binding.tvDistrict)
                }
            }
        }

        /**
         * Name, number and file must all be filled. Clearing editDocumentFile matters, because
         * submit refuses to continue while that field still has text.
         */
        @JvmStatic
        fun onAddDocumentClick(activity: ActivityProjectRegistration, view: View) {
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
                // The display rows were added at pick time; the list and its title bar become
                // visible here once there is at least one row.
                if (activity.getDocument!!.isNotEmpty()) {
                    activity.binding.rcUploadDocument.visibility = View.VISIBLE
                    activity.binding.lnrTitleBar.visibility = View.VISIBLE
                }
                activity.attachDocumentAdapter?.notifyDataSetChanged()
            }
        }

        @JvmStatic
        fun onImagePreviewClick(activity: ActivityProjectRegistration, view: View) {
            if (activity.path == "") {
                activity.docPath?.let { documentPath -> AppUtils.showImageData(activity, documentPath) }
            } else {
                if (activity.path != null) {
                    AppUtils.showImageData(activity, activity.docPath)
                }
            }
        }

        /**
         * Goes through the dispatcher, so any registered back callbacks run first.
         */
        @JvmStatic
        fun onBackClick(activity: ActivityProjectRegistration, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /**
         * Talukas need a district. A loaded list opens at once, and an empty one is fetched and
         * opens when it arrives.
         */
        @JvmStatic
        fun onTalukaClick(activity: ActivityProjectRegistration, view: View) {
            /*check if district is selected or not */
            if (activity.districtId == 0) {
                AppUtils.shortSnackBar(
                    activity,
                    activity.getString(R.string.str_plz_select_district)
                )
            } else {
                if (activity.talukaArrayList.size > 0)

                    activity.talukaSpinner.show()
                else {
                    /*check internet connection available or not*/
                    if (AppUtils.isInternetAvailable(activity)) {
                        activity.progressDialog.show()
                        activity.isShow = true
                        activity.setTalukaObserver(
                            activity.districtId,
                            activity.isShow
                        )
                    } else {
                        AppUtils.shortSnackBar(
                            activity,
                            activity.getString(R.string.snackbar_internet_connection)
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onVillageFocusChange(
            activity: ActivityProjectRegistration,
            view: View,
            hasFocus: Boolean
        ) {
            if (view.isInTouchMode) {
                if (hasFocus) {
                    view.performClick()
                    activity.hideKeyboard(activity.binding.tvVillage)
                }
            }
        }

        /**
         * Villages need both a district and a taluka, checked in that order. An empty list is
         * fetched for the current pair and opens when it arrives.
         */
        @JvmStatic
        fun onVillageClick(activity: ActivityProjectRegistration, view: View) {
            /*Check if district is selected or not*/
            if (activity.districtId == 0) {
                AppUtils.shortSnackBar(
                    activity,
                    activity.getString(R.string.str_plz_select_district)
                )
            } else {
                /*check if taluka is selected or not*/
                if (activity.talukaId == 0) {
                    AppUtils.shortSnackBar(
                        activity,
                        activity.getString(R.string.str_pls_select_taluka)
                    )
                } else {
                    if (activity.villageArrayList.size > 0)
                        activity.villageSpinner.show()
                    else {
                        /*Check Internet Connection*/
                        if (AppUtils.isInternetAvailable(activity)) {
                            activity.progressDialog.show()
                            activity.isShow = true
                            activity.setVillageObserver(
                                1,
                                activity.districtId,
                                activity.talukaId,
                                activity.userId,
                                activity.isShow
                            )
                        } else {
                            AppUtils.shortSnackBar(
                                activity,
                                activity.getString(R.string.snackbar_internet_connection)
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onDepartmentFocusChange(view: View, hasFocus: Boolean) {
            if (view.isInTouchMode) {
                if (hasFocus) {
                    view.performClick()
                }
            }
        }

        /**
         * No dialog is shown here before the request; the observer shows it when LOADING arrives.
         */
        @JvmStatic
        fun onDepartmentClick(activity: ActivityProjectRegistration, view: View) {
            if (activity.departmentArrayList.size > 0)
                activity.departmentSpinner.show()
            else {
                /*Check Internet Connection*/
                if (AppUtils.isInternetAvailable(activity)) {
                    activity.isShow = true
                    activity.setOrganizationObserver(
                        activity.isShow
                    )
                } else {
                    AppUtils.shortSnackBar(
                        activity,
                        activity.getString(R.string.snackbar_internet_connection)
                    )
                }
            }
        }

        @JvmStatic
        fun onOfficeFocusChange(view: View, hasFocus: Boolean) {
            if (view.isInTouchMode) {
                if (hasFocus) {
                    view.performClick()
                }
            }
        }

        /**
         * Offices need a department. An empty list is loaded for organizationId and opens when it
         * arrives.
         */
        @JvmStatic
        fun onOfficeClick(activity: ActivityProjectRegistration, view: View) {
            /*Check Department id is 0 or not*/
            if (activity.organizationId == 0) {
                /*if 0 then show pls select department message*/
                AppUtils.shortSnackBar(
                    activity,
                    activity.getString(R.string.str_please_select_department)
                )
            } else {
                /*open spinner for office select */
                if (activity.officeArrayList.size > 0)
                    activity.officeSpinner.show()
                else {
                    /*Check internet connection is available or not*/
                    if (AppUtils.isInternetAvailable(activity)) {
                        activity.progressDialog.show()
                        activity.isShow = true
                        activity.setOfficerObserver(
                            activity.userId,
                            activity.organizationId, activity.isShow
                        )
                    } else {
                        AppUtils.shortSnackBar(
                            activity,
                            activity.getString(R.string.snackbar_internet_connection)
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onLocationFocusChange(view: View, hasFocus: Boolean) {
            if (view.isInTouchMode) {
                if (hasFocus) {
                    view.performClick()
                }
            }
        }

        /**
         * The current coordinate texts go to MapActivity as starting values, and the result
         * returns to onActivityResult.
         */
        @JvmStatic
        fun onLocationClick(
            manager: LocationManager,
            activity: ActivityProjectRegistration,
            view: View
        ) {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                activity.showSettingsAlert();
            } else {
                val mapIntent = Intent(activity, MapActivity::class.java)
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Empty coordinate fields are sent as empty strings.
                mapIntent.putExtra("extra_text", activity.binding.editLatitude.text.toString())
                mapIntent.putExtra("extra_text1", activity.binding.editLongitude.text.toString())
                // The map result comes back under request code RESULT_MAP_MIGRATED (111).
                activity.startActivityForResult(mapIntent, activity.RESULT_MAP_MIGRATED)
            }
        }

        @JvmStatic
        fun onAttachFocusChange(view: View, hasFocus: Boolean) {
            if (view.isInTouchMode) {
                if (hasFocus) {
                    view.performClick()
                }
            }
        }

        /**
         * Opens the image/PDF sheet with request code 1001, after the storage permissions where
         * they are required.
         */
        @JvmStatic
        fun onAttachClick(activity: ActivityProjectRegistration, view: View) {
            activity.pickFileImage(1001)
        }

        /**
         * The checks run in this order: category, district, taluka, village, gat number, then
         * department, office, project name and project code for the categories that need them,
         * construction type, quantity, contractor name and number for category 3, site address, an
         * unadded file, and at least one document. For example, category 4 skips the department,
         * office, project code and contractor checks but still needs a project name.
         */
        @JvmStatic
        fun onSubmitClick(activity: ActivityProjectRegistration, view: View) {

            /*Check project type selected or not*/
            if (activity.projectCategoryId == 0) {
                AppUtils.shortSnackBar(
                    activity,
                    activity.getString(R.string.str_plz_select_project_type)
                )
            } else {

                /*Check district selected or not*/
                if (activity.districtId == 0) {
                    AppUtils.shortSnackBar(
                        activity,
                        activity.getString(R.string.str_plz_select_district)
                    )
                } else {

                    /*Check taluka selected or not*/
                    if (activity.talukaId == 0) {
                        AppUtils.shortSnackBar(
                            activity,
                            activity.getString(R.string.str_pls_select_taluka)
                        )
                    } else {

                        /*Check village selected or not*/

                        if (activity.villageId == 0) {
                            AppUtils.shortSnackBar(
                                activity,
                                activity.getString(R.string.str_plz_select_village)
                            )
                        } else {
                            /*Check village gat no added or not*/
                            if (activity.binding.editVillageGat.text.toString().trim().length == 0) {
                                AppUtils.shortSnackBar(
                                    activity,
                                    activity.getString(R.string.str_plz_enter_village_gat)
                                )
                            } else {

                                /*If project category is 3 then check department selected or not*/
                                if (activity.projectCategoryId == 3 && activity.organizationId == 0) {
                                    AppUtils.shortSnackBar(
                                        activity,
                                        activity.getString(R.string.str_plz_select_department)
                                    )
                                } else {

                                    /*If project category is 3 then check office selected or not*/
                                    if (activity.projectCategoryId == 3 && activity.officeId == 0) {
                                        AppUtils.shortSnackBar(
                                            activity,
                                            activity.getString(R.string.str_plz_select_office)
                                        )
                                    } else {

                                        //If project category is 3 or 4 then check project name entered or not
                                        if ((activity.projectCategoryId == 3 || activity.projectCategoryId == 4) && activity.binding.editProjectName.text.toString()
                                                .trim().length == 0
                                        ) {
                                            // Reached for category 3 or 4 with an empty name;
                                            // categories 1 and 2 may be saved without one.
                                            AppUtils.shortSnackBar(
                                                activity,
                                                activity.getString(R.string.str_plz_enter_project_name)
                                            )
                                        } else {

                                            /*If project category is 3 then check project code entered or not*/
                                            if (activity.projectCategoryId == 3 && activity.binding.editProjectCode.text.toString()
                                                    .trim().length == 0
                                            ) {
                                                AppUtils.shortSnackBar(
                                                    activity,
                                                    activity.getString(R.string.str_plz_enter_project_code)
                                                )
                                            } else {

                                                /*Check Type of construction selected or not*/
                                                if (activity.constructionTypeId == 0) {
                                                    AppUtils.shortSnackBar(
                                                        activity,
                                                        activity.getString(R.string.str_plz_select_type_of_construction)
                                                    )
                                                } else {

                                                    /*Check enter require quantity*/
                                                    if (activity.binding.editRequireQuantity.text.toString()
                                                            .trim().length == 0
                                                    ) {
                                                        AppUtils.shortSnackBar(
                                                            activity,
                                                            activity.getString(R.string.str_plz_enter_total_required_quantity)
                                                        )
                                                    } else {
                                                        // Empty text was already rejected above. Text that
                                                        // does not parse as a Double is rejected as well.
                                                        try {

                                                            /*Check enter require quantity is greater than 0 or not*/
                                                            if (activity.binding.editRequireQuantity.text.toString()
                                                                    .toDouble() <= 0
                                                            ) {
                                                                // For example, "0" and "-3" end here, while "2.5"
                                                                // goes on to the contractor checks.
                                                                AppUtils.shortSnackBar(
                                                                    activity,
                                                                    activity.getString(R.string.str_plz_enter_valid_total_required_quantity)
                                                                )
                                                                return
                                                            }
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                            AppUtils.shortSnackBar(
                                                                activity,
                                                                activity.getString(R.string.str_plz_enter_valid_total_required_quantity)
                                                            )
                                                            return
                                                        }
                                                        /*If project category is 3 then check contractor name added or not*/
                                                        if (activity.projectCategoryId == 3 && activity.binding.editContractorName.text.toString()
                                                                .trim().length == 0
                                                        ) {
                                                            AppUtils.shortSnackBar(
                                                                activity,
                                                                activity.getString(R.string.str_plz_enter_contractor_name)
                                                            )
                                                        } else {
                                                            /*If project category is 3 then check contractor no added or not*/
                                                            if (activity.projectCategoryId == 3 && activity.binding.editContractorNo.text.toString()
                                                                    .trim().length == 0
                                                            ) {
                                                                AppUtils.shortSnackBar(
                                                                    activity,
                                                                    activity.getString(R.string.str_plz_enter_contractor_no)
                                                                )
                                                            } else {

                                                                /*If project category is 3 then check if contractor no is longer than 10*/
                                                                if (activity.projectCategoryId == 3 && activity.binding.editContractorNo.text.toString()
                                                                        .trim().length > 10
                                                                ) {
                                                                    // Numbers longer than 10 characters are rejected
                                                                    // before the isValidMobile check runs.
                                                                    AppUtils.shortSnackBar(
                                                                        activity,
                                                                        activity.getString(R.string.str_plz_enter_valide_contractor_no)
                                                                    )
                                                                } else {

                                                                    /*If project category is 3 then check validation of mobile no*/
                                                                    if (activity.projectCategoryId == 3 && !AppUtils.isValidMobile(
                                                                            activity.binding.editContractorNo.text.toString()
                                                                                .trim())
                                                                    ) {
                                                                        AppUtils.shortSnackBar(
                                                                            activity,
                                                                            activity.getString(R.string.str_plz_enter_valide_contractor_no)
                                                                        )
                                                                    } else {

                                                                        /*check if site address selected or not*/
                                                                        if (activity.binding.editSiteAddress.text.toString()
                                                                                .trim().length == 0
                                                                        ) {
                                                                            AppUtils.shortSnackBar(
                                                                                activity,
                                                                                activity.getString(
                                                                                    R.string.str_plz_pick_site_address
                                                                                )
                                                                            )
                                                                        } else {
                                                                            /*if file attached but not added then show snackbar and ask for add it */
                                                                            if (activity.binding.editDocumentFile.text.toString()
                                                                                    .trim().length > 0
                                                                            ) {
                                                                                // Only the add button clears the file field, so a
                                                                                // chosen file whose name is still shown stops submit
                                                                                // here.
                                                                                AppUtils.shortSnackBar(
                                                                                    activity,
                                                                                    activity.getString(R.string.str_plz_add_document_first)
                                                                                )
                                                                            } else {
                                                                                /*Check at least one document added or not*/
                                                                                if (activity.getDocument!!.isEmpty()) {
                                                                                    AppUtils.shortSnackBar(
                                                                                        activity,
                                                                                        activity.getString(R.string.str_plz_add_atleast_one_document)
                                                                                    )
                                                                                } else {
                                                                                    /*Check Internet Connection*/
                                                                                    if (AppUtils.isInternetAvailable(
                                                                                            activity
                                                                                        )
                                                                                    ) {
                                                                                        // Uploads start here, and the save follows from
                                                                                        // inside the upload chain.
                                                                                        activity.setUploadDocumentObserver()
                                                                                    } else {
                                                                                        AppUtils.shortSnackBar(
                                                                                            activity,
                                                                                            activity.getString(R.string.snackbar_internet_connection)
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }

        @JvmStatic
        fun onCreateDocumentClick(this_ActivityProjectRegistration:ActivityProjectRegistration, v:View) {
            onAttachClick(this_ActivityProjectRegistration, v)
        }

        @JvmStatic
        fun onGalleryChosen(this_ActivityProjectRegistration:ActivityProjectRegistration, dialog:BottomSheetDialog, p0:View
        ) {
            // The copy switches only the picker type to gallery before the picker opens.
            this_ActivityProjectRegistration.pickerOptions =
                this_ActivityProjectRegistration.pickerOptions.copy(pickerType = PickerType.GALLERY)
            this_ActivityProjectRegistration.openImagePicker()
            dialog.cancel()
        }

        /**
         * The PDF result arrives in onActivityResult under FILE_SELECT_CODE.
         */
        @JvmStatic
        fun onPdfChosen(this_ActivityProjectRegistration:ActivityProjectRegistration, dialog:BottomSheetDialog, p0:View
        ) {
            this_ActivityProjectRegistration.selectPdf()
            dialog.cancel()
        }

        @JvmStatic
        fun onCancelSheet(dialog:BottomSheetDialog, p0:View) {
            dialog.cancel()
        }

        /**
         * Only opens location settings; the alert dialog closes by itself after a button press.
         */
        @JvmStatic
        fun onOpenLocationSettings(
            this_ActivityProjectRegistration:ActivityProjectRegistration,dialog: DialogInterface,
            which: Int
        ) {
            this_ActivityProjectRegistration.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        /**
         * CLEAR_TOP brings an existing project list to the front and removes the screens above it;
         * this screen then finishes.
         */
        @JvmStatic
        fun onSuccessYesClick(this_ActivityProjectRegistration:ActivityProjectRegistration, dialog: Dialog, p:View
        ) {
            val myIntent = Intent(this_ActivityProjectRegistration, ActivityRegisterProjectList::class.java)
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this_ActivityProjectRegistration.startActivity(myIntent)

            dialog.cancel()
            this_ActivityProjectRegistration.finish()
        }

        /**
         * Same navigation as the yes button, so closing the dialog also leaves the form.
         */
        @JvmStatic
        fun onSuccessCloseClick(this_ActivityProjectRegistration:ActivityProjectRegistration, dialog: Dialog, p:View
        ) {
            val myIntent = Intent(this_ActivityProjectRegistration, ActivityRegisterProjectList::class.java)
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this_ActivityProjectRegistration.startActivity(myIntent)

            dialog.cancel()
            this_ActivityProjectRegistration.finish()
        }

        /**
         * Passes the denied list on to onExplainRequest unchanged.
         */
        @JvmStatic
        fun onPermissionResult(this_ActivityProjectRegistration:ActivityProjectRegistration, n:ExplainScope, deniedList:List<String>
        ) {
            onExplainRequest(this_ActivityProjectRegistration, n, deniedList)
        }
    }
}
