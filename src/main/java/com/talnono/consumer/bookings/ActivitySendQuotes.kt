/*
 * Shows the transporters available for one booking and lets the user call a transporter, view its
 * details, or send it a quotation request or a quotation update. onCreate reads the booking from
 * the intent and the saved location ids, binds the list to listQuotationDetails, and fetches the
 * rows through QuotationViewModel. A tapped row's values are kept in activity fields that the
 * dialogs and JSON bodies read later. A filter bottom sheet sets up TransporterMasterViewModel,
 * loads village names into a picker, and reruns the list fetch with a transporter name and
 * project. Each network step checks connectivity, shows progressDialog, and has its observer
 * dismiss it on success or error.
 */
package com.talnono.consumer.bookings

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.leo.searchablespinner.SearchableSpinner
import com.leo.searchablespinner.interfaces.OnItemSelectListener
import com.talnono.consumer.R
import com.talnono.consumer.adapter.QuotationAdapter
import com.talnono.consumer.databinding.ActivitySendQuotesBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.Data
import com.talnono.consumer.model.DistrictResponseData
import com.talnono.consumer.model.DistrictWrapper
import com.talnono.consumer.model.GetTalukaModel
import com.talnono.consumer.model.GetTalukaWrapperModel
import com.talnono.consumer.model.GetVillageWrapperModel
import com.talnono.consumer.model.MyBookingModel
import com.talnono.consumer.model.QuotationModel
import com.talnono.consumer.model.QuotationRequestResponse
import com.talnono.consumer.model.QuotationResponse
import com.talnono.consumer.model.QuotationUpdateResponse
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.consumer.vehicle.VehicleRegisterActivity
import com.talnono.factory.QuotationFactory
import com.talnono.factory.TransporterMasterFactory
import com.talnono.repository.QuotationRepository
import com.talnono.repository.TransporterMasterRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.QuotationViewModel
import com.talnono.viewmodel.TransporterMasterViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.json.JSONException
import org.jsoup.internal.StringUtil

/**
 * Holds the filter, picker and selected-row state in mutable fields, so the order in which loads,
 * taps and picks happen decides what each request sends.
 */
class ActivitySendQuotes : AppCompatActivity() {

    private lateinit var binding: ActivitySendQuotesBinding
    /**
     * One dialog shared by every load on this screen. Callers show it before a request, each
     * observer hides it on SUCCESS or ERROR, and LOADING shows it again.
     */
    lateinit var progressDialog: Dialog
    private lateinit var quotationViewModel: QuotationViewModel
    lateinit var quotationAdapter: QuotationAdapter
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    /**
     * Null until the first list fetch. After that it is the LiveData from the latest
     * getQuotationDetails call.
     */
    private var quotationData: LiveData<*>? = null
    var userId: Int? = null
    /**
     * districtId and talukaId are seeded from preferences and sent as list filters. Pickers and
     * Clear overwrite them, and the code uses 0 for none selected, as the != 0 checks show.
     */
    private var districtId = 0
    private var talukaId = 0
    private var divisionid = 0
    private var villageId = 0
    /**
     * Set from the last tapped row and sent as transporterId in both the request body and the
     * update body.
     */
    var transporterId = 0
    /**
     * Parsed from the intent extra. Its id becomes bookingOrderId on tap, and setQuotationObserver
     * parses its plotId.
     */
    var stockyardDetails: MyBookingModel? = null
    /**
     * setupUI hands this same list object to QuotationAdapter. setQuotationObserver clears and
     * refills it in place, then calls notifyDataSetChanged.
     */
    var listQuotationDetails: MutableList<QuotationModel>? = ArrayList()
    var bookingOrderId = 0
    private val retrofitServiceAwsMineral = RetrofitService.instanceAwsMineral
    var name: String = ""
    var mobile: String = ""
    /**
     * Written together with districtId/talukaId by the pickers, and zeroed whenever the sheet
     * opens or Clear runs.
     */
    var filterdistrictId = 0
    var filtertalukaId = 0
    /**
     * These three, together with name and mobile, are what the detail dialog shows for the last
     * tapped row.
     */
    var totalvehicle = 0
    var totaltrip = 0
    var rating = 0
    /**
     * These point at the views of the most recently opened filter sheet and are null before the
     * first opening. The !! uses in the picker callbacks and in Clear therefore need a sheet to
     * have been opened.
     */
    var edtDistrict: TextView? = null
    var edtTaluka: TextView? = null
    var edtVillage: TextView? = null
    /**
     * Each model list is paired with a String list of display names in the same order, so a picker
     * position indexes both. For example, picking the third name (pos 2) reads
     * districtArrayList[2].id.
     */
    private var districtArrayList = ArrayList<DistrictResponseData>()
    private var districtStringList = ArrayList<String>()
    private var talukaArrayList = ArrayList<GetTalukaModel>()
    private var talukaStringList = ArrayList<String>()
    private var villageArrayList = ArrayList<Data>()
    private var villageStringList = ArrayList<String>()
    /**
     * Each picker is built from a name list by its bind* method. The observers assign a new list
     * object, so the bind* call that follows gives the picker the new names.
     */
    lateinit var districtSpinner: SearchableSpinner
    lateinit var talukaSpinner: SearchableSpinner
    lateinit var villageSpinner: SearchableSpinner
    /**
     * These are text filters sent with the list request. They start empty, Apply sets them, and
     * Clear empties them.
     */
    var transporterName: String = ""
    var projectName: String = ""
    private val retrofitServiceAwsMaster = RetrofitService.instanceAwsMaster
    private lateinit var tranMasterViewModel: TransporterMasterViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendQuotesBinding.inflate(layoutInflater)
        setContentView(binding.root)


