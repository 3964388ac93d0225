package com.talnono.consumer.registerproject

import android.app.Dialog
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityProjectRegistrationBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.DocumentModel
import com.talnono.consumer.model.GetDocumentData
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil

// Registration activity: holds the state fields and the onCreate setup that binds the views,
// reads an existing project from the intent, loads its documents and wires the click,
// focus and spinner logic.
class ActivityProjectRegistration : AppCompatActivity(), SSPickerOptionsBottomSheet.ImagePickerClickListener,
    ImagePickerResultListener, RecyclerListClickListener {
    private lateinit var binding: ActivityProjectRegistrationBinding

    private val documentArrayList = ArrayList<DocumentModel>()

    private var imagePicker: ImagePicker? = null

    private var userId: Int? = null
    private var divisionId: Int? = null

    lateinit var progressDialog: Dialog

    private var updateProjectCategoryId = 0

    private var name: String? = null
    private var projectId: Int = 0

    private var contractorName: String? = null
    private var contractorMobileNo: String? = null

    private var projectAddress: String? = null
    private var data: GetProjectList? = null

    private var gutNo: String? = null
    private var projectCode: String? = null

    private var latitude: Double? = null
    private var longitude: Double? = null

    private var filename: String? = null
    private var refId: Int = 0
    private var docId: Int = 0
    private var docPath: String? = null

    private var district: String? = null
    private var taluka: String? = null
    private var village: String? = null
    private var projectType: String? = null

    private var projectCategoryId: Int = 0
    private var projectCategoryName = ""
    private var projectTypeId: Int = 0

    private var flag: String = "i"
    private var districtId: Int = 0
    private var talukaId: Int = 0
    private var defaultTalukaId: Int = 0
    private var villageId: Int = 0
    private var estimatedQuantityInTon: Double? = null
    private var officeId: Int = 0
    private var organizationId: Int = 0
    private var organizationName = ""
    private var officeName: String? = null
    private var isUpdate = 0

    var updateConstructionTypeId = 0

    private var pref: SharedPreferencesUtil? = null

    private var i: Int = 0

    private var IsDepartment: Int? = null

    var isShow: Boolean? = null
    private var getDocument: ArrayList<GetDocumentData>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProjectRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.imgFilter.visibility = View.GONE
        binding.header.tvToolbarTitle.text = getString(R.string.str_register_project)
        binding.header.imgBack.setOnClickListener { finish() }

        progressDialog = ProgressDialogs.progressDialog(this)
        pref = SharedPreferencesUtil(this)

        // Both ids fall back to 0 when nothing is stored under these keys.
        userId = pref?.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
        divisionId = pref?.fetchSharedPreferenesInteger("KEY_DIVISION_ID", 0)

        setUpViewModel()
        imagePicker = ImagePicker.registerImagePicker(this, this)

        permissionCall()
        // Any extra at all switches to update mode, which then needs both the "GetProjectList" and
        // "ACTION" extras; a launch carrying other extras takes this branch too.
        if (intent.extras != null) {
            // ------------------ UPDATE MODE ------------------
            flag = "u"
            binding.btnSubmit.text = getString(R.string.str_update)

            data = intent.getSerializableExtra("GetProjectList") as GetProjectList
            val action = intent.getSerializableExtra("ACTION") as String

            // Each !! below throws on a null value, and the empty catch then skips every
            // assignment after it, so later fields keep their defaults (0, null or "") instead of
            // the project's values.
            try {
                name = data?.name
                projectId = data?.id!!
                projectTypeId = data?.projectTypeId!!
                updateProjectCategoryId = data?.categoryId!!
                // Calling toString() on a null category gives the text "null", not an empty
                // string.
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
                // Construction type is kept separately, but it takes the same projectTypeId value.
                updateConstructionTypeId = data?.projectTypeId!!
                estimatedQuantityInTon = data?.estimatedQuantityInTon
                officeId = data?.officeId!!
                // Defaults to "" so that the office label is set to an empty string rather than
                // null.
                officeName = data?.officeName ?: ""
                organizationId = data?.departmentId!!
                // Same "" default for the department label.
                organizationName = data?.departmentName ?: ""

                try {
                    data?.talukaId!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {

            }

            try {
                // Category 1 or 2 hides the contractor and department/office fields, 3 shows all
                // of them and marks the project as departmental, and 4 shows the contractor fields
                // only. Any other value leaves the layout as it is and IsDepartment null.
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
                // Construction types are requested only when one of the category branches above
                // set IsDepartment.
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
                    // View mode hides submit and the attachment row, so the project cannot be
                    // saved from this screen.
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


            // A null document list throws at the !! and lands in the catch, which resets refId,
            // docId, docPath and filename to 0 or "". An empty list skips the table without
            // touching them.
            try {
                getDocument = data?.getDocument!!
                if (!getDocument.isNullOrEmpty()) {

                    // Cleared first so that running this again does not duplicate rows.
                    documentArrayList.clear()
                    val totalData = getDocument?.size!!
                    // Copies each GetDocumentData into a DocumentModel field by field. The
                    // argument order must match the DocumentModel constructor, because
                    // neighbouring fields of the same type would swap silently.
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
                // These defaults apply only when reading the documents fails, not when the list is
                // empty.
                refId = 0
                docId = 0
                docPath = ""
                filename = ""
            }

            // Taluka
            if (AppUtils.isInternetAvailable(this)) {
                // Talukas are loaded for the project's own district. If districtId was never read
                // above, it is still 0 here.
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

            // With no stored district there is nothing to load talukas for, so the request is
            // skipped.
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

        // Tapping the background clears focus, so the focus listeners below can fire again on the
        // next tap.
        binding.llView.setOnClickListener { currentFocus?.clearFocus() }
        // The first tap on an unfocused field only gives it focus, so the dropdown is opened on
        // focus. The click listener handles taps while the field already has focus.
        binding.tvDistrict.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.tvDistrict.showDropDown()
        }
        binding.tvDistrict.setOnClickListener { binding.tvDistrict.showDropDown() }
        binding.tvTaluka.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.tvTaluka.showDropDown()
        }
        binding.tvTaluka.setOnClickListener { binding.tvTaluka.showDropDown() }
        binding.tvVillage.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.tvVillage.showDropDown()
        }
        binding.tvVillage.setOnClickListener { binding.tvVillage.showDropDown() }
        // performClick routes the focus event through the click listener, so both paths open the
        // same dropdown.
        binding.tvDepartment.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) v.performClick()
        }
        binding.tvDepartment.setOnClickListener { binding.tvDepartment.showDropDown() }
        binding.tvOffice.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) v.performClick()
        }
        binding.tvOffice.setOnClickListener { binding.tvOffice.showDropDown() }

        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        binding.editSiteAddress.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) v.performClick()
        }
        // With GPS off, the user is sent to location settings and has to tap the field again after
        // returning. Nothing here reruns permissionCall automatically.
        binding.editSiteAddress.setOnClickListener {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                permissionCall()
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
        binding.editDocumentFile.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) v.performClick()
        }
        // Both the field and btnAdd open the same picker sheet. The choice comes back through the
        // picker listener interfaces this class implements.
        binding.editDocumentFile.setOnClickListener {
            SSPickerOptionsBottomSheet().show(supportFragmentManager, null)
        }

        binding.btnSubmit.setOnClickListener { APICall() }
        // APICall runs once during creation in both modes, as well as on every submit tap.
        APICall()
        setupUI()
        bindProjectCategorySpinner()
        bindVillageSpinner(isShow)
        bindTalukaSpinner(isShow)
        bindDistrictSpinner(isShow)
        bindDepartmentSpinner(isShow)
        bindOfficeSpinner(isShow)
        bindConstructionTypeSpinner()

        binding.btnAdd.setOnClickListener { binding.editDocumentFile.performClick() }
        binding.header.imgBack.setOnClickListener { finish() }
    }


}
