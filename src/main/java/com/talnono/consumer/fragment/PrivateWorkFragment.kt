/*
 * Collects a private construction project's details, including a cascading district, taluka and
 * village choice, a project type, quantity, contractor details, map-picked coordinates and one
 * document, and saves them through a view model. When the project is being edited, onCreate copies
 * the arguments into fields and onCreateView pre-fills the form from them. onCreateView then
 * builds the view models and starts lookup requests whose observers refill the parallel model and
 * name lists and rebuild the searchable spinners. Choosing a district clears the taluka and
 * village and fetches talukas; choosing a taluka fetches villages. On submit, a newly picked file
 * is uploaded first and the returned path goes into the document record before saving; with no new
 * file, the existing path and file name are reused. The companion functions are click handlers
 * that run inside the fragment through with(fragment), so they can read and change its private
 * state.
 */
package com.talnono.consumer.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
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
import androidx.lifecycle.Observer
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
import com.talnono.consumer.databinding.FragmentPrivateWorkBinding
import com.talnono.consumer.model.AttachModel
import com.talnono.consumer.model.Data
import com.talnono.consumer.model.DocumentModel
import com.talnono.consumer.model.GetConsumerProjectTypeModel
import com.talnono.consumer.model.GetDistrictModel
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
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.RegisterMineralViewModel
import com.talnono.viewmodel.RegisterProjectMineralViewModel
import com.talnono.viewmodel.RegisterProjectViewModel
import com.permissionx.guolindev.PermissionX
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Implements the image picker's option and result listeners, so the ImagePicker registered in
 * onCreateView reports the chosen provider and picked Uris back through onImageProvider,
 * onImagePick and onMultiImagePick.
 */
