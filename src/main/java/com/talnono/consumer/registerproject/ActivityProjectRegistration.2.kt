package com.talnono.consumer.registerproject

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.google.android.gms.maps.model.LatLng
import com.leo.searchablespinner.interfaces.OnItemSelectListener
import com.talnono.consumer.R
import com.talnono.consumer.adapter.AttachDocumentAdapter
import com.talnono.consumer.databinding.ActivityProjectRegistrationBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.AttachModel
import com.talnono.consumer.model.Data
import com.talnono.consumer.model.DocumentModel
import com.talnono.consumer.model.GetDocumentData
import com.talnono.consumer.model.GetProjectCategoryResponseData
import com.talnono.consumer.model.GetTalukaModel
import com.talnono.consumer.utils.AppUtils
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class ActivityProjectRegistration : AppCompatActivity(), SSPickerOptionsBottomSheet.ImagePickerClickListener,
    ImagePickerResultListener, RecyclerListClickListener {

    private var attachDocumentAdapter: AttachDocumentAdapter? = null
    private lateinit var binding: ActivityProjectRegistrationBinding
    private var constructionTypeId = 0
    private val documentAttachment = ArrayList<AttachModel>()
    private val documentArrayList = ArrayList<DocumentModel>()
    private var districtId = 0
    private var index = 0
    private var projectCategoryArrayList = ArrayList<GetProjectCategoryResponseData>()
    private var projectCategoryId = 0
    private var projectCategoryStringList = ArrayList<String>()
    private var talukaId = 0
    private var talukaArrayList = ArrayList<GetTalukaModel>()
    private var talukaStringList = ArrayList<String>()
    private var userId: Int? = null
    private var villageId = 0
    private var villageArrayList = ArrayList<Data>()
    private var villageStringList = ArrayList<String>()
    var isShow: Boolean? = false

    companion object {
        val PAGE_TITLE = "ProjectRegistration"
    }

    private var getDocument: ArrayList<GetDocumentData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProjectRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppUtils.setStatusBarGradiant(this)

        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        progressDialog = AppUtils.initializeProgressDialog(this)
        setLayoutSize()
        setValueFromDashboard()

        // In touch mode the first tap only gives the field focus, so performClick makes that same
        // tap open the picker, and the keyboard is hidden because the value comes from the list.
        binding.tvTaluka.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (view.isInTouchMode && hasFocus) {
                view.performClick()
                hideKeyboard(binding.tvTaluka)
            }
        }

        // Same single-tap handling as the taluka field.
        binding.tvVillage.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (binding.tvVillage.isInTouchMode && hasFocus) {
                binding.tvVillage.performClick()
                hideKeyboard(binding.tvVillage)
            }
        }

        binding.ssDistrict.setSelection(1)
        binding.tvAlertDocument.text =
            getString(R.string.str_document_attach) + " " + "(" + getString(R.string.str_attach_document_alert) + ").."
    }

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
                // Changing the category clears any earlier construction choice, since the
                // construction types are reloaded for the new category.
                binding.sspConstruction.setSelection(0)
                constructionTypeId = 0
                if (position != 0) {
                    // Position 0 is the placeholder, so entry n of the list sits at position n +
                    // 1.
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
                            // For an id other than 1 to 4, isDepartment keeps its previous value.
                            isDepartment = 0
                        }
                        3 -> {
                            binding.llDept.visibility = View.VISIBLE
                            binding.llOffice.visibility = View.VISIBLE
                            binding.editProjectCode.visibility = View.VISIBLE
                            binding.txtContractNo.visibility = View.VISIBLE
                            binding.txtContractName.visibility = View.VISIBLE
                            isDepartment = 1
                            binding.inputProjectName.hint = getString(R.string.str_project_name_astrisk)
                            binding.editProjectName.requestFocus()
                        }
                        4 -> {
                            binding.llDept.visibility = View.GONE
                            binding.llOffice.visibility = View.GONE
                            binding.editProjectCode.visibility = View.GONE
                            binding.txtContractNo.visibility = View.GONE
                            binding.txtContractName.visibility = View.GONE
                            isDepartment = 0
                            binding.inputProjectName.hint = getString(R.string.str_project_name_astrisk)
                            binding.editProjectName.requestFocus()
                        }
                    }
                } else {  // "select project type"
                    // The placeholder clears the category and sets isDepartment to null, so the
                    // check below skips the network fetch.
                    projectCategoryId = 0
                    binding.tvProjectCategory.visibility = View.GONE
                    isDepartment = null
                    bindConstructionTypeSpinner()
                }
                if(isDepartment!=null){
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
        // isShow must not be null here. The picker opens only when asked, and the flag is then
        // cleared so later rebinds stay closed.
        if(isShow!!) {
            talukaSpinner.show()
            this.isShow=false
        }
        talukaSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvTaluka.setText(selectedString)
                // Unlike the project spinner, there is no placeholder here, so the position
                // indexes talukaArrayList directly.
                talukaId = talukaArrayList[position].id

                binding.tvTaluka.setError(null)

                // The old village belongs to the previous taluka, so it is cleared before the new
                // village list loads.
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

    private fun bindVillageSpinner(isShow:Boolean?){
        villageSpinner = AppUtils.setSpinner(this,getString(R.string.str_select_village), villageStringList)
        // Same show-once rule as the taluka picker.
        if(isShow!!) {
            villageSpinner.show()
            this.isShow=false
        }
        villageSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                binding.tvVillage.setText(selectedString)
                villageId = villageArrayList[position].id
                binding.tvVillage.setError(null)

                // If a latitude or longitude fails to parse, villageLatLng keeps its previous
                // value.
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
            // Only entries whose id is 0 are also taken out of documentAttachment.
            if (i <= documentAttachment.size) {
                if (getDocument?.get(i)?.id == 0) {
                    // With a single attachment, index 0 is removed whatever i is.
                    if (documentAttachment.size == 1) {
                        documentAttachment.removeAt(0)
                    } else {
                        documentAttachment.removeAt(i)
                    }
                }
            }
            // The entry is removed from getDocument whether or not it was in documentAttachment.
            getDocument?.removeAt(i)
            // Only the first document with the same docType is removed. The break stops the index
            // loop once removal has shifted the list.
            for (j in 0 until documentArrayList.size) {
                if (data.docType == documentArrayList[j].docType) {
                    documentArrayList.removeAt(j)
                    break
                }
            }
            attachDocumentAdapter!!.notifyDataSetChanged()
            // An empty list hides the document list and its title bar.
            if (getDocument?.size == 0) {
                binding.rcUploadDocument.visibility = View.GONE
                binding.lnrTitleBar.visibility = View.GONE
            }
        }
    }

    /** Distance between two points in miles, or in kilometres ('K') or nautical miles ('N'). */
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double, unit: Char): Double {
        // This is the spherical law of cosines: the central angle comes from the sum below, then
        // is converted to degrees.
        val theta = lon1 - lon2
        var dist =
            sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(theta))
        dist = acos(dist)
        dist = rad2deg(dist)
        // One degree of arc is 60 nautical miles, and 1.1515 converts those to statute miles. Two
        // points 1° of latitude apart give 69.09 miles.
        dist = dist * 60 * 1.1515
        if (unit == 'K') {
            // The same 1° gives 69.09 × 1.609344 ≈ 111.19 km.
            dist *= 1.609344
        } else if (unit == 'N') {
            // The same 1° gives 69.09 × 0.8684 ≈ 60.0 nautical miles.
            dist *= 0.8684
        }
        return dist
    }

    private fun isAtLeast11(): Boolean {
        // API level 30 is Android 11.
        return Build.VERSION.SDK_INT >= 30
    }
}
