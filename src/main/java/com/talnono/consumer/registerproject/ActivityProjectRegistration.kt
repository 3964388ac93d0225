package com.talnono.consumer.registerproject

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.app.imagepickerlibrary.ImagePicker
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.leo.searchablespinner.SearchableSpinner
import com.leo.searchablespinner.interfaces.OnItemSelectListener
import com.talnono.consumer.R
import com.talnono.consumer.adapter.AttachDocumentAdapter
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
import com.talnono.consumer.utils.AppUtils.Companion.getSnackbar
import com.talnono.consumer.utils.AppUtils.Companion.isInternetAvailable
import com.talnono.consumer.utils.AppUtils.Companion.setSpinner
import com.talnono.consumer.utils.AppUtils.Companion.setSpinnerAdapter
import com.talnono.consumer.utils.PickerOptions
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.RegisterMineralViewModel
import com.talnono.viewmodel.RegisterProjectMineralViewModel
import com.talnono.viewmodel.RegisterProjectViewModel

class ActivityProjectRegistration : AppCompatActivity(),
    SSPickerOptionsBottomSheet.ImagePickerClickListener, ImagePickerResultListener,
    RecyclerListClickListener {
    private lateinit var binding: ActivityProjectRegistrationBinding
    lateinit var progressDialog: Dialog
    lateinit var districtSpinner: SearchableSpinner
    lateinit var officeSpinner: SearchableSpinner
    lateinit var talukaSpinner: SearchableSpinner
    lateinit var villageSpinner: SearchableSpinner
    lateinit var villageLatLng: LatLng
    lateinit var departmentSpinner: SearchableSpinner
    private var count = 0
    private var isUpdate = 0
    private var i = 0
    private var projectId = 0
    private var projectAddress: String? = null
    private var projectCategoryName: String = ""
    private var projectType: String? = null
    private var district: String? = null
    private var districtId = 0
    private var officeId = 0
    private var projectTypeId = 0
    private var projectCategoryId = 0
    private var updateProjectCategoryId = 0
    private var constructionTypeId: Int = 0
    private var updateConstructionTypeId = 0
    private var talukaId = 0
    private var defaultTalukaId = 0
    private var villageId = 0
    private var taluka: String? = null
    private var ProjectAddress: String? = null
    private var village: String? = null
    private var gutNo: String? = null
    private var contractorName: String? = null
    private var contractorMobileNo: String? = null
    private var estimatedQuantityInTon: Double? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    var name: String? = null
    private var officeName: String? = null
    private var filename: String? = null
    private var docId: Int = 0
    private var path: String? = null
    private var docPath: String? = null
    private var projectCode: String? = null
    private var flag = "i"
    private var IsDepartment: Int? = null
    private var organizationName: String = ""
    private var organizationId = 0
    private var divisionId: Int? = null

    private var data: GetProjectList? = null

    private var SELECT_CODE_IMAGE = 0
    private val documentAttachment: ArrayList<AttachModel> = ArrayList()
    private var getDocument: ArrayList<GetDocumentData>? = arrayListOf()
    private val documentArrayList: ArrayList<DocumentModel> = ArrayList()
    private val FILE_SELECT_CODE = 1
    private val RESULT_MAP_MIGRATED = 111
    private var pickerOptions: PickerOptions = PickerOptions.default()
    private val imageList: MutableList<Uri> = mutableListOf()

    private var pref: SharedPreferencesUtil? = null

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
    private var userId: Int? = null
    var isShow: Boolean? = false
    private val CHOOSE_PHOTO = 2
    private var currentDate: String = ""
    private var registerProjectVM: RegisterProjectViewModel? = null
    private var registerMineralVM: RegisterMineralViewModel? = null
    private var registerProjectMineralVM: RegisterProjectMineralViewModel? = null

    private val retrofitServiceAwsMaster: RetrofitService =
        RetrofitService.instanceAwsMaster

    private val retrofitServiceAwsMineral: RetrofitService =
        RetrofitService.instanceAwsMineral

    private val retrofitServiceAws: RetrofitService =
        RetrofitService.instanceAwsApi

    private var insertDocuments: JsonArray = JsonArray()
    private var attachDocumentAdapter: AttachDocumentAdapter? = null
    private var imagePicker: ImagePicker? = null


    /**
     * Each of the three lookups checks connectivity on its own, so with no connection three
     * snackbars are shown, one per request. Only the first two show the progress dialog.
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

    private fun bindDepartmentSpinner(isShow: Boolean?) {
        departmentSpinner =
            setSpinner(
                this, getString(R.string.str_select_depart),
                departmentStringList
            )

        // The isShow!! throws if null is passed. After showing the list, the activity-level flag
        // is cleared, so a pending auto-open happens at most once. The parameter shadows the
        // field, so the field is reached through this@ActivityProjectRegistration.
        if (isShow!!) {
            departmentSpinner.show()
            this@ActivityProjectRegistration.isShow = false
        }

        departmentSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvDepartment.setText(selectedString)
                // The position indexes departmentArrayList directly, so that list must stay in the
                // same order and length as departmentStringList, which feeds the spinner.
                organizationId = departmentArrayList[position].id
                organizationName = departmentArrayList[position].name
                binding.tvDepartment.error = null
                if (isInternetAvailable(this@ActivityProjectRegistration)) {
                    // This passes the activity field, not the parameter, so it picks up the value
                    // cleared above.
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

    private fun bindDistrictSpinner(isShow: Boolean?) {
        districtSpinner = setSpinner(
            this, getString(R.string.str_select_dis),
            districtStringList
        )

        // As with departments, a null isShow throws here, and the field is reset after the first
        // auto-open.
        if (isShow!!) {
            districtSpinner.show()
            this@ActivityProjectRegistration.isShow = false
        }

        districtSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvDistrict.setText(selectedString)
                // The position indexes districtArrayList and must line up with districtStringList.
                districtId = districtArrayList[position].id
                districtId.toString()
                binding.tvDistrict.error = null
                // Taluka and village are picked within the chosen district, so both the text and
                // the ids are cleared. An id of 0 stands for nothing chosen until the taluka list
                // reloads.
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
        // A null isShow throws here too. The field is reset so the office list does not reopen on
        // its own.
        if (isShow!!) {
            officeSpinner.show()
            this@ActivityProjectRegistration.isShow = false
        }
        officeSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvOffice.setText(selectedString)
                // The position must line up with officeStringList, the same as for the other
                // spinners.
                officeId = officeArrayList[position].id
                binding.tvOffice.error = null
            }
        })
    }

    /**
     * Unlike the searchable spinners, this one is a plain AdapterView. The hint text passed in
     * occupies the first row.
     */
    private fun bindConstructionTypeSpinner() {
        setSpinnerAdapter(
            this, binding.sspConstruction, constructionTypeStringList,
            getString(R.string.str_select_construction_astrisk)
        )
        binding.sspConstruction.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Row 0 is not backed by constructionTypeArrayList, so row n maps to element n -
                // 1. Picking row 3 reads element 2. Choosing row 0 puts the id back to 0 and hides
                // the label.
                if (position != 0) {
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
     * The attachment is always added to documentAttachment. It goes into getDocument only when
     * that list is not null, so the two lists can differ in size.
     */
    private fun addImageList(attachModel: AttachModel) {
        documentAttachment.add(attachModel)
        binding.editDocumentFile.setText(attachModel.imageName.toString())

        // Every !! below throws if the attachment's name, number, image path or image name is
        // missing, or if userId has not been set. In that case documentAttachment has already
        // grown by one entry.
        getDocument?.add(
            GetDocumentData(
                id = 0,
                module = "ConsumerProject",
                refId = refId,
                documentTypeId = 0,
                name = attachModel.name!!,
                number = attachModel.number!!,
                imagePath = attachModel.imagePath!!,
                imageName = attachModel.imageName!!,
                createdBy = userId!!,
                createdDate = currentDate,
                isDeleted = false,
                updatedBy = userId!!,
                updatedDate = currentDate,
                documentImage = currentDate,
                newImagePath = ""
            )
        )
    }


    /**
     * This is read by addImageList. It stays 0 unless it is assigned before a document is
     * attached.
     */
    private var refId = 0

    companion object {
        val PAGE_TITLE = "Public Work"
    }

}
