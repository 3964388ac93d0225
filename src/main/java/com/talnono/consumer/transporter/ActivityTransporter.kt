/*
 * Shows a paged list of transporters and lets the user narrow it with a bottom-sheet filter of
 * district, taluka, village and name. On create it reads the stored user, district and division
 * ids. It attaches a paging adapter whose load states drive a progress dialog and error toasts,
 * then submits pages observed from the transporter view model using the current filter fields.
 * Opening the filter fetches districts, picking a district fetches its talukas, and picking a
 * taluka fetches villages, each result rebuilding its searchable spinner. Applying the filter
 * re-runs the list query, and a row's OK action opens a dialog that can dial the transporter.
 */
package com.talnono.consumer.transporter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.leo.searchablespinner.SearchableSpinner
import com.leo.searchablespinner.interfaces.OnItemSelectListener
import com.talnono.consumer.R
import com.talnono.consumer.adapter.TransportersPagerAdapter
import com.talnono.consumer.databinding.ActivityTransporterListBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.Data
import com.talnono.consumer.model.DistrictResponseData
import com.talnono.consumer.model.GetTalukaModel
import com.talnono.consumer.model.TransporterModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.TransporterFactory
import com.talnono.factory.TransporterMasterFactory
import com.talnono.repository.TransporterMasterRepository
import com.talnono.repository.TransporterRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.TransporterMasterViewModel
import com.talnono.viewmodel.TransporterViewModel
import kotlinx.coroutines.launch
import org.jsoup.internal.StringUtil

/**
 * Serves as both listener types handed to the adapter; the adapter reports a row's OK action
 * through onClickAtOKButton.
 */