class PrivateWorkFragment : Fragment(),
    SSPickerOptionsBottomSheet.ImagePickerClickListener,
    ImagePickerResultListener{

    /**
     * Together with the fields below it, this holds project values copied from the arguments in
     * onCreate. They stay null or 0 for a new project and are used only to pre-fill the form.
     */
    var projectAddress: String? = null
    /**
     * Id of the project's first document, taken from the arguments. It is reused as the
     * DocumentModel id, so saving an existing project refers to the same document record; it stays
     * 0 for a new one.
     */
    private var docId: Int = 0
    var village: String? = null
    var taluka: String? = null
    var projectType: String? = null
    var district: String? = null
    /**
     * Read with getDouble, which gives 0.0 when the key is missing. It is therefore non-null
     * whenever arguments exist, and stays null only when the fragment has no arguments.
     */
    private var estimatedQuantityInTon: Double? = null
    /**
     * Sent as the request "id". A value of 0 means a new project; any other value switches flag to
     * "u" in onCreateView.
     */
    private var projectId: Int = 0
    var name: String? = null
    var contractorName: String? = null
    /**
     * Set from the argument strings or from the map screen's result, and sent as is. When neither
     * supplied a value, the request carries JSON null here.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    var contractorMobileNo: String? = null
    private var refId: Int = 0
    /**
     * Together with docPath, this holds the existing document from the arguments or the path
     * returned by a successful upload. Both go into the DocumentModel sent on save.
     */
    private var filename: String? = null
    private var docPath: String? = null
    private var createdDate: String? = null
    /**
     * These four spinners are first assigned in onCreateView, before any click listener can fire,
     * and are replaced each time a lookup result rebuilds them, so the show() calls in the
     * companion always find an instance.
     */
    lateinit var projectTypeSpinner: SearchableSpinner
    lateinit var talukaSpinner: SearchableSpinner
    lateinit var villageSpinner: SearchableSpinner
    lateinit var districtSpinner: SearchableSpinner
    private var pref: SharedPreferencesUtil? = null
    /**
     * Read from shared preferences in onCreateView, defaulting to 0. It is sent as createdBy and
     * modifiedBy and passed to the district and village lookups.
     */
    private var uId: Int? = null
    private var registerProjectVM: RegisterProjectViewModel? = null
    /**
     * Each lookup keeps a model list and a name list built from it in the same order. A spinner
     * position i shown from the name list therefore maps to element i of the model list when the
     * id is read.
     */
    private var districtArrayList: ArrayList<GetDistrictModel> = arrayListOf()
    private var districtStringList: ArrayList<String> = arrayListOf()
    /**
     * A value of 0 means no district has been chosen. The taluka, village and submit handlers test
     * for that value before going on.
     */
    private var districtId: Int = 0
    private var talukaArrayList: ArrayList<GetTalukaModel> = arrayListOf()
    private var talukaStringList: ArrayList<String> = arrayListOf()
    private var talukaId: Int = 0
    /**
     * Division id from shared preferences (default 0), passed with the user id to the district
     * lookup.
     */
    private var divisionId: Int? = null
    private var villageArrayList: ArrayList<Data> = arrayListOf()
    private var villageStringList: ArrayList<String> = arrayListOf()
    private var villageId: Int = 0
    private var constructionTypeArrayList: ArrayList<GetConsumerProjectTypeModel> = arrayListOf()
    private var constructionTypeStringList: ArrayList<String> = arrayListOf()
    private var constructionTypeId: Int = 0
    /**
     * Request code for the MapActivity result handled in onActivityResult.
     */
    private val RESULT_MAP_MIGRATED = 111
    private lateinit var binding: FragmentPrivateWorkBinding
    /**
     * Request code for the PDF chooser started by selectPdf.
     */
    private val FILE_SELECT_CODE = 1
    /**
     * Save mode sent as "flag": "i" by default, changed to "u" in onCreateView when projectId is
     * not 0.
     */
    private var flag: String = "i"
    private var registerProjectMineralVM: RegisterProjectMineralViewModel? = null
    private var registerMineralVM: RegisterMineralViewModel? = null
    /**
     * Rebuilt from documentArrayList on each save, so repeated submits do not pile up entries.
     */
    var insertDocuments: JsonArray = JsonArray() // Create a JsonArray to hold the items
    /**
     * Copied with a new pickerType before each openImagePicker call; its other settings stay the
     * same between calls.
     */
    private var pickerOptions: PickerOptions = PickerOptions.default()
    private val retrofitServiceAwsMaster = RetrofitService.instanceAwsMaster
    private val retrofitServiceAwsMineral = RetrofitService.instanceAwsMineral
    private val retrofitServiceAws = RetrofitService.instanceAwsApi
    /**
     * Set by pickFileImage (1001 from onUploadClick) and stored as the attachment's imageType.
     */
    private var SELECT_CODE_IMAGE = 0
    private var imagePicker: ImagePicker? = null
    /**
     * Holds at most one attachment, because addImageList clears it before adding. When it is not
     * empty, submit uploads the file before saving.
     */
    private val documentAttachment = ArrayList<AttachModel>()
    /**
     * Document records serialized into insertDocuments. Each submit path clears the list and adds
     * exactly one record before save.
     */
    private val documentArrayList = ArrayList<DocumentModel>()
    private val imageList: MutableList<Uri> = mutableListOf()
    /**
     * Address returned by the map screen, kept apart from projectAddress, which comes from the
     * arguments.
     */
    private var ProjectAddress:String? = null
    /**
     * Timestamp in yyyy-MM-dd'T'HH:mm:ss form used for the created and modified dates. It keeps
     * its previous value, empty at first, if formatting throws.
     */
    var currentDate=""
    var path: String?=null

    /**
     * Starts the lookups needed to fill the spinners. Districts always load. Talukas load only
     * when a district id is already known, and villages only when both ids are known, which
     * happens for an edited project. For a new project both ids are 0, so only districts and
     * project types load. The internet check is repeated for the project type request, so each
     * request group shows its own snackbar when offline.
     */
    private fun APICall() {
        if (AppUtils.isInternetAvailable(requireContext())) {
            binding.progress.show()
            setDistrictObserver()
            if (districtId != 0) {
                setTalukaObserver(districtId)
            }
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
            setProjectTypeObserver()
        } else {
            AppUtils.shortSnackBar(
                requireActivity(),
                getString(R.string.snackbar_internet_connection)
            )
        }
    }
    /**
     * Replaces any earlier attachment with this one and shows its name in the upload field. The
     * submit check for a non-empty upload field then passes.
     */
    private fun addImageList(model: AttachModel) {
        documentAttachment.clear()
        documentAttachment.add(model)
        binding.editUpload.setText(model.imageName.toString())
    }
    /**
     * Builds a new spinner over the current name list. The selection handler reads the id by
     * position from constructionTypeArrayList, which relies on both lists sharing one order.
     */
    private fun bindConstructionTypeSpinner() {
        projectTypeSpinner = AppUtils.setSpinner(
            requireContext(),
            getString(R.string.str_project_name),
            constructionTypeStringList
        )
        projectTypeSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvConstruction.text = selectedString
                constructionTypeId = constructionTypeArrayList[position].id
            }
        })
    }
    /**
     * Builds the district spinner over the current district names. Selecting a district resets the
     * taluka and village ids and text, because they belonged to the old district, clears any error
     * left by the taluka or village click guards, and fetches the talukas of the new district.
     */
    private fun bindDistrictSpinner() {
        districtSpinner = AppUtils.setSpinner(
            requireContext(),
            getString(R.string.str_project_name),
            districtStringList
        )
        districtSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            @SuppressLint("SetTextI18n")
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvDistrict.text = selectedString
                districtId = districtArrayList[position].id
                talukaId = 0
                villageId = 0
                binding.tvTaluka.text = ""
                binding.tvVillage.text = ""
                binding.tvDistrict.error = null
                if (AppUtils.isInternetAvailable(requireContext())) {
                    binding.progress.show()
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
     * Builds the taluka spinner. Selecting a taluka stores its id and fetches villages for the
     * current district and taluka with the user id.
     */
    private fun bindTalukaSpinner() {
        talukaSpinner = AppUtils.setSpinner(
            requireContext(),
            getString(R.string.str_project_name),
            talukaStringList
        )
        talukaSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            @SuppressLint("SetTextI18n")
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvTaluka.text = selectedString
                talukaId = talukaArrayList[position].id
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
     * Builds the village spinner. Selecting a village stores its id, which submit needs to be
     * non-zero.
     */
    private fun bindVillageSpinner() {
        villageSpinner = AppUtils.setSpinner(
            requireContext(),
            getString(R.string.str_project_name),
            villageStringList
        )
        villageSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            @SuppressLint("SetTextI18n")
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvVillage.text = selectedString
                villageId = villageArrayList[position].id
                binding.tvVillage.error = null
            }
        })
    }

    /**
     * True on API 30 (Android 11) and above, which is where the system picker option is applied.
     */
    private fun isAtLeast11(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }
    /**
     * Configures the picker for a single image from pickerOptions, using the type set by the
     * caller just before. The system picker setting is applied only on API 30 and above. Every
     * builder call is null-safe, so nothing opens if the picker has not been registered yet.
     */
    private fun openImagePicker() {
        imagePicker
            ?.title("My Picker")
            ?.multipleSelection(false, 1)
            ?.showCountInToolBar(pickerOptions.showCountInToolBar)
            ?.showFolder(pickerOptions.showFolders)
            ?.cameraIcon(pickerOptions.showCameraIconInGallery)
            ?.doneIcon(pickerOptions.isDoneIcon)
            ?.allowCropping(pickerOptions.openCropOptions)
            ?.compressImage(pickerOptions.compressImage)
            ?.maxImageSize(pickerOptions.maxPickSizeMB)
            ?.extension(pickerOptions.pickExtension)
        if (isAtLeast11()) {
            imagePicker?.systemPicker(pickerOptions.openSystemPicker)
        }
        imagePicker?.open(pickerOptions.pickerType)
    }

    /**
     * On API 29 and below, asks for storage read and write permissions through PermissionX before
     * showing the source sheet; a denial lists the denied permissions in a snackbar. Newer
     * versions skip the request. Both paths store selectImage before the sheet opens.
     */
    private fun pickFileImage(selectImage: Int) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            PermissionX.init(this@PrivateWorkFragment)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "Core fundamental are based on these permissions", "OK", "Cancel")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        SELECT_CODE_IMAGE = selectImage
                        showBottomSheetDialog()
                    } else {
                        AppUtils.shortSnackBar(requireActivity(),"These permissions are denied: $deniedList")
                    }
                }
        } else {
            SELECT_CODE_IMAGE = selectImage
            showBottomSheetDialog()
        }
    }
    /**
     * Opens a chooser for openable PDF content. The result arrives in onActivityResult under
     * FILE_SELECT_CODE. If no app can handle the intent, a toast is shown.
     */
    private fun selectPdf() {
        val mimeTypes = arrayOf("application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            type = "application/pdf"
        }
        //Open File Manager
        try {
            startActivityForResult(Intent.createChooser(intent, resources.getString(R.string.str_select_file_to_upload)), FILE_SELECT_CODE)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(requireContext(), resources.getString(R.string.plz_install_file_manager), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Observes the district lookup with the activity as lifecycle owner. On success, the model
     * list is replaced only when statusCode is "200"; for other codes the previous list is kept,
     * but the names and spinner are still rebuilt from it.
     */
    private fun setDistrictObserver() {
        registerProjectVM?.GetDistrictByUserId(uId, divisionId)
            ?.observe(requireActivity(), Observer { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.progress.hide()
                        it.data?.let { response ->
                            if (response.statusCode == "200") {
                                val message = response.statusMessage
                                districtArrayList.clear()
                                districtArrayList.addAll(response.responseData)
                            }
                            // Names follow districtArrayList's order, so a spinner position can
                            // index the model list.
                            districtStringList = districtArrayList.map { it.district } as ArrayList<String>
                            districtStringList.size.toString()
                            // Rebuilt here because the old spinner was built over the list object
                            // that was just replaced, so it would not show the new names.
                            bindDistrictSpinner()
                        }
                    }
                    Status.ERROR -> {
                        binding.progress.hide()
                        it.toString()
                    }
                    Status.LOADING -> {
                        binding.progress.show()
                    }
                }
            })
    }

    /**
     * Observes the project type lookup in the same way as the district lookup. The model list is
     * replaced only on "200", and the name list and spinner are rebuilt on every successful
     * response that carries data.
     */
    private fun setProjectTypeObserver() {
        registerProjectMineralVM?.getConsumerProjectType(0)?.observe(requireActivity(), Observer { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.hide()
                    it.data?.let {
                        if (it.statusCode == "200") {
                            val message = it.statusMessage
                            constructionTypeArrayList.clear()
                            constructionTypeArrayList.addAll(it.responseData)
                        }
                        constructionTypeStringList =
                            constructionTypeArrayList.map { it.projectType } as ArrayList<String>
                        constructionTypeStringList.size.toString()
                        bindConstructionTypeSpinner()
                    }
                }
                Status.ERROR -> {

                    binding.progress.hide()
                    it.toString()
                }
                Status.LOADING -> {
                    binding.progress.show()
                }
            }
        })

    }

    /**
     * Builds the save request from the trimmed form fields, the chosen ids and the fixed values
     * for a non-department project, adds documentArrayList as insertDocuments, and sends it. A
     * "200" response opens the success dialog; any other code or an error shows a generic
     * snackbar. Callers fill documentArrayList first.
     */
    private fun setSaveConsumerProjectObserver() {
        val request = JsonObject()
        try {
            request.addProperty("id",projectId )
            request.addProperty("departmentId",0)
            request.addProperty("projectCode","")
            request.addProperty("projectName", binding.editProjectName.getText().toString().trim())
            request.addProperty("projectAddress", binding.editSiteAddress.getText().toString().trim())
            request.addProperty("contractorName",binding.editContractorName.getText().toString().trim())
            request.addProperty("contractorMobileNo", binding.editContractorNo.getText().toString().trim())
            // Gson's addProperty stores JSON null when the Double is null, so a project with no
            // picked location still builds a request.
            request.addProperty("latitude",latitude)
            request.addProperty("longitude",longitude)
            request.addProperty("createdBy",uId)
            request.addProperty("projectLocation","")
            // The quantity text must parse as a decimal, or toBigDecimal throws
            // NumberFormatException. The submit checks that the field parses before saving.
            request.addProperty("estimatedQuantityInTon", binding.editRequireQuantity.getText().toString().trim().toBigDecimal())
            request.addProperty("projectType", constructionTypeId)
            request.addProperty("isDepartmentProject", false)
            request.addProperty("flag", flag)
            request.addProperty("districtId", districtId)
            request.addProperty("talukaId", talukaId)
            // The chosen village id is sent under the key censusId.
            request.addProperty("censusId", villageId)
            request.addProperty("office_DeptId", 0)
            // Reset on each call, so only the current documentArrayList entries are sent.
            insertDocuments = JsonArray()
            if (!documentArrayList.isEmpty()) {
                for ((i, it) in documentArrayList.withIndex()) {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("id", documentArrayList[i].id)
                    jsonObject.addProperty("entity", documentArrayList[i].entity)
                    jsonObject.addProperty("refId", documentArrayList[i].refId)
                    jsonObject.addProperty("docTypeId", documentArrayList[i].docTypeId)
                    jsonObject.addProperty("docType", documentArrayList[i].docType)
                    jsonObject.addProperty("docNo", documentArrayList[i].docNo)
                    jsonObject.addProperty("docPath", documentArrayList[i].docPath)
                    jsonObject.addProperty("filename", documentArrayList[i].filename)
                    jsonObject.addProperty("createdDate", documentArrayList[i].createdDate)
                    jsonObject.addProperty("isDeleted", documentArrayList[i].isDeleted)
                    jsonObject.addProperty("modifiedBy", documentArrayList[i].modifiedBy)
                    jsonObject.addProperty("modifiedDate", documentArrayList[i].modifiedDate)
                    jsonObject.addProperty("documentDate", documentArrayList[i].documentDate)
                    jsonObject.addProperty("remark", documentArrayList[i].remark)
                    insertDocuments.add(jsonObject)
                }
            }
            request.add("insertDocuments", insertDocuments)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The save result is observed with the activity as owner; progress is shown while loading
        // and hidden on success or error.
        registerMineralVM?.save_update_consumer_project_v1(request)?.observe(requireActivity(), Observer { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.hide()
                    it.data?.let { response ->
                        if (response.statusCode == "200") {
                            showSuccessDialog()
                        } else {
                            AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_something_went_wrong))
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progress.hide()
                    it.toString()
                    AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_something_went_wrong))
                }
                Status.LOADING -> {
                    binding.progress.show()
                }
            }
        })
    }

    /**
     * Fetches talukas for the given district. The model list is replaced only on "200", then the
     * names and spinner are rebuilt in the same way as for districts.
     */
    private fun setTalukaObserver(districtId: Int?) {
        registerProjectVM?.GetTalukaByDistrictId(districtId)
            ?.observe(requireActivity(), Observer { it ->
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.progress.hide()
                        it.data?.let { response ->
                            if (response.statusCode == "200") {
                                val message = response.statusMessage
                                talukaArrayList.clear()
                                talukaArrayList.addAll(response.responseData)
                            }
                            // Clearing empties the list object the previous spinner was built
                            // over, before the reference is replaced with the new names.
                            talukaStringList.clear()
                            talukaStringList =
                                talukaArrayList.map { it.taluka } as ArrayList<String>
                            talukaStringList.size.toString()
                            bindTalukaSpinner()
                        }
                    }
                    Status.ERROR -> {
                        binding.progress.hide()
                        it.toString()
                    }
                    Status.LOADING -> {
                        binding.progress.show()
                    }
                }
            })
    }
    /**
     * Creates three view models, each with its own repository over a different Retrofit instance,
     * scoped to this fragment. This must run before APICall, because every request goes through a
     * null-safe view model reference and would do nothing while it is null.
     */
    private fun setUpViewModel() {
        val registerProjectViewModelRepository = RegisterProjectRepository(retrofitServiceAwsMaster)
        registerProjectVM = ViewModelProvider(this, RegisterProjectFactory(registerProjectViewModelRepository)).get(
            RegisterProjectViewModel::class.java
        )
        val registerProjectMineralRepository = RegisterProjectMineralRepository(retrofitServiceAwsMineral)
        registerProjectMineralVM = ViewModelProvider(this, RegisterProjectMineralFactory(registerProjectMineralRepository)).get(
            RegisterProjectMineralViewModel::class.java
        )
        val registerMineralRepository = RegisterMineralRepository(retrofitServiceAws)
        registerMineralVM = ViewModelProvider(this, RegisterMineralFactory(registerMineralRepository)).get(
            RegisterMineralViewModel::class.java
        )

    }
    /**
     * Uploads the first attachment as a multipart form with DirName "ConsumerProject" and a
     * "files" part named after the file. On a "200" response, the returned data becomes docPath,
     * one document record is built, and the project save starts. The save therefore runs only
     * after a successful upload; on an error, only the progress is hidden.
     */
    private fun setUploadDocumentObserver(documentAttachment: ArrayList<AttachModel>) {
        val imageName = documentAttachment[0].imageName.toString()
        var byteArray: ByteArray? = byteArrayOf()
        try {
            byteArray = documentAttachment[0].imageByteArray
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("DirName", "ConsumerProject")
        // If the byte array is null, the !! throws here and the catch sends an empty file part
        // under the same name instead.
        try {
            val fileBody =
                byteArray!!.toRequestBody(MultipartBody.FORM)
            builder.addFormDataPart("files", imageName, fileBody)
        } catch (e: Exception) {
            e.printStackTrace()
            val fileBody = "".toRequestBody(MultipartBody.FORM)
            builder.addFormDataPart("files", imageName, fileBody)
        }
        val requestBody = builder.build()
        registerMineralVM?.uploadphoto(requestBody)?.observe(requireActivity(), Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.hide()
                    it.data?.let { response ->
                        if (response.statusCode == "200") {
                            documentArrayList.clear()
                            // Formats the current time as dd/MM/yyyy HH:mm:ss and converts it to
                            // yyyy-MM-dd'T'HH:mm:ss, so the same instant is written year first
                            // with a T before the time.
                            val now = Date()
                            val simpleDateFormat =
                                SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                            val formattedDate: String = simpleDateFormat.format(now)
                            try {
                                currentDate = AppUtils.formatDate(
                                    formattedDate,
                                    "dd/MM/yyyy HH:mm:ss",
                                    "yyyy-MM-dd'T'HH:mm:ss"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The upload response data is taken as the stored path. It also
                            // replaces any docPath from the arguments, so a later preview shows
                            // the new file.
                            docPath = response.responseData
                            filename = imageName
                            // The entity "ConsumerProject" matches the DirName of the upload.
                            // docId and refId come from the arguments, so they are 0 for a new
                            // project.
                            val dModel = DocumentModel(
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
                            documentArrayList.add(dModel)
                            setSaveConsumerProjectObserver()
                        }
                    }
                }
                Status.ERROR -> {
                    binding.progress.hide()
                    it.toString()
                }
                Status.LOADING -> {
                    binding.progress.show()
                }
            }
        })
    }

    /**
     * Fetches villages for the district and taluka with fixed extra arguments. The results sit one
     * level deeper, under responseData.data. On "200" the village models are replaced, then the
     * names and spinner are rebuilt.
     */
    private fun setVillageObserver(pppStatus: Int, districtId: Int?, talukaId: Int?, uId: Int?) {
        registerProjectVM?.getCensusDataCode(
            pppStatus,
            districtId,
            talukaId,
            "",
            uId,
            false,
            1,
            1000
        )?.observe(requireActivity(), Observer { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.hide()
                    it.data?.let { response ->
                        if (response.statusCode == "200") {
                            val message = response.statusMessage
                            villageArrayList.clear()
                            villageArrayList.addAll(response.responseData.data)
                        }
                        villageStringList.clear()
                        villageStringList =
                            villageArrayList.map { it.name } as ArrayList<String>
                        villageStringList.size.toString()
                        bindVillageSpinner()
                    }
                }
                Status.ERROR -> {
                    binding.progress.hide()
                    it.toString()
                }
                Status.LOADING -> {
                    binding.progress.show()
                }
            }
        })
    }
    /**
     * Shows a sheet with two source options and a cancel view. The two option views get
     * PrivateWorkSheetClickListener with codes 0 and 1, and cancel closes the sheet. The !! calls
     * need the layout to contain all three ids.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.NoBackgroundDialogTheme)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_image_picker)
        val tvChooseGallery = bottomSheetDialog.findViewById<TextView>(R.id.tvChooseImage)
        val tvChooseCamera = bottomSheetDialog.findViewById<TextView>(R.id.tvChoosePdf)
        val tvCancel = bottomSheetDialog.findViewById<TextView>(R.id.textViewChooseCancel)
        tvChooseGallery!!.setOnClickListener(PrivateWorkSheetClickListener(this, bottomSheetDialog, 0))
        tvChooseCamera!!.setOnClickListener(PrivateWorkSheetClickListener(this, bottomSheetDialog, 1))
        tvCancel!!.setOnClickListener { onCancelOptionClick(bottomSheetDialog, it) }
        bottomSheetDialog.show()
    }
    /**
     * Shown when GPS is off. Its single button opens the system location settings through
     * onLocationSettingsClick.
     */
    fun showSettingsAlert() {
        val alertDialogBuilder:AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
        alertDialogBuilder.setMessage(getString(R.string.permission_location_msg))
        alertDialogBuilder.setPositiveButton(
            getString(R.string.str_go_to_setting)
        ) { dialog, which -> onLocationSettingsClick(this, dialog, which) }
        alertDialogBuilder.show()
    }

    /**
     * Shows a full-screen success dialog that cannot be dismissed with back or an outside tap, so
     * the user leaves it through one of its two views, each given a PrivateWorkClickListener with
     * its own code.
     */
    private fun showSuccessDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_register_success)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.attributes.windowAnimations = R.style.animation
        val txtYes: TextView = dialog.findViewById(R.id.btnYes)
        val img: ImageView = dialog.findViewById(R.id.imgCancel)
        txtYes.setOnClickListener(PrivateWorkClickListener(this, 5))
        img.setOnClickListener(PrivateWorkClickListener(this, 6))
        dialog.show()
    }
    /**
     * Keeps the picked Uris but builds an attachment only from the first one. A failed path lookup
     * is caught and leaves path unchanged. Reading the bytes is outside any try. If the name
     * lookup in getName throws, the catch skips addImageList and the previous attachment stays.
     */
    private fun updateImageList(imageList: List<Uri>) {
        this.imageList.clear()
        this.imageList.addAll(imageList)
        try {
            path = AppUtils.getFilePathFromURI(requireContext(),imageList[0])
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val byteArrayipopUp = AppUtils.readBytes(requireContext(), imageList[0])
        try {
            val attachModel = AttachModel().apply {
                imageName = imageList[0].getName(requireContext())
                imageUri = imageList[0]
                imagePath = path
                imageByteArray = byteArrayipopUp
                imageType = SELECT_CODE_IMAGE
            }
            addImageList(attachModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the single picked Uri in a list so both pick callbacks share updateImageList; a null
     * Uri is ignored.
     */
    override fun onImagePick(uri: Uri?) {
        uri?.let {

            val imageList = listOf(it)
            updateImageList(imageList)
        }
    }

    /**
     * Called from the picker options sheet. Gallery and camera set the picker type and open the
     * picker; any other provider is ignored.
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
            else -> {}
        }
    }

    /**
     * A null or empty list is ignored, so a cancelled pick keeps the previous attachment.
     */
    override fun onMultiImagePick(uris: List<Uri>?) {
        uris?.let {
            if (it.isNotEmpty()) {
                updateImageList(it)
            }
        }
    }
    /**
     * Reads the display name from the content resolver and closes the cursor in finally even if
     * reading fails. The !! throws when the provider gives no name; both callers run this inside a
     * try.
     */
    fun Uri.getName(context: Context): String {
        val cursor: Cursor? = context.contentResolver.query(this, null, null, null, null)
        val name: String? = try {
            val columnIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor?.moveToFirst()
            cursor?.getString(columnIndex!!)
        } finally {
            cursor?.close()
        }
        return name!!
    }

    /**
     * Handles two results. A map result fills the coordinates, defaulting to 0.0 when an extra is
     * missing, and fills the address and the three fields. A PDF result whose Uri contains
     * "com.google.android" is refused with a toast; any other Uri is turned into the single
     * attachment the same way updateImageList does it.
     */
    @SuppressLint("SetTextI18n", "NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_MAP_MIGRATED) {
            if (resultCode == Activity.RESULT_OK) {
                latitude = data!!.getDoubleExtra("LATITUDE", 0.0)
                longitude = data.getDoubleExtra("LONGITUDE", 0.0)
                ProjectAddress = data.getStringExtra("MAP_ADDRESS")

                binding.editSiteAddress.setText(ProjectAddress)
                binding.editLatitude.setText(latitude.toString())
                binding.editLongitude.setText(longitude.toString())
            }
        }
        else if (requestCode == FILE_SELECT_CODE && resultCode == Activity.RESULT_OK) {
            val uri: Uri? = data!!.data
            if (uri.toString().contains("com.google.android"))
            {
                Toast.makeText(requireContext(),R.string.please_select_from_file_manager,Toast.LENGTH_SHORT).show()
            }
            else
            {
                try {
                    path = AppUtils.getFilePathFromURI(requireContext(),uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val byteArrayipopUp = AppUtils.readBytes(requireContext(), uri!!)
                try {
                    val attachModel = AttachModel().apply {
                        imageName = uri.getName(requireContext())
                        imageUri = uri
                        imagePath = path
                        imageByteArray = byteArrayipopUp
                        imageType = SELECT_CODE_IMAGE
                    }
                    addImageList(attachModel)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = requireArguments().getString("name")
            projectId = requireArguments().getInt("projectId")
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
            villageId = requireArguments().getInt("censusId")
            constructionTypeId = requireArguments().getInt("projectTypeId")
            estimatedQuantityInTon = requireArguments().getDouble("estimatedQuantityInTon")
            docPath = requireArguments().getString("docPath")
            filename = requireArguments().getString("filename")
            refId = requireArguments().getInt("refId")
            docId = requireArguments().getInt("id")
        }
    }

    /**
     * Order matters here. The binding is created first, then the user and division ids are read,
     * the form is pre-filled, the view models are built before APICall uses them, the listeners
     * are attached, and the picker is registered. Finally the four spinners are built over the
     * current, possibly empty, lists, so a tap before data arrives finds an initialized spinner.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivateWorkBinding.inflate(inflater, container, false)
        pref = SharedPreferencesUtil(requireContext())
        uId =  pref?.fetchSharedPreferenesInteger("KEY_USER_ID",0)
        divisionId =  pref?.fetchSharedPreferenesInteger("KEY_DIVISION_ID",0)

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
        if (filename != null) {
            binding.editUpload.setText(filename)
        }
        // With arguments present this is at least 0.0, so an empty bundle shows 0.0 in the
        // quantity field.
        if (estimatedQuantityInTon != null) {
            binding.editRequireQuantity.setText(estimatedQuantityInTon.toString())
        }
        binding.tvDistrict.setText(district)
        binding.tvConstruction.setText(projectType)
        binding.tvTaluka.setText(taluka)
        binding.tvVillage.setText(village)

        setUpViewModel()
        APICall()

        // For a new project the document preview row is hidden; otherwise the save is sent in
        // update mode.
        if (projectId == 0) binding.llView.visibility = View.GONE else flag = "u"
        binding.llView.setOnClickListener(PrivateWorkClickListener(this, 7))
        binding.tvDistrict.setOnClickListener(PrivateWorkClickListener(this, 8))
        binding.tvTaluka.setOnClickListener(PrivateWorkClickListener(this, 0))
        binding.tvVillage.setOnClickListener(PrivateWorkClickListener(this, 1))
        binding.tvConstruction.setOnClickListener(PrivateWorkClickListener(this, 2))
        // Passed to the address click handler, which checks GPS before opening the map.
        val mapManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        binding.editSiteAddress.setOnClickListener { onLocationClick(mapManager, this, it) }
        binding.editUpload.setOnClickListener(PrivateWorkClickListener(this, 3))
        binding.btnSubmit.setOnClickListener(PrivateWorkClickListener(this, 4))
        imagePicker = ImagePicker.registerImagePicker(this, this)
        bindDistrictSpinner()
        bindVillageSpinner()
        bindTalukaSpinner()
        bindConstructionTypeSpinner()
        return binding.root
    }
    /**
     * Builds a new fragment instead of setting up this one. Fields are copied only for a project
     * that is not a department project, and that path reads getDocument[0], so the project must
     * have at least one document. A null project gives a fragment with no arguments.
     */
    fun newInstance(data: GetProjectList?): Fragment {
        val pageZero: Fragment = PrivateWorkFragment()
        if (data != null) {
            val bundle = Bundle()
            if (!data.isDepartmentProject) {
                bundle.putString("name", data.name)
                bundle.putInt("projectId", data.id)
                bundle.putString("contractorName", data.contractorName)
                bundle.putString("contractorMobileNo", data.contractorMobileNo)
                bundle.putString("projectAddress", data.projectAddress)
                bundle.putString("latitude", data.latitude)
                bundle.putString("longitude", data.longitude)
                bundle.putString("district", data.district)
                bundle.putString("projectType", data.projectType)
                bundle.putString("taluka", data.taluka)
                bundle.putString("village", data.village)
                bundle.putInt("districtId", data.districtId)
                bundle.putInt("talukaId", data.talukaId)
                bundle.putInt("censusId", data.censusId)
                bundle.putInt("projectTypeId", data.projectTypeId)
                bundle.putDouble("estimatedQuantityInTon", data.estimatedQuantityInTon)
                bundle.putString("filename", data.getDocument[0].filename)
                bundle.putString("docPath", data.getDocument[0].docPath)
                bundle.putInt("refId", data.getDocument[0].refId)
                bundle.putInt("id", data.getDocument[0].id)
            }
            pageZero.arguments = bundle
        }
        return pageZero
    }

    /**
     * Each handler runs inside with(fragment), so it can read and change the fragment's private
     * fields and call its private methods.
     */
    companion object {

        val PAGE_TITLE = "Private Work"

        @JvmStatic
        fun onLocationClick(mapManager: LocationManager, fragment: PrivateWorkFragment, view: View): Unit = with(fragment) {
            if (!mapManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showSettingsAlert()
            } else {
                val intent = Intent(requireContext(), MapActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("Title", "Migrated Location")
                startActivityForResult(intent, RESULT_MAP_MIGRATED)
            }
        }

        @JvmStatic
        fun onDocumentPreviewClick(fragment: PrivateWorkFragment, view: View): Unit = with(fragment) {
            if (docPath != null) {
                AppUtils.showImageData(requireContext(), docPath)
            }
        }

        @JvmStatic
        fun onDistrictClick(fragment: PrivateWorkFragment, view: View): Unit = with(fragment) {
            districtSpinner.show()
        }

        @JvmStatic
        fun onTalukaClick(fragment: PrivateWorkFragment, view: View): Unit = with(fragment) {
            if (districtId == 0) {
                binding.tvDistrict.requestFocus()
                binding.tvDistrict.error = getString(R.string.str_plz_select_district)
                return@with
            }
            talukaSpinner.show()
        }

        @JvmStatic
        fun onVillageClick(fragment: PrivateWorkFragment, view: View): Unit = with(fragment) {
            if (districtId == 0) {
                binding.tvDistrict.requestFocus()
                binding.tvDistrict.error = getString(R.string.str_plz_select_district)
                return@with
            } else if (talukaId == 0) {
                binding.tvTaluka.requestFocus()
                binding.tvTaluka.error = getString(R.string.str_pls_select_taluka)
                return@with
            }
            villageSpinner.show()
        }

        @JvmStatic
        fun onProjectTypeClick(fragment: PrivateWorkFragment, view: View): Unit = with(fragment) {
           projectTypeSpinner.show()
        }

        @JvmStatic
        fun onUploadClick(fragment: PrivateWorkFragment, view: View): Unit = with(fragment) {
            pickFileImage(1001)
        }

        @JvmStatic
        fun onSubmitClick(fragment: PrivateWorkFragment, view: View): Unit = with(fragment) {
            if (districtId == 0) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_plz_select_district))
                return@with
            } else if (talukaId == 0) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_pls_select_taluka))
                return@with
            } else if (villageId == 0) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_plz_select_village))
                return@with
            } else if (binding.editProjectName.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_plz_enter_project_name))
                return@with
            } else if (constructionTypeId == 0) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_plz_select_type_of_construction))
                return@with
            } else if (binding.editRequireQuantity.text.toString().trim().toBigDecimalOrNull() == null) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_plz_enter_total_required_quantity))
                return@with
            } else if (binding.editContractorName.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_plz_enter_contractor_name))
                return@with
            } else if (binding.editContractorNo.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_plz_enter_contractor_no))
                return@with
            } else if (binding.editContractorNo.text.toString().trim().length != 10) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_plz_enter_valide_contractor_no))
                return@with
            } else if (binding.editSiteAddress.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_plz_pick_address))
                return@with
            } else if (binding.editUpload.length() == 0) {
                AppUtils.shortSnackBar(requireActivity(),getString(R.string.str_plz_upload_document))
                return@with
            }
            if (AppUtils.isInternetAvailable((requireContext()))) {
                binding.progress.show()
                // With no newly picked file, the document record reuses docPath and filename from
                // the arguments and the save runs at once. A picked file goes through
                // setUploadDocumentObserver, which builds the record after the upload.
                if (documentAttachment.isEmpty()) {
                    documentArrayList.clear()
                    val now = Date()
                    val simpleDateFormat =
                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
                    val formattedDate: String = simpleDateFormat.format(now)
                    try {
                        currentDate = AppUtils.formatDate(
                            formattedDate,
                            "dd/MM/yyyy HH:mm:ss",
                            "yyyy-MM-dd'T'HH:mm:ss"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val dModel = DocumentModel(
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
                    documentArrayList.add(dModel)
                    setSaveConsumerProjectObserver()
                }
                else {
                        setUploadDocumentObserver(documentAttachment)
                }
            } else {
                AppUtils.shortSnackBar(requireActivity(),  getString(R.string.snackbar_internet_connection))
            }
        }

        @JvmStatic
        fun onSuccessDialogButtonClick(fragment: PrivateWorkFragment, view: View): Unit = with(fragment) {
            startActivity(Intent(requireContext(), ActivityRegisterProjectList::class.java))
            requireActivity().finish()
        }

        @JvmStatic
        fun onSuccessDialogCloseClick(fragment: PrivateWorkFragment, view: View): Unit = with(fragment) {
            startActivity(Intent(requireContext(), ActivityRegisterProjectList::class.java))
            requireActivity().finish()
        }

        @JvmStatic
        fun onGalleryOptionClick(fragment: PrivateWorkFragment, bottomSheetDialog: BottomSheetDialog, view: View): Unit = with(fragment) {
            pickerOptions = pickerOptions.copy(pickerType = PickerType.GALLERY)
            openImagePicker()
            bottomSheetDialog.cancel()
        }

        @JvmStatic
        fun onPdfOptionClick(fragment: PrivateWorkFragment, bottomSheetDialog: BottomSheetDialog, view: View): Unit = with(fragment) {
            selectPdf()
            bottomSheetDialog.cancel()
        }

        @JvmStatic
        fun onCancelOptionClick(bottomSheetDialog: BottomSheetDialog, view: View) {
            bottomSheetDialog.cancel()
        }

        @JvmStatic
        fun onLocationSettingsClick(fragment: PrivateWorkFragment, dialog: DialogInterface, which: Int): Unit = with(fragment) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }
    }
}
