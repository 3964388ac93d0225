package com.talnono.consumer.registerproject

import androidx.appcompat.app.AppCompatActivity
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityProjectRegistrationBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.DistrictResponseData
import com.talnono.consumer.model.DocumentModel
import com.talnono.consumer.model.GetOfficeModel
import com.talnono.consumer.model.GetOrgnizationModel
import com.talnono.consumer.model.GetProjectCategoryResponseData
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.resources.Status
import com.talnono.viewmodel.RegisterMineralViewModel
import com.talnono.viewmodel.RegisterProjectMineralViewModel
import com.talnono.viewmodel.RegisterProjectViewModel
import java.math.BigDecimal
import org.json.JSONException

/**
 * Screen for creating or updating a consumer project. It loads district, organization, office and
 * category lists into spinners, collects documents, and posts everything in a single JSON request.
 */
class ActivityProjectRegistration : AppCompatActivity(),
    SSPickerOptionsBottomSheet.ImagePickerClickListener,
    ImagePickerResultListener, RecyclerListClickListener {
    private lateinit var binding: ActivityProjectRegistrationBinding
    private var registerProjectVM: RegisterProjectViewModel? = null
    private var registerMineralVM: RegisterMineralViewModel? = null
    private var registerProjectMineralVM: RegisterProjectMineralViewModel? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var userId: Int? = null
    private var isUpdate: Int = 0
    private var constructionTypeId: Int = 0
    /**
     * 0 means no district chosen. The district observer only restores the text field when this is
     * non-zero.
     */
    private var districtId: Int = 0
    private var talukaId: Int = 0
    private var villageId: Int = 0
    private var projectCategoryId: Int = 0
    private var organizationId: Int = 0
    private var officeId: Int = 0
    private var projectId: Int = 0
    /**
     * 0 means no category to preselect. A non-zero id selects the matching spinner entry once the
     * category list loads.
     */
    private var updateProjectCategoryId: Int = 0
    private var flag = "i"
    private val documentArrayList = ArrayList<DocumentModel>()
    private var projectCategoryArrayList = ArrayList<GetProjectCategoryResponseData>()
    private var projectCategoryStringList = ArrayList<String>()
    private var districtArrayList = ArrayList<DistrictResponseData>()
    private var districtStringList = ArrayList<String>()
    private var departmentArrayList = ArrayList<GetOrgnizationModel>()
    private var departmentStringList = ArrayList<String>()
    private var officeArrayList = ArrayList<GetOfficeModel>()
    private var officeStringList = ArrayList<String>()
    var data: GetProjectList? = null
    var district: String? = null
    /**
     * Rebuilt from scratch on every save, so documents are never sent twice across repeated saves.
     */
    private var insertDocuments = JsonArray()
    private var pref: SharedPreferencesUtil? = null


    companion object {
        val PAGE_TITLE = "Register Project"
    }

    /**
     * set district observer
     */
    private fun setDistrictObserver(isShow: Boolean?) {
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
                            // Rebuilt from districtArrayList on every success. A non-200 response
                            // leaves districtArrayList uncleared, so the spinner shows the
                            // previous district names again.
                            districtStringList = districtArrayList.map { it.district } as ArrayList<String>
                            districtStringList.size.toString()
                            bindDistrictSpinner(isShow)
                            // Runs after the list is bound, because the saved id can only be
                            // turned into a name once the matching entry has arrived.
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
                    }

                    // Every request shows the shared progress dialog while loading, and both
                    // SUCCESS and ERROR dismiss it.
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
        // Filters by the organizationId argument, which shadows the field of the same name.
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
                        // Like the district list, a non-200 response rebinds the spinner with
                        // whatever offices were loaded before.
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
                            // Runs only after bindProjectCategorySpinner so the spinner already
                            // holds the entries being indexed.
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

    private fun setSaveConsumerProjectObserver() {

        val jsonObject = JsonObject()
        // Falls back to 0 when no consumer id has been stored, and 0 is then sent as consumerId.
        val fetchSharedPreferenesInteger =
            pref!!.fetchSharedPreferenesInteger("KEY_CONSUMER_ID", 0)
        try {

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
            // Gson writes a null Double as JSON null, so latitude and longitude go out as null
            // until a location is set.
            jsonObject.addProperty("latitude", latitude)
            jsonObject.addProperty("longitude", longitude)
            jsonObject.addProperty("createdBy", userId)
            jsonObject.addProperty("projectLocation", "")
            // The quantity field must hold a decimal number. BigDecimal throws
            // NumberFormatException on empty or non-numeric text, and the JSONException catch
            // below does not handle it. BigDecimal keeps the typed digits exactly, for example
            // "12.50" is sent as 12.50.
            jsonObject.addProperty(
                "estimatedQuantityInTon",
                BigDecimal(binding.editRequireQuantity.text.toString().trim())
            )
            jsonObject.addProperty("projectType", constructionTypeId)
            jsonObject.addProperty("isDepartmentProject", true)
            jsonObject.addProperty("flag", flag)
            jsonObject.addProperty("districtId", districtId)
            jsonObject.addProperty("talukaId", talukaId)
            jsonObject.addProperty("censusId", villageId)
            jsonObject.addProperty("categoryId", projectCategoryId)
            jsonObject.addProperty("departmentId", organizationId)
            jsonObject.addProperty("consumerId", fetchSharedPreferenesInteger)
            jsonObject.addProperty("gutNo", binding.editVillageGat.text.toString().trim())
            jsonObject.addProperty("office_DeptId", officeId)
            // Reset before filling so the array holds only the current documentArrayList. With
            // three documents it carries three objects, and with none it is sent as an empty
            // array.
            insertDocuments = JsonArray()
            if (!documentArrayList.isNullOrEmpty()) {
                for (i in 0 until documentArrayList.size) {
                    // Copies every DocumentModel field one by one, so a new field in the model is
                    // only sent once it is added here.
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
        // The request is built before observing, so the JSON reflects the form exactly as it was
        // when save was triggered.
        registerMineralVM?.save_update_consumer_project_v1(jsonObject)?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    it.data?.let {
                        // A 200 response can still report failure. isSuccess false at this point
                        // is shown as the project name already existing, not as the server
                        // message.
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
                            // For 409 only a failed result is reported, and it uses the indefinite
                            // snackbar so the server message stays until dismissed. A 409 with
                            // isSuccess true shows nothing.
                            if (!it.responseData.isSuccess) {
                                AppUtils.shortSnackBarIndefinite(
                                    this,
                                    it.responseData.msg
                                )
                            }
                        } else {
                            // Any other status code shows the server message briefly.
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


}