        progressDialog = ProgressDialogs.progressDialog(this@ActivitySendQuotes)
        binding.header.tvToolbarTitle.text = getString(R.string.str_transporter_list)
        binding.header.imgFilter.visibility = View.VISIBLE
        binding.header.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The order matters. fieldInitialization fills stockyardDetails and the ids that the fetch
        // reads, setupUI creates quotationAdapter before its listener is attached below, and
        // setUpViewModel sets the lateinit quotationViewModel before getQuotationList uses it.
        fieldInitialization()
        setupUI()
        setUpViewModel()
        getQuotationList()
        clickEvents()
        quotationAdapter.setOnItemClickListener(object : RecyclerListClickListener {
            override fun onItemClickListener(
                position: Int, holder: Any?, ReqStatus: String?
            ) {
                TODO("Not yet implemented")
            }

            override fun onListItemClickListener(position: Int, holder: Any?, obj: Any?) {

                // The adapter passes the row as obj. A value of any other type makes this cast
                // throw ClassCastException.
                val model = obj as QuotationModel
                // Every tap copies the row's fields into activity state, because the dialogs and
                // request bodies read them later. bookingOrderId is the id of the booking this
                // screen was opened for, and goes into the request and update payloads.
                bookingOrderId = stockyardDetails?.id ?: 0
                transporterId = model.id
                name = model.transporterName
                mobile = model.mobileNo
                totalvehicle = model.vehicleRegisterd
                totaltrip = model.tripCompleted
                rating = model.rating

                // holder is matched against four action strings with Kotlin ==, which calls
                // equals, so any String with the same text matches. Any other value changes only
                // the fields copied above.
                if (holder == "Call") {
                    openCallingUserDialog()
                } else if (holder == "Update") {
                    openAlertDialog("Update")
                } else if (holder == "Request") {
                    openAlertDialog("Request")
                } else if(holder == "Details"){
                    openTransporterDetailDialog()
                }


            }

        })


    }

    /**
     * Runs after the adapter exists. The filter icon opens a fresh sheet each time, and the add
     * button leaves this screen for vehicle registration.
     */
    private fun clickEvents() {
        binding.header.imgFilter.visibility = View.VISIBLE
        binding.header.imgFilter.setOnClickListener { showBottomSheetFilterDialog() }
        binding.addFab.setOnClickListener { onAddVehicleClick(this, it) }
    }

    // Handlers under the names and forms the listener classes of this package call them.
    companion object {
        /**
         * Starts VehicleRegisterActivity with empty "FLAG" and "Status" extras.
         */
        @JvmStatic fun onAddVehicleClick(q: ActivitySendQuotes, view: View?) {
            val intent = Intent(q, VehicleRegisterActivity::class.java)
            intent.putExtra("FLAG", "")
            intent.putExtra("Status", "")
            q.startActivity(intent)
        }

        /**
         * The name field must not be blank: jsoup's isBlank is true for empty or whitespace-only
         * text, and in that case a toast appears and the sheet stays open. The project may be
         * empty. A name typed as "  abc " is stored as "abc". The list is hidden before the new
         * fetch and shows again only when that fetch returns rows.
         */
        @JvmStatic fun onApplyFilterClick(edtName: TextView, q: ActivitySendQuotes, dialog: BottomSheetDialog, edtProject: TextView, view: View?) {
            if (StringUtil.isBlank(edtName.text.toString())) {
                AppUtils.ShortToast(q, q.getString(R.string.str_plz_entr_name))
                return
            }
            q.binding.rlvSendQuotes.visibility = View.GONE
            dialog.dismiss()

            q.transporterName = edtName.text.toString().trim()
            q.projectName = edtProject.text.toString().trim()
            q.getQuotationList()
        }

        @JvmStatic
        fun onClearFilterClick(q: ActivitySendQuotes, edtName: TextView, edtProject: TextView, view: View?): Unit = with(q) {
            bindDistrictSpinner()
            bindVillageSpinner()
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
            edtName!!.text = ""
            edtProject!!.text = ""
        }

        @JvmStatic
        fun onAlertConfirmClick(flag: String, q: ActivitySendQuotes, dialog: Dialog, view: View?): Unit = with(q) {
            if (flag == "Update") {
                updateQuotation(flag)
            } else if (flag == "Request") {
                requestQuotation(flag)
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun onCallConfirmClick(dialog: Dialog, tvNumber: TextView, q: ActivitySendQuotes, view: View?): Unit = with(q) {
            dialog.dismiss()
            if (tvNumber.text.toString().trim().length > 0) {
                AppUtils.call(mobile, this)
            }
        }

        /**
         * These are thin wrappers for the listener classes. The three picker wrappers need the
         * matching bind* to have run, because the spinners are lateinit and throw
         * UninitializedPropertyAccessException before that.
         */
        @JvmStatic fun onFilterClick(q: ActivitySendQuotes, view: View?) = q.showBottomSheetFilterDialog()
        @JvmStatic fun onBackClick(q: ActivitySendQuotes, view: View?) = q.onBackPressedDispatcher.onBackPressed()
        @JvmStatic fun onDistrictFieldClick(q: ActivitySendQuotes, view: View?) = q.districtSpinner.show()
        @JvmStatic fun onTalukaFieldClick(q: ActivitySendQuotes, view: View?) = q.talukaSpinner.show()
        @JvmStatic fun onVillageFieldClick(q: ActivitySendQuotes, view: View?) = q.villageSpinner.show()
        @JvmStatic fun onSheetCloseClick(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()
        @JvmStatic fun onSuccessDialogCloseClick(dialog: Dialog, view: View?) = dialog.dismiss()
        @JvmStatic fun onSuccessDialogOkClick(dialog: Dialog, view: View?) = dialog.dismiss()
        @JvmStatic fun onAlertNoClick(dialog: Dialog, view: View?) = dialog.dismiss()
        @JvmStatic fun onAlertCancelClick(dialog: Dialog, view: View?) = dialog.dismiss()
        @JvmStatic fun onDetailDialogCloseClick(dialog: Dialog, view: View?) = dialog.dismiss()
        @JvmStatic fun onCallDialogCloseClick(dialog: Dialog, view: View?) = dialog.dismiss()
        @JvmStatic fun onCallDialogNoClick(dialog: Dialog, view: View?) = dialog.dismiss()
    }

    private fun fieldInitialization() {
        // Missing preference keys give 0. In the next lines the receiver is non-null because it
        // was assigned here, and !! turns the nullable result into the Int field.
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        userId = sharedPreferencesUtil?.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
        districtId = sharedPreferencesUtil?.fetchSharedPreferenesInteger("KEY_DISTRICT_ID", 0)!!
        talukaId = sharedPreferencesUtil?.fetchSharedPreferenesInteger("KEY_TALUKA_ID", 0)!!
        divisionid = sharedPreferencesUtil?.fetchSharedPreferenesInteger("KEY_DIVISION_ID", 0)!!


        // The extra's key is the fully qualified class name of MyBookingModel. If the extra is
        // absent, the string is null and Gson's fromJson returns null, which leaves
        // stockyardDetails null.
        val extras = intent.extras
        val stockyardDetailsData: String? =
            extras?.getString(MyBookingModel::class.java.name)

        stockyardDetails = Gson().fromJson(stockyardDetailsData, MyBookingModel::class.java)

        // With a booking present, the list request sends 0 for district and taluka instead of the
        // user's saved ids. divisionid keeps its saved value.
        if (stockyardDetails != null) {
            districtId = 0
            talukaId = 0
        }


    }

    /**
     * Called from onCreate and from Apply. When offline it only shows a snackbar, so no request is
     * made and the list keeps what it had.
     */
    private fun getQuotationList() {

        try {
            // check network availability
            if (AppUtils.isInternetAvailable(this)) {
                progressDialog.show()
                setQuotationObserver()
            } else {
                AppUtils.shortSnackBar(
                    this@ActivitySendQuotes,
                    getString(R.string.snackbar_internet_connection)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entry point from the alert's confirm button for "Request". It follows the same connectivity
     * and progress steps as the list fetch.
     */
    private fun requestQuotation(flag: String) {

        try {
            // check network availability
            if (AppUtils.isInternetAvailable(this)) {
                progressDialog.show()
                requestQuotationObserver(flag)
            } else {
                AppUtils.shortSnackBar(
                    this@ActivitySendQuotes,
                    getString(R.string.snackbar_internet_connection)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the body from the fields the last row tap set. So a request goes to the transporter
     * tapped most recently, for the booking this screen was opened with.
     */
    private fun requestQuotationObserver(flag: String) {


        val newRequestQuotation = JsonObject()
        // The current time is formatted as dd/MM/yyyy HH:mm:ss and then rewritten as
        // yyyy-MM-dd'T'HH:mm:ss. This puts the year first and a T before the time, while a time
        // such as 14:07:09 stays the same.
        val date = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date())
        var createdDate = ""

        try {
            createdDate =
                AppUtils.formatDate(date, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss")


        } catch (e: Exception) {
            e.printStackTrace()
            // If reformatting fails, both requestedDate and modifiedDate go out as empty strings
            // rather than the request being dropped.
            createdDate = ""

        }
        try {

            // A null userId is stored by Gson's addProperty as JSON null under requestedBy. The
            // same ten properties are built in updateQuotationObserver.
            newRequestQuotation.addProperty("id", 0)
            newRequestQuotation.addProperty("bookingOrderId", bookingOrderId)
            newRequestQuotation.addProperty("transporterId", transporterId)
            newRequestQuotation.addProperty("requestedDate", createdDate)
            newRequestQuotation.addProperty("requestedBy", userId)
            newRequestQuotation.addProperty("status", "")
            newRequestQuotation.addProperty("remark", "")
            newRequestQuotation.addProperty("modifiedBy", 0)
            newRequestQuotation.addProperty("modifiedDate", createdDate)
            newRequestQuotation.addProperty("isDeleted", false)

        } catch (e: JSONException) {
            e.printStackTrace()
        }


        // Each call creates and observes a fresh LiveData tied to this activity's lifecycle, so
        // results are delivered only while the activity is started.
        quotationViewModel.send_quotation_request(newRequestQuotation)
            .observe(this) {
                when (it.status) {

                    Status.SUCCESS -> {
                        progressDialog.dismiss()

                        // If SUCCESS carries null data, the progress dialog is dismissed and
                        // nothing else happens. statusCode is compared as the string "200", and
                        // any other code shows the generic snackbar.
                        val QuotationRequestResponse = it.data as QuotationRequestResponse?

                        if (QuotationRequestResponse != null) {
                            if (QuotationRequestResponse.statusCode == "200") {

                                openQuotationSuccessDialog(flag)

                            } else {
                                AppUtils.shortSnackBar(
                                    this,
                                    getString(R.string.str_something_went_wrong)
                                )
                            }
                        }


                    }

                    Status.ERROR -> {
                        progressDialog.dismiss()
                        AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
                        it.toString()
                    }

                    Status.LOADING -> progressDialog.show()
                }
            }
    }

    /**
     * Loads districts, passing the literal 1. The model list is replaced only on "200", but the
     * name list and picker are rebuilt either way. If districtId is set, its name is shown and its
     * talukas are loaded, which chains into setTalukaObserver. Like the other master loads, it
     * needs tranMasterViewModel to be set up first.
     */
    private fun setDistrictObserver() {


        val register = tranMasterViewModel.getDistrict(1)
        register?.observe(this) {
            when (it.status) {

                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    val DistrictWrapper = it?.data as DistrictWrapper?

                    if (DistrictWrapper != null) {
                        if (DistrictWrapper.statusCode.equals("200")) {
                            DistrictWrapper.statusMessage

                            districtArrayList.clear()
                            districtArrayList.addAll(DistrictWrapper.responseData)

                        }


                        // Names are mapped in list order, which keeps picker positions aligned
                        // with districtArrayList.
                        districtStringList = ArrayList(districtArrayList.map { x -> x.district })
                        districtStringList.size.toString()
                        bindDistrictSpinner()
                        // For example, with districtId 12, the item whose id is 12 puts its name
                        // in the field. If nothing matches, the field text is left alone, but
                        // talukas for 12 are still requested.
                        if (districtId != 0) {
                            for (item: DistrictResponseData in districtArrayList) {
                                if (item.id == districtId) {
                                    edtDistrict?.text = item.district
                                    break
                                }
                            }
                            if (AppUtils.isInternetAvailable(this)) {
                                progressDialog.show()
                                setTalukaObserver(districtId)

                            } else {
                                AppUtils.shortSnackBar(
                                    this,
                                    getString(R.string.snackbar_internet_connection)
                                )

                            }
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
     * Sends the current district, taluka, name and project filters, the literals 1 and 100, and
     * the booking's parsed plotId.
     */
    private fun setQuotationObserver() {


        // stockyardDetails!! throws when the activity was started without the booking extra.
        // Integer.parseInt throws NumberFormatException for a non-numeric plotId. Both are caught
        // and printed by getQuotationList. The observers of an earlier call are removed first, so
        // its results no longer arrive.
        quotationData?.removeObservers(this)
        quotationViewModel.getQuotationDetails(
            districtId, talukaId, transporterName,
            projectName, 1, 100, Integer.parseInt(stockyardDetails!!.plotId)
        )
            .also { quotationData = it }
            .observe(this) {
                when (it.status) {

                    Status.SUCCESS -> {
                        progressDialog.dismiss()

                        val QuotationResponse = it.data as QuotationResponse?

                        if (QuotationResponse != null) {
                            if (QuotationResponse.statusCode == "200") {

                                QuotationResponse.statusMessage.toString()

                                // Rows are replaced only on a "200" response. With any other code
                                // the old rows stay in the list object, but the RecyclerView is
                                // hidden.
                                listQuotationDetails?.clear()
                                listQuotationDetails?.addAll(QuotationResponse.responseData.responseData1)


                                // An empty result shows a no-data snackbar and hides the list
                                // instead of showing an empty one.
                                if (listQuotationDetails?.size!! > 0) {
                                    binding.rlvSendQuotes.visibility = View.VISIBLE
                                    quotationAdapter.notifyDataSetChanged()
                                } else {
                                    AppUtils.shortSnackBar(
                                        this,
                                        getString(R.string.error_no_data_found)
                                    )
                                    binding.rlvSendQuotes.visibility = View.GONE
                                }

                            } else {
                                AppUtils.shortSnackBar(this, getString(R.string.error_no_data_found))
                                binding.rlvSendQuotes.visibility = View.GONE
                            }


                            listQuotationDetails?.size
                        }


                    }

                    Status.ERROR -> {
                        progressDialog.dismiss()
                        AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
                        binding.rlvSendQuotes.visibility = View.GONE
                        it.toString()

                    }

                    Status.LOADING -> progressDialog.show()
                }
            }
    }

    /**
     * Loads talukas for the given district. Models are replaced only on "200", and names and
     * picker are rebuilt either way. The district picker sets talukaId to 0 before calling this,
     * so after a pick no taluka name is restored.
     */
    private fun setTalukaObserver(districtId: Int?) {

        val register = tranMasterViewModel.GetTalukaByDistrictId(districtId)
        register?.observe(this) {
            when (it.status) {

                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    val GetTalukaWrapperModel = it?.data as GetTalukaWrapperModel?

                    if (GetTalukaWrapperModel != null) {
                        if (GetTalukaWrapperModel.statusCode.equals("200")) {
                            GetTalukaWrapperModel.statusMessage

                            talukaArrayList.clear()
                            talukaArrayList.addAll(GetTalukaWrapperModel.responseData)

                        }

                        // Empties the list object the current taluka picker was built with, then
                        // assigns a new one in the same order as talukaArrayList.
                        talukaStringList.clear()
                        talukaStringList = ArrayList(talukaArrayList.map { x -> x.taluka })
                        talukaStringList.size.toString()
                        bindTalukaSpinner()
                        if (talukaId != 0) {
                            for (item: GetTalukaModel in talukaArrayList) {
                                if (item.id == talukaId) {
                                    edtTaluka?.text = item.taluka
                                    break
                                }
                            }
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
     * Must run before any district, taluka or village load, because tranMasterViewModel is
     * lateinit. Only showBottomSheetFilterDialog calls it.
     */
    private fun setUpMasterViewModel() {
        tranMasterViewModel = ViewModelProvider(
            this, TransporterMasterFactory(
                TransporterMasterRepository(retrofitServiceAwsMaster)
            )
        )[TransporterMasterViewModel::class.java]
    }

    /**
     * Builds the quotation view model on the mineral service. onCreate calls it before the first
     * list fetch.
     */
    private fun setUpViewModel() {
        quotationViewModel = ViewModelProvider(
            this, QuotationFactory(
                QuotationRepository(retrofitServiceAwsMineral)
            )
        )[QuotationViewModel::class.java]
    }

    /**
     * Requests villages with the given state, district, taluka and user, plus the literals "",
     * false, 1 and 1000. Models are replaced only on "200". Names are then rebuilt in the same
     * order and the village picker is rebound.
     */
    private fun setVillageObserver(
        stateId: Int,
        districtId: Int?,
        talukaId: Int?,
        userId: Int?,
    ) {

        val register = tranMasterViewModel.getCensusDataCode(
            stateId,
            districtId,
            talukaId,
            "",
            userId,
            false,
            1,
            1000
        )
        register?.observe(this) {
            when (it.status) {

                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    val GetVillageWrapperModel = it?.data as GetVillageWrapperModel?

                    if (GetVillageWrapperModel != null) {
                        if (GetVillageWrapperModel.statusCode.equals("200")) {
                            GetVillageWrapperModel.statusMessage

                            villageArrayList.clear()
                            villageArrayList.addAll(GetVillageWrapperModel.responseData.data)

                        }

                        villageStringList.clear()
                        villageStringList = ArrayList(villageArrayList.map { x -> x.name })
                        villageStringList.size.toString()
                        bindVillageSpinner()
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


    private fun setupUI() {
        // Lays the list out vertically and binds the adapter to the shared listQuotationDetails
        // object, which starts empty.
        binding.rlvSendQuotes.layoutManager = LinearLayoutManager(
            this@ActivitySendQuotes, LinearLayoutManager.VERTICAL, false
        )
        quotationAdapter = QuotationAdapter(listQuotationDetails!!)
        binding.rlvSendQuotes.adapter = quotationAdapter


    }

    private fun showBottomSheetFilterDialog() {

        // Each opening builds a new sheet and points edtDistrict, edtTaluka and edtVillage at its
        // views, so pickers write only into the latest sheet. The new sheet's name and project
        // fields do not show the previously applied transporterName or projectName.
        filtertalukaId = 0
        filterdistrictId = 0
        // initialize bottom sheet dialog
        val dialog = BottomSheetDialog(this@ActivitySendQuotes, R.style.NoBackgroundDialogTheme)

        // set contentView of bottomsheet dialog
        dialog.setContentView(R.layout.bottom_sheet_transport_filter)
        val btnClear = dialog.findViewById<TextView>(R.id.btnClear)
        val btnApply = dialog.findViewById<TextView>(R.id.btnApply)
        val tvName = dialog.findViewById<TextView>(R.id.tvClose)
        val edtName = dialog.findViewById<TextView>(R.id.edtName)
        edtDistrict = dialog.findViewById(R.id.edtDistrict)
        edtTaluka = dialog.findViewById(R.id.edtTaluka)
        edtVillage = dialog.findViewById(R.id.edtVillage)
        val edtProject = dialog.findViewById<TextView>(R.id.edtProject)

        progressDialog.show()
        // District and taluka fields are hidden here, so the sheet offers the village picker, the
        // name and the project for input.
        edtDistrict!!.visibility = View.GONE
        edtTaluka!!.visibility = View.GONE

        // ViewModelProvider returns the same TransporterMasterViewModel for this activity on
        // repeated openings. The villages the sheet's picker offers are then loaded, which also
        // dismisses the progress dialog shown above.
        setUpMasterViewModel()
        // Binding before the load makes villageSpinner exist even if the field is tapped before
        // results arrive. The observer rebinds it with the loaded names.
        bindVillageSpinner()
        // Uses the current districtId and talukaId. After a booking extra these are both 0, as
        // fieldInitialization set them.
        setVillageObserver(1, districtId, talukaId, userId)

        tvName!!.setOnClickListener { dialog.dismiss() }
        edtDistrict!!.setOnClickListener { districtSpinner.show() }
        edtTaluka!!.setOnClickListener { talukaSpinner.show() }
        edtVillage!!.setOnClickListener { villageSpinner.show() }
        // Clear resets state but keeps the sheet open, while Apply validates, closes the sheet and
        // refetches.
        btnClear!!.setOnClickListener { onClearFilterClick(this, edtName!!, edtProject!!, it) }

        btnApply!!.setOnClickListener { onApplyFilterClick(edtName!!, this, dialog, edtProject!!, it) }
        dialog.show()
    }

    /**
     * Non-cancelable, so back and outside taps do nothing and only the two buttons close it. The
     * message follows the flag, and any other flag leaves the layout's own text.
     */
    fun openQuotationSuccessDialog(flag: String) {
        val dialog = Dialog(this@ActivitySendQuotes, R.style.full_screen_dialog)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_register_success)
        val window = dialog.window
        // The animation style is set on the window before show so it applies when the dialog
        // appears.
        window!!.attributes.windowAnimations = R.style.animation
        dialog.show()
        val yes_btn = dialog.findViewById<TextView>(R.id.btnYes)
        val cancel = dialog.findViewById<ImageView>(R.id.imgCancel)
        val alertMsg = dialog.findViewById<TextView>(R.id.tvName)

        yes_btn.setOnClickListener { dialog.dismiss() }

        if (flag == "Update") {
            alertMsg.text = getString(R.string.str_quotation_success)
        } else if (flag == "Request") {
            alertMsg.text = getString(R.string.str_quotation_rqst_sent)
        }

        cancel.setOnClickListener { dialog.dismiss() }


    }

    /**
     * Confirms an action on the last tapped row. Yes passes the flag to onAlertConfirmClick, while
     * No and the close icon only dismiss. The fields the request reads are taken when Yes is
     * pressed.
     */
    fun openAlertDialog(flag: String) {
        val dialog = Dialog(this@ActivitySendQuotes, R.style.full_screen_dialog)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_alert)
        val window = dialog.window
        window!!.attributes.windowAnimations = R.style.animation
        dialog.show()
        val No_btn = dialog.findViewById<TextView>(R.id.btnNo)
        val yes_btn = dialog.findViewById<TextView>(R.id.btnYes)
        val cancel = dialog.findViewById<ImageView>(R.id.imgCancel)
        val alertMsg = dialog.findViewById<TextView>(R.id.tvDescription)


        yes_btn.setOnClickListener { onAlertConfirmClick(flag, this, dialog, it) }

        if (flag == "Update") {
            alertMsg.text = getString(R.string.str_alert_quotation)
        } else if (flag == "Request") {
            alertMsg.text = getString(R.string.str_alert_quotation_request)
        }
        No_btn.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }


    }

    /**
     * Shows the tapped row's name and number. Confirm passes the number label to
     * onCallConfirmClick, which dials the stored mobile field.
     */
    fun openCallingUserDialog() {
        val dialog = Dialog(this@ActivitySendQuotes, R.style.full_screen_dialog)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_calling)
        val window = dialog.window
        window!!.attributes.windowAnimations = R.style.animation
        dialog.show()
        val No_btn = dialog.findViewById<TextView>(R.id.btnNo)
        val yes_btn = dialog.findViewById<TextView>(R.id.btnYes)
        val cancel = dialog.findViewById<ImageView>(R.id.imgCancel)
        val tvName = dialog.findViewById<TextView>(R.id.tvName)
        val tvNumber = dialog.findViewById<TextView>(R.id.tvNumber)

        tvName.text = "Call - $name"
        tvNumber.text = "+91 $mobile"
        yes_btn.setOnClickListener { onCallConfirmClick(dialog, tvNumber, this, it) }
        No_btn.setOnClickListener { dialog.dismiss() }
        cancel.setOnClickListener { dialog.dismiss() }

    }

    /**
     * Fills read-only details from the fields set by the last tap. The whole-number rating becomes
     * a float for the RatingBar, so 4 shows as 4.0.
     */
    fun openTransporterDetailDialog() {
        val dialog = Dialog(this@ActivitySendQuotes, R.style.full_screen_dialog)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_transporter_details)
        val window = dialog.window
        window!!.attributes.windowAnimations = R.style.animation
        dialog.show()
        val cancel = dialog.findViewById<ImageView>(R.id.imgCancel)
        val tvName = dialog.findViewById<TextView>(R.id.tvName)
        val tvContact = dialog.findViewById<TextView>(R.id.tvContact)
        val tvVehicles = dialog.findViewById<TextView>(R.id.tvVehicles)
        val tvTotalTrip = dialog.findViewById<TextView>(R.id.tvTotalTrip)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)

        tvName.text = name
        tvContact.text = mobile
        tvVehicles.text = totalvehicle.toString()
        tvTotalTrip.text = totaltrip.toString()
        ratingBar.rating = rating.toFloat()

        cancel.setOnClickListener { dialog.dismiss() }


    }

    /**
     * Builds the district picker over districtStringList. A pick resets taluka and village,
     * because those ids belonged to the previous district, and then loads that district's talukas.
     */
    private fun bindDistrictSpinner() {
        districtSpinner = AppUtils.setSpinner(
            this@ActivitySendQuotes,
            getString(R.string.str_select_district),
            districtStringList
        )
        districtSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(pos: Int, selectedString: String) {
                edtDistrict!!.text = selectedString
                // pos indexes districtArrayList directly, which relies on both lists having the
                // same order and length.
                districtId = districtArrayList[pos].id
                talukaId = 0
                villageId = 0
                edtTaluka?.text = ""
                edtVillage?.text = ""
                filterdistrictId = districtArrayList[pos].id
                edtDistrict!!.error = null
                if (AppUtils.isInternetAvailable(this@ActivitySendQuotes)) {
                    progressDialog.show()

                    setTalukaObserver(districtId)

                } else {
                    AppUtils.shortSnackBar(
                        this@ActivitySendQuotes,
                        getString(R.string.snackbar_internet_connection)
                    )
                }

            }
        })
    }

    /**
     * A pick sets the taluka ids and reloads villages for the current districtId together with the
     * chosen taluka.
     */
    private fun bindTalukaSpinner() {
        talukaSpinner = AppUtils.setSpinner(
            this@ActivitySendQuotes,
            getString(R.string.str_select_taluka),
            talukaStringList
        )
        talukaSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(pos: Int, selectedString: String) {
                edtTaluka?.text = selectedString
                talukaId = talukaArrayList[pos].id
                filtertalukaId = talukaArrayList[pos].id
                edtTaluka!!.error = null

                if (AppUtils.isInternetAvailable(this@ActivitySendQuotes)) {
                    progressDialog.show()
                    setVillageObserver(1, districtId, talukaId, userId)
                } else {
                    AppUtils.shortSnackBar(
                        this@ActivitySendQuotes,
                        getString(R.string.snackbar_internet_connection)
                    )
                }

            }
        })
    }

    /**
     * A pick records only villageId and the field text. It starts no further load.
     */
    private fun bindVillageSpinner() {
        villageSpinner = AppUtils.setSpinner(
            this@ActivitySendQuotes,
            getString(R.string.str_select_village),
            villageStringList
        )
        villageSpinner.setOnItemSelectListener(object : OnItemSelectListener {
            override fun setOnItemSelectListener(pos: Int, selectedString: String) {
                edtVillage!!.text = selectedString
                villageId = villageArrayList[pos].id
                edtVillage!!.error = null

            }
        })
    }

    /**
     * Entry point from the alert's confirm button for "Update". It follows the same checks as
     * requestQuotation.
     */
    private fun updateQuotation(flag: String) {
        try {
            // check network availability
            if (AppUtils.isInternetAvailable(this)) {
                progressDialog.show()
                updateQuotationObserver(flag)
            } else {
                AppUtils.shortSnackBar(
                    this@ActivitySendQuotes,
                    getString(R.string.snackbar_internet_connection)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the same body as requestQuotationObserver from the last tapped row and sends it to
     * update_quotation_acceptation. A "200" status opens the success dialog with the update
     * message.
     */
    private fun updateQuotationObserver(flag: String) {
        val updateQuotation = JsonObject()
        val date = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date())
        var createdDate = ""

        try {
            // Uses the same date conversion as the request body. On failure both date properties
            // go out empty.
            createdDate =
                AppUtils.formatDate(date, "dd/MM/yyyy HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss")


        } catch (e: Exception) {
            e.printStackTrace()
            createdDate = ""

        }
        try {

            updateQuotation.addProperty("id", 0)
            updateQuotation.addProperty("bookingOrderId", bookingOrderId)
            updateQuotation.addProperty("transporterId", transporterId)
            updateQuotation.addProperty("requestedDate", createdDate)
            updateQuotation.addProperty("requestedBy", userId)
            updateQuotation.addProperty("status", "")
            updateQuotation.addProperty("remark", "")
            updateQuotation.addProperty("modifiedBy", 0)
            updateQuotation.addProperty("modifiedDate", createdDate)
            updateQuotation.addProperty("isDeleted", false)

        } catch (e: JSONException) {
            e.printStackTrace()
        }


        quotationViewModel.update_quotation_acceptation(updateQuotation)
            .observe(this) {
                when (it.status) {

                    Status.SUCCESS -> {
                        progressDialog.dismiss()

                        val QuotationUpdateResponse = it.data as QuotationUpdateResponse?

                        if (QuotationUpdateResponse != null) {
                            if (QuotationUpdateResponse.statusCode == "200") {

                                openQuotationSuccessDialog(flag)

                            } else {
                                AppUtils.shortSnackBar(
                                    this,
                                    getString(R.string.str_something_went_wrong)
                                )
                            }
                        }


                    }

                    Status.ERROR -> {
                        progressDialog.dismiss()
                        AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
                        it.toString()
                    }

                    Status.LOADING -> progressDialog.show()
                }
            }
    }

}