class ActivityTransporter : AppCompatActivity(), RecyclerListClickListener,
    TransportersPagerAdapter.ListAdapterListener {
    private lateinit var binding: ActivityTransporterListBinding
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    /**
     * Backs the transporter list repository, while the master instance below backs the district,
     * taluka and village lookups.
     */
    private val retrofitServiceAwsMineral = RetrofitService.getInstanceAwsMineral()
    private lateinit var transporterViewModel: TransporterViewModel
    /**
     * Built during construction with this activity as both of its listeners, so row events come
     * back to the overrides below.
     */
    private val transporterAdapter = TransportersPagerAdapter(this, this)
    private lateinit var context: Context
    /**
     * Left null and passed as the page argument to the transporter query, alongside a fixed page
     * size of 10.
     */
    private var noPage: Int? = null
    private var rowsPerPage: Int? = null
    lateinit var progressDialog: Dialog
    lateinit var districtSpinner: SearchableSpinner
    lateinit var talukaSpinner: SearchableSpinner
    lateinit var villageSpinner: SearchableSpinner
    private lateinit var tranMasterViewModel: TransporterMasterViewModel
    private val districtArrayList = ArrayList<DistrictResponseData>()
    /**
     * Sent with every list request, together with talukaId and villageId; 0 means no selection. It
     * starts from the stored preference, so the first load is already limited to the user's
     * district when one is stored.
     */
    var districtId: Int = 0
    /**
     * Reset to 0 each time the sheet opens and set only by a district pick, unlike districtId,
     * which keeps the stored or last queried value.
     */
    var filterdistrictId: Int = 0
    var divisionid: Int = 0
    var filtertalukaId: Int = 0
    /**
     * Holds display names in the same order as districtArrayList, so a spinner position picks the
     * matching model.
     */
    private var districtStringList = ArrayList<String>()
    private val talukaArrayList = ArrayList<GetTalukaModel>()
    /**
     * These stay null until the filter sheet is first built; spinner callbacks write into the
     * views the latest sheet assigned.
     */
    var edtDistrict: TextView? = null
    var edtTaluka: TextView? = null
    var edtVillage: TextView? = null

    @SuppressLint("StaticFieldLeak")
    private var talukaStringList = ArrayList<String>()
    private val villageArrayList = ArrayList<Data>()
    var talukaId: Int = 0
    var userId: Int? = null
    var villageId: Int = 0
    /**
     * Holds names in the same order as villageArrayList, for the same position lookup.
     */
    private var villageStringList = ArrayList<String>()
    var itemClickListener: RecyclerListClickListener? = null
    /**
     * Read from the sheet's name field on apply. projectName is only ever assigned an empty string
     * here, so it is sent empty.
     */
    var transporterName = ""
    var projectName = ""
    private val retrofitServiceAwsMaster = RetrofitService.getInstanceAwsMaster()

    /**
     * The order of calls matters: preferences are read before the first query, the adapter is
     * attached before pages arrive, and the view model exists before getTransporterList uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransporterListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialogs.progressDialog(this)

        //setting title
        binding.header.tvToolbarTitle.text = getString(R.string.str_transporters)
        binding.header.imgFilter.visibility = View.VISIBLE
        binding.recyclerviewTransporter.visibility = View.VISIBLE

        //Back Navigation
        binding.header.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        fieldInitialization()
        clickEvents()
        setupUI()
        setUpViewModel()
        getTransporterList()
    }

    private fun clickEvents() {
        binding.header.imgFilter.visibility = View.VISIBLE

        //filter
        binding.header.imgFilter.setOnClickListener {
            showBottomSheetFilterDialog()
        }
    }


    /**
     * Each read passes 0 as the fallback; the !! turns a null result into an exception rather than
     * storing null in a non-null field.
     */
    private fun fieldInitialization() {
        context = this
        itemClickListener = this
        sharedPreferencesUtil = SharedPreferencesUtil(this)

        userId = sharedPreferencesUtil?.fetchSharedPreferenesInteger(
            "KEY_USER_ID",
            0
        )
        districtId = sharedPreferencesUtil?.fetchSharedPreferenesInteger(
            "KEY_DISTRICT_ID",
            0
        )!!
        divisionid = sharedPreferencesUtil?.fetchSharedPreferenesInteger(
            "KEY_DIVISION_ID",
            0
        )!!

    }

    /**
     * Without a connection only a snackbar appears and no query is made. With one, the progress
     * dialog stays up until the observer or a load-state listener dismisses it.
     */
    private fun getTransporterList() {
        try {
            if (AppUtils.isInternetAvailable(this)) {
                progressDialog.show()
                setTransporterObserver()

            } else
                AppUtils.shortSnackBar(this, getString(R.string.snackbar_internet_connection))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun setupUI() {
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerviewTransporter.layoutManager = linearLayoutManager
        binding.recyclerviewTransporter.adapter = transporterAdapter

        transporterAdapter.notifyDataSetChanged()

        // Shows "no data" only when paging reports the end and the adapter holds no rows. For
        // example, a filter that matches nothing leaves itemCount at 0.
        transporterAdapter.addLoadStateListener { loadState ->
            if (loadState.append.endOfPaginationReached) {
                if (transporterAdapter.itemCount < 1) {
                    AppUtils.shortSnackBar(
                        this@ActivityTransporter,
                        getString(R.string.str_not_data_found)
                    )
                }
            }
        }

        // Any refresh or append in progress shows the dialog. Once they settle, the dialog is
        // dismissed and the first error found is toasted, checked in the order append, prepend,
        // refresh.
        transporterAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading ||
                loadState.append is LoadState.Loading
            )
                progressDialog.show()
            else {
                progressDialog.dismiss()
                val error = when {
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> {
                        null
                    }
                }
                error?.let {
                    Toast.makeText(
                        this,
                        it.error.toString(),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Each opening inflates a new sheet and rebinds the spinners with the lists held so far, then
     * fetches districts. setUpMasterViewModel must run before setDistrictObserver because the
     * observer reads tranMasterViewModel.
     */
    private fun showBottomSheetFilterDialog() {

        // Only the filter copies are zeroed; districtId, talukaId and villageId keep the values
        // last queried.
        filtertalukaId = 0

        filterdistrictId = 0
        val filterDialog = BottomSheetDialog(this, R.style.NoBackgroundDialogTheme)
        filterDialog.setContentView(R.layout.bottom_sheet_transport_filter)

        val btnClear: TextView? = filterDialog.findViewById(R.id.btnClear)
        val btnApply: TextView? = filterDialog.findViewById(R.id.btnApply)
        val tvClose: TextView? = filterDialog.findViewById(R.id.tvClose)
        val tvName: TextView? = filterDialog.findViewById(R.id.edtName)
        edtDistrict = filterDialog.findViewById(R.id.edtDistrict)
        edtTaluka = filterDialog.findViewById(R.id.edtTaluka)
        edtVillage = filterDialog.findViewById(R.id.edtVillage)
        val tvProject: TextView? = filterDialog.findViewById(R.id.edtProject)

        progressDialog.show()
        bindDistrictSpinner()
        bindVillageSpinner()
        bindTalukaSpinner()
        setUpMasterViewModel()
        setDistrictObserver()

        tvClose!!.setOnClickListener {
            filterDialog.dismiss()
        }

        //open the spinners when the dropdowns are clicked
        edtDistrict!!.setOnClickListener {
            districtSpinner.show()
        }
        // Opens only after a district's talukas have loaded; with an empty list the tap does
        // nothing.
        edtTaluka!!.setOnClickListener {
            if (talukaStringList.size > 0) {
                talukaSpinner.show()
            }
        }
        edtVillage!!.setOnClickListener {
            villageSpinner.show()
        }

        // Both actions run in companion functions that receive this activity and reach its fields.
        btnClear!!.setOnClickListener { clearFilters(this, tvName!!, tvProject!!, it) }
        btnApply!!.setOnClickListener { applyFilter(this, tvName!!, filterDialog, it) }

        filterDialog.show()

    }


    override fun onItemClickListener(position: Int, holder: Any?, flag: String?) {
        TODO("Not yet implemented")
    }

    override fun onListItemClickListener(position: Int, holder: Any?, obj: Any?) {
        TODO("Not yet implemented")
    }

    override fun onDeleteItemClick(position: TransporterModel) {
        TODO("Not yet implemented")
    }

    /**
     * Fills the calling dialog with the row model's name and number.
     */
    override fun onClickAtOKButton(data: TransporterModel) {
        openCallingUserDialog(data.transporterName, data.mobileNo)
    }


    /**
     * Creates a fresh spinner from the current districtStringList, so it must run again after that
     * list object is replaced.
     */
    private fun bindDistrictSpinner() {

        //Setting district spinner
        districtSpinner = AppUtils.setSpinner(
            this, getString(R.string.str_select_district_spinner),
            districtStringList
        )

        districtSpinner.setOnItemSelectListener(object :
            OnItemSelectListener {
            @SuppressLint("NewApi")
            @Suppress("UNREACHABLE_CODE")
            override fun setOnItemSelectListener(position: Int, selectedString: String) {
                edtDistrict!!.text = selectedString
                // The position indexes districtArrayList directly, which relies on it matching the
                // names the spinner was built from.
                districtId = districtArrayList[position].id
                // Changing district drops the taluka and village picks, so a taluka from the old
                // district is not sent with the new one.
                talukaId = 0
                villageId = 0
                edtTaluka?.text = ""
                edtVillage?.text = ""
                filterdistrictId = districtArrayList[position].id
                edtDistrict!!.error = null

                if (AppUtils.isInternetAvailable(this@ActivityTransporter)) {
                    progressDialog.show()
                    setTalukaObserver(districtId)
                } else
                    AppUtils.shortSnackBar(
                        this@ActivityTransporter,
                        getString(R.string.snackbar_internet_connection)
                    )
            }
        })
    }


    /**
     * Requests districts with the argument 1. On a "200" status the list is replaced; otherwise
     * the previous districts stay, but the names and spinner are still rebuilt from whatever the
     * list holds.
     */
    private fun setDistrictObserver() {
        tranMasterViewModel.getDistrict(1)?.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    resource.data?.let { allList ->
                        if (allList.statusCode == "200") {
                            val resultData = allList.statusMessage
                            districtArrayList.clear()
                            districtArrayList.addAll(allList.responseData)
                        }

                        // Reassigning creates a new list object, so bindDistrictSpinner is called
                        // to give a new spinner that list.
                        districtStringList = districtArrayList
                            .map { it.district } as ArrayList<String>
                        districtStringList.size.toString()
                        bindDistrictSpinner()
                        // A nonzero districtId, such as one from preferences, fills the district
                        // field with the matching name and loads its talukas at once, so the
                        // taluka dropdown is ready without a pick.
                        if (districtId != 0) {

                            for (district in districtArrayList) {
                                if (district.id == districtId) {
                                    if (edtDistrict != null) edtDistrict!!.text = district.district
                                    break
                                }

                            }

                            if (AppUtils.isInternetAvailable(this@ActivityTransporter)) {
                                progressDialog.show()
                                setTalukaObserver(districtId)
                            } else
                                AppUtils.shortSnackBar(
                                    this@ActivityTransporter,
                                    getString(R.string.snackbar_internet_connection)
                                )

                        }

                    }
                }

                Status.ERROR -> {
                    progressDialog.dismiss()
                    resource.toString()
                    AppUtils.shortSnackBar(this@ActivityTransporter, getString(R.string.str_something_went_wrong))
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
            }
        }
    }


    //setting up taluka spinner
    private fun bindTalukaSpinner() {
        talukaSpinner = AppUtils.setSpinner(
            this, getString(R.string.str_select_talukas),
            talukaStringList
        )

        talukaSpinner.setOnItemSelectListener(object :
                OnItemSelectListener {
                @SuppressLint("NewApi")
                @Suppress("UNREACHABLE_CODE")
                override fun setOnItemSelectListener(position: Int, selectedString: String) {

                    edtTaluka?.text = selectedString
                    // The taluka pick triggers the village fetch using the district and taluka now
                    // held.
                    talukaId = talukaArrayList[position].id
                    filtertalukaId = talukaArrayList[position].id
                    edtTaluka!!.error = null

                    if (AppUtils.isInternetAvailable(this@ActivityTransporter)) {
                        progressDialog.show()
                        setVillageObserver(1, districtId, talukaId, userId)
                    } else
                        AppUtils.shortSnackBar(
                            this@ActivityTransporter,
                            getString(R.string.snackbar_internet_connection)
                        )
                }
            })
    }

    /**
     * Works like the district observer. The taluka list is replaced only on a "200" status, and
     * the names and spinner are always rebuilt afterwards.
     */
    private fun setTalukaObserver(districtId: Int?) {
        tranMasterViewModel.GetTalukaByDistrictId(districtId)?.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    resource.data?.let { allList ->
                        if (allList.statusCode == "200") {
                            val resultData = allList.statusMessage

                            talukaArrayList.clear()
                            talukaArrayList.addAll(allList.responseData)
                        }

                        talukaStringList.clear()
                        talukaStringList = talukaArrayList
                            .map { it.taluka } as ArrayList<String>
                        talukaStringList.size.toString()
                        bindTalukaSpinner()

                        // Restores the taluka field's text when a talukaId is already held, for
                        // example when the sheet is reopened after a query that used a taluka.
                        if (talukaId != 0) {
                            for (taluka in talukaArrayList) {
                                val id = taluka.id
                                if (talukaId == id) {
                                    if (edtTaluka != null) edtTaluka!!.text = taluka.taluka
                                    break
                                }
                            }
                        }

                    }
                }

                Status.ERROR -> {
                    progressDialog.dismiss()
                    resource.toString()
                    AppUtils.shortSnackBar(this@ActivityTransporter, getString(R.string.str_something_went_wrong))
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
            }
        }
    }

    //setting up village spinner
    private fun bindVillageSpinner() {
        villageSpinner = AppUtils.setSpinner(
            this, getString(R.string.str_select_village),
            villageStringList
        )

        villageSpinner.setOnItemSelectListener(object :
            OnItemSelectListener {
            @SuppressLint("NewApi")
            @Suppress("UNREACHABLE_CODE")
            override fun setOnItemSelectListener(position: Int, selectedString: String) {

                // A village pick only records its id; nothing is fetched until the filter is
                // applied.
                edtVillage!!.text = selectedString
                villageId = villageArrayList[position].id
                edtVillage!!.error = null

            }
        })
    }

    /**
     * Fetches up to 1000 villages in one request as page 1, with an empty text argument and false.
     * villageArrayList is replaced only on a "200" status.
     */
    private fun setVillageObserver(i: Int, districtId: Int?, talukaId: Int?, userId: Int?) {
        tranMasterViewModel.getCensusDataCode(
            i, districtId, talukaId, "",
            userId, false, 1, 1000
        )?.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    resource.data?.let { allList ->
                        if (allList.statusCode == "200") {
                            val resultData = allList.statusMessage
                            villageArrayList.clear()
                            villageArrayList.addAll(allList.responseData.data)
                        }

                        //sending the list of string to the spinner
                        villageStringList.clear()
                        villageStringList = villageArrayList
                            .map { it.name } as ArrayList<String>
                        villageStringList.size.toString()
                        bindVillageSpinner()

                    }
                }

                Status.ERROR -> {
                    progressDialog.dismiss()
                    resource.toString()
                    AppUtils.shortSnackBar(this@ActivityTransporter, getString(R.string.str_something_went_wrong))
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
            }
        }

    }

    // This method will initialize the view model
    private fun setUpMasterViewModel() {
        // ViewModelProvider returns the same instance for this activity on later calls, so
        // reopening the sheet reuses it.
        tranMasterViewModel = ViewModelProvider(
            this,
            TransporterMasterFactory(TransporterMasterRepository(retrofitServiceAwsMaster))
        )[TransporterMasterViewModel::class.java]
    }

    //opening calling Dialog
    @SuppressLint("NonConstantResourceId")
    fun openCallingUserDialog(name: String, mobile: String) {

        // The dialog is not cancelable, so only its No button, cancel icon or call button close
        // it. The number is shown with a +91 prefix, while the raw mobile value is what gets
        // dialed.
        val callingUserDialog = Dialog(this, R.style.full_screen_dialog)
        callingUserDialog.setCancelable(false)
        callingUserDialog.setContentView(R.layout.dialog_for_calling)
        callingUserDialog.window!!.attributes.windowAnimations = R.style.animation
        callingUserDialog.show()

        val btnNo: TextView = callingUserDialog.findViewById(R.id.btnNo)
        val callUser: TextView = callingUserDialog.findViewById(R.id.btnYes)
        val deleteUser: ImageView = callingUserDialog.findViewById(R.id.imgCancel)

        val title: TextView = callingUserDialog.findViewById(R.id.tvName)
        val messages: TextView = callingUserDialog.findViewById(R.id.tvNumber)

        title.text = "Call - $name"
        messages.text = "+91 $mobile"

        callUser.setOnClickListener { callUserOnClick(callingUserDialog, messages, mobile, this, it) }

        btnNo.setOnClickListener { dismissDialog(callingUserDialog, it) }
        deleteUser.setOnClickListener { dismissCallingDialog(callingUserDialog, it) }
    }

    // This method will initialize the view model
    private fun setUpViewModel() {

        // Any error message the view model posts appears as a short toast while the activity is
        // active.
        transporterViewModel = ViewModelProvider(
            this,
            TransporterFactory(
                TransporterRepository
                    (retrofitServiceAwsMineral)
            )
        )[TransporterViewModel::class.java]

        transporterViewModel.errorMessage.observe(this, {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
    }


    //Observer to get the transporter list
    private fun setTransporterObserver() {

        // Queries with the current ids, name and project at a page size of 10. Each PagingData
        // emitted is passed to the adapter through submitData with the activity lifecycle, which
        // collects it within that lifecycle.
        lifecycleScope.launch {

            transporterViewModel.getTransporterDetails(
                districtId, talukaId, villageId,
                transporterName, projectName,
                noPage, 10
            ).observe(this@ActivityTransporter) {
                it?.let {
                    progressDialog.dismiss()
                    transporterAdapter.submitData(lifecycle, it)
                }
            }
        }
    }

    /**
     * These functions take the activity explicitly and run inside with(activity), which lets them
     * read and write its private fields.
     */
    companion object {
        /** The close of a bottom sheet (MyBookingsDialogClickListener's last case). */
        @JvmStatic
        fun dismissBottomSheet(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun clearFilters(activity: ActivityTransporter, tvName: TextView, tvProject: TextView, view: View?): Unit = with(activity) {
            talukaStringList.clear()
            talukaArrayList.clear()
            bindDistrictSpinner()
            bindTalukaSpinner()
            districtId = 0
            talukaId = 0
            villageId = 0
            filtertalukaId = 0

            filterdistrictId = 0
            transporterName = ""
            projectName = ""
            edtDistrict!!.text = ""
            edtTaluka!!.text = ""
            edtVillage!!.text = ""
            tvName!!.text = ""
            tvProject!!.text = ""
        }

        @JvmStatic
        fun applyFilter(activity: ActivityTransporter, tvName: TextView, filterDialog: BottomSheetDialog, view: View?): Unit = with(activity) {
            // Apply passes when a district is held or the trimmed name is non-empty. For example,
            // districtId 0 with the name "  " trims to blank, shows the toast and leaves the sheet
            // open. A stored district from preferences is enough on its own to pass.
            if (districtId != 0) {
            } else {
                if (StringUtil.isBlank(tvName!!.text.trim().toString())) {
                    AppUtils.ShortToast(this, getString(R.string.select_atleast_one_option))
                    return@with
                }
            }

            filterDialog.dismiss()
            // The name is stored trimmed, so surrounding spaces never reach the query.
            transporterName = tvName!!.text.trim().toString()
            projectName = ""
            getTransporterList()
        }

        @JvmStatic
        fun callUserOnClick(callingUserDialog: Dialog, messages: TextView, mobile: String, activity: ActivityTransporter, view: View?): Unit = with(activity) {
            callingUserDialog.dismiss()
            if (messages.text.toString().trim().isNotEmpty())
                AppUtils.call(mobile, this)
        }

        /** The calling dialog's No. */
        @JvmStatic
        fun dismissDialog(callingUserDialog: Dialog, view: View?) {
            callingUserDialog.dismiss()
        }

        /** The calling dialog's cancel icon. */
        @JvmStatic
        fun dismissCallingDialog(callingUserDialog: Dialog, view: View?) {
            callingUserDialog.dismiss()
        }
    }
}
