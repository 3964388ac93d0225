/*
 * Shows the signed-in user's bookings in a list and lets the user filter them by status, project
 * name and a date range. The screen keeps its filter in mutable fields (status, projectname,
 * projectdate, projectTodate), and setBookingObserver sends exactly those fields to the view model
 * on every load. Results are copied into one shared list that the adapter also holds, then the
 * adapter is notified. The filter bottom sheet changes the fields through toggle and date-picker
 * handlers, and apply validates them before reloading. Row taps arrive with a string tag and open
 * other screens or a call dialog.
 */
package com.talnono.consumer.bookings

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.talnono.consumer.R
import com.talnono.consumer.adapter.MyBookingAdapter
import com.talnono.consumer.databinding.ActivityBookingsBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.MyBookingModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.MyBookingFactory
import com.talnono.repository.MyBookingRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.MyBookingViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.jsoup.internal.StringUtil

/**
 * The activity itself holds the filter state, so filters last only as long as this instance does.
 */
class ActivityMyBookings : AppCompatActivity() {
    private lateinit var binding: ActivityBookingsBinding
    lateinit var myBookingAdapter: MyBookingAdapter
    private lateinit var mybookingViewModel: MyBookingViewModel
    var itemClickListener: RecyclerListClickListener? = null
    /**
     * The adapter holds this same list instance, so loads must clear and refill it rather than
     * replace it, or the adapter would keep showing stale rows.
     */
    var listmyBookingDetails: MutableList<MyBookingModel>? = ArrayList()
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    var userId: Int? = null
    private val retrofitServiceAwsMineral = RetrofitService.instanceAwsMineral
    lateinit var progressDialog: Dialog
    /**
     * Keeps the LiveData of the latest load, so the next load can detach its observers.
     */
    private var bookingData: LiveData<*>? = null
    var dpd_from: DatePickerDialog? = null
    var dpd_To: DatePickerDialog? = null
    /**
     * The four status flags act as radio buttons: after any status click at most one of them is 1,
     * and status holds the matching label, or "" when none is selected.
     */
    var pendingFlag = 0
    var acceptFlag = 0
    var completeFlag = 0
    var inprogressFlag = 0
    var status = ""
    var projectname = ""
    /**
     * Both dates are "yyyy-MM-dd" strings. They are sent in the request, used to seed the date
     * pickers, and compared as text in onApplyFilters.
     */
    var projectdate = ""
    var projectTodate = ""
    private var context: Context? = null
    /**
     * Set from the tapped row just before openCallingUserDialog runs, which reads them.
     */
    var transporterContact = ""
    var transporterName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialogs.progressDialog(this)
        binding.header.tvToolbarTitle.text = getString(R.string.str_my_bookings)
        binding.header.imgFilter.visibility = View.VISIBLE
        binding.header.imgBack.setOnClickListener { onBackClick(it) }
        // fieldInitialization must run before getBookingList, because the first load uses the
        // default dates it sets.
        fieldInitialization()
        // setupUI must run before clickEvents, since clickEvents uses the lateinit adapter.
        // setUpViewModel must run before getBookingList, which needs the view model.
        setupUI()
        setUpViewModel()
        getBookingList()
        clickEvents()
    }

    private fun clickEvents() {

        binding.header.imgFilter.visibility = View.VISIBLE
        binding.header.imgFilter.setOnClickListener { onFilterClick(it) }
        // The adapter reports taps with a string tag in holder, which picks the action, and the
        // row model in item.
        myBookingAdapter.setOnItemClickListener(object : RecyclerListClickListener {
            override fun onItemClickListener(position: Int, holder: Any?, flag: String?) {
                TODO("Not yet implemented")
            }

            override fun onListItemClickListener(position: Int, holder: Any?, item: Any?) {
                val model: MyBookingModel = item as MyBookingModel
                // "ROW" and "Order" both pass only the booking id. "Quotation" passes the whole
                // model instead.
                if (holder == "ROW") {
                    val intent = Intent(this@ActivityMyBookings, ActivityViewAllBookings::class.java)
                    intent.putExtra("BookingId", model.bookingId)
                    startActivity(intent)
                } else if (holder == "Quotation") {
                    val intent = Intent(this@ActivityMyBookings, ActivitySendQuotes::class.java)
                    val GsonObject = Gson()
                    // The model travels as Gson JSON under its class name as the extra key, so the
                    // receiving screen must read it with that key and turn it back into a model.
                    val ModelString = GsonObject.toJson(model)
                    intent.putExtra(MyBookingModel::class.java.name, ModelString)
                    startActivity(intent)
                } else if (holder == "Order") {
                    val intent = Intent(this@ActivityMyBookings, ActivityOrderReceipt::class.java)
                    intent.putExtra("BookingId", model.bookingId)
                    startActivity(intent)
                } else if (holder == "Call") {
                    // Each value is read under its own try, so a failure on the name does not stop
                    // the contact from being read.
                    try {
                        transporterName = model.transporterName.toString()
                    } catch (e: Exception) {
                        transporterName = ""
                        e.printStackTrace()
                    }
                    try {
                        transporterContact = model.mobileNo.toString()
                    } catch (e: Exception) {
                        transporterContact = ""
                        e.printStackTrace()
                    }
                    // An empty contact shows a snackbar instead of the dialog.
                    if (transporterContact != "") {
                        openCallingUserDialog()
                    } else {
                        AppUtils.shortSnackBar(
                            this@ActivityMyBookings,
                            getString(R.string.str_mobile_is_not_available)
                        )
                    }
                }
            }
        })
    }

    /**
     * Reads transporterName and transporterContact from the fields, so a caller must set them
     * first.
     */
    fun openCallingUserDialog() {
        val dialog = Dialog(this@ActivityMyBookings, R.style.full_screen_dialog)
        // Not cancelable, so only the Yes, No and cancel views close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_calling)
        dialog.window!!.attributes.windowAnimations = R.style.animation
        dialog.show()
        val no = dialog.findViewById<TextView>(R.id.btnNo)
        val yes = dialog.findViewById<TextView>(R.id.btnYes)
        val cancel = dialog.findViewById<ImageView>(R.id.imgCancel)
        val callName = dialog.findViewById<TextView>(R.id.tvName)
        val callNumber = dialog.findViewById<TextView>(R.id.tvNumber)
        callName.text = "Call - $transporterName"
        // The "+91 " prefix is for display only. Dialing uses transporterContact as stored.
        callNumber.text = "+91 $transporterContact"
        yes.setOnClickListener { onCallConfirmed(dialog, callNumber, it) }
        no.setOnClickListener { dismissCallDialog(dialog, it) }
        // These calls reach the companion's dismissCallDialog, which just dismisses the dialog.
        cancel.setOnClickListener { dismissCallDialog(dialog, it) }
    }

    /**
     * Dismisses the dialog first, then dials transporterContact. It checks the displayed text, not
     * the field, for length.
     */
    private fun onCallConfirmed(dialog: Dialog, callNumber: TextView, view: View) {
        dialog.dismiss()
        if (callNumber.text.toString().trim().length > 0) {
            AppUtils.call(transporterContact, this@ActivityMyBookings)
        }
    }

    // Handlers under the names and forms the listener classes of this package call them.
    companion object {
        @JvmStatic fun dismissCallDialog(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic fun dismissDialog(dialog: Dialog, view: View?) = dialog.dismiss()
        @JvmStatic fun onCallConfirmed(dialog: Dialog, callNumber: TextView, b: ActivityMyBookings, view: View) = b.onCallConfirmed(dialog, callNumber, view)
        @JvmStatic fun dismissBottomSheet(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()
        @JvmStatic fun onFilterClick(b: ActivityMyBookings, view: View) = b.onFilterClick(view)
        @JvmStatic fun onBackClick(b: ActivityMyBookings, view: View) = b.onBackClick(view)
        @JvmStatic fun openFromDatePicker(b: ActivityMyBookings, date: TextView, view: View) = b.openFromDatePicker(date, view)
        @JvmStatic fun openToDatePicker(b: ActivityMyBookings, date: TextView, view: View) = b.openToDatePicker(date, view)
        @JvmStatic fun onFromDateSet(date: TextView, b: ActivityMyBookings, picker: DatePicker, year: Int, month: Int, day: Int) =
            b.onFromDateSet(date, picker, year, month, day)
        @JvmStatic fun onToDateSet(date: TextView, b: ActivityMyBookings, picker: DatePicker, year: Int, month: Int, day: Int) =
            b.onToDateSet(date, picker, year, month, day)
        @JvmStatic fun onPendingClick(b: ActivityMyBookings, p: TextView, a: TextView, i: TextView, c: TextView, view: View) = b.onPendingClick(p, a, i, c, view)
        @JvmStatic fun onAcceptClick(b: ActivityMyBookings, p: TextView, a: TextView, i: TextView, c: TextView, view: View) = b.onAcceptClick(p, a, i, c, view)
        @JvmStatic fun onCompletedClick(b: ActivityMyBookings, p: TextView, a: TextView, i: TextView, c: TextView, view: View) = b.onCompletedClick(p, a, i, c, view)
        @JvmStatic fun onInprogressClick(b: ActivityMyBookings, p: TextView, a: TextView, i: TextView, c: TextView, view: View) = b.onInprogressClick(p, a, i, c, view)
        @JvmStatic fun onApplyFilters(b: ActivityMyBookings, from: TextView, to: TextView, name: EditText?, dialog: BottomSheetDialog, view: View) =
            b.onApplyFilters(from, to, name, dialog, view)
    }

    /**
     * Routes through the back-pressed dispatcher, so any registered back callbacks run just as
     * they would for the system back action.
     */
    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onFilterClick(view: View) {
        showBottomSheetFilterDialog()
    }

    private fun fieldInitialization() {
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        // Reads the stored user id, falling back to 0 when none is saved.
        userId = sharedPreferencesUtil?.fetchSharedPreferenesInteger(
            "KEY_USER_ID", 0
        )
        // Default date range: the last 30 days up to today
        val c = Calendar.getInstance().time
        val endDate = c
        val calendar = Calendar.getInstance()
        calendar.time = c
        // Calendar.add moves back 30 days across month and year boundaries. The result becomes the
        // default start date, and today becomes the default end date.
        calendar.add(Calendar.DATE, -30)
        val startTODate = calendar.time
        // Locale.ENGLISH keeps the digits and format fixed whatever the device locale is. The
        // request and the picker parsing both rely on that format.
        projectdate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(startTODate)
        projectTodate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(endDate)

    }

    /**
     * Online, it shows the progress dialog and starts a load whose observer later dismisses it.
     * Offline, it only shows a snackbar and leaves the current list as it is.
     */
    private fun getBookingList() {
        try {
            if (AppUtils.isInternetAvailable(this)) {
                progressDialog.show()
                setBookingObserver()
            } else {
                AppUtils.shortSnackBar(
                    this@ActivityMyBookings,
                    getString(R.string.snackbar_internet_connection)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call makes and observes a new LiveData using the current filter fields. The observers
     * of an earlier call are removed first, so its results no longer arrive.
     */
    private fun setBookingObserver() {
        // Detaching first keeps a slower earlier load from later overwriting the list with results
        // for an old filter.
        bookingData?.removeObservers(this)
        // Sends the current status, project name and date range, plus the fixed values 1 and 100.
        val searchData = mybookingViewModel.getMyBookingDetails(
            projectdate, status, projectname, 1, 100, projectTodate
        )
        bookingData = searchData
        searchData.observe(this) { it ->
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    it.data?.let { responseData ->
                        try {
                            // The status code is compared as the string "200". Any other value is
                            // treated as not found.
                            if (responseData.statusCode == "200") {
                                val msg = responseData.statusMessage
                                listmyBookingDetails?.clear()
                                // Copies the rows from the nested response into the shared list.
                                // If the nested data is missing, the catch below handles it.
                                listmyBookingDetails?.addAll(responseData.responseData.responseData1)
                                // An empty result hides the recycler and shows "not found" instead
                                // of an empty list.
                                if (listmyBookingDetails!!.size > 0) {
                                    binding.rlvBookings.visibility = View.VISIBLE
                                    myBookingAdapter.notifyDataSetChanged()

                                } else {
                                    AppUtils.shortSnackBar(
                                        this@ActivityMyBookings,
                                        getString(R.string.str_not_found)
                                    )
                                    binding.rlvBookings.visibility = View.GONE
                                }
                            } else {
                                AppUtils.shortSnackBar(
                                    this@ActivityMyBookings,
                                    getString(R.string.str_not_found)
                                )
                                binding.rlvBookings.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            e.toString()
                            myBookingAdapter.notifyDataSetChanged()
                            AppUtils.shortSnackBar(
                                this@ActivityMyBookings,
                                getString(R.string.str_something_went_wrong)
                            )
                            binding.rlvBookings.visibility = View.GONE
                        }
                        listmyBookingDetails?.size
                    }
                }

                // On a failed request the progress dialog closes and the list is hidden, whatever
                // it showed before.
                Status.ERROR -> {
                    progressDialog.dismiss()
                    it.toString()
                    AppUtils.shortSnackBar(
                        this@ActivityMyBookings,
                        getString(R.string.str_something_went_wrong)
                    )
                    binding.rlvBookings.visibility = View.GONE
                }

                Status.LOADING -> {
                    // A LOADING emission shows the progress dialog again. Only SUCCESS or ERROR
                    // dismisses it.
                    progressDialog.show()
                }
            }
        }
    }

    private fun setUpViewModel() {
        // The provider is scoped to this activity, so the factory runs only when no view model
        // exists yet for it. The repository it builds wraps the shared Retrofit service.
        mybookingViewModel = ViewModelProvider(
            this, MyBookingFactory(
                MyBookingRepository(retrofitServiceAwsMineral)
            )
        )[MyBookingViewModel::class.java]
    }

    private fun setupUI() {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rlvBookings.layoutManager = linearLayoutManager
        // Passes the shared list itself, which is what lets setBookingObserver refresh rows in
        // place.
        myBookingAdapter = MyBookingAdapter(listmyBookingDetails!!, this@ActivityMyBookings)
        binding.rlvBookings.adapter = myBookingAdapter
    }

    /**
     * A new sheet is built each time. Its views start unselected, so the flags, status and
     * projectname are reset to match, while projectdate and projectTodate keep their earlier
     * values.
     */
    private fun showBottomSheetFilterDialog() {
        val dialog = BottomSheetDialog(this, R.style.NoBackgroundDialogTheme)
        dialog.setContentView(R.layout.bottom_sheet_booking_filter)
        val pending = dialog.findViewById<TextView>(R.id.radio_pending)
        val accept = dialog.findViewById<TextView>(R.id.radio_accept)
        val inprogress = dialog.findViewById<TextView>(R.id.radio_inprogress)
        val completed = dialog.findViewById<TextView>(R.id.radio_completed)
        val edtBookingProject = dialog.findViewById<EditText>(R.id.edtBookingProject)
        val edtFromDate = dialog.findViewById<TextView>(R.id.edtFromDate)
        val edtToDate = dialog.findViewById<TextView>(R.id.edtToDate)
        val tvClose = dialog.findViewById<TextView>(R.id.tvClose)
        pendingFlag = 0
        acceptFlag = 0
        completeFlag = 0
        inprogressFlag = 0
        status = ""
        projectname = ""
        // The !! calls throw if the layout lacks any of these views.
        edtFromDate!!.setOnClickListener { openFromDatePicker(edtFromDate, it) }
        edtToDate!!.setOnClickListener { openToDatePicker(edtToDate, it) }
        // Every status handler gets all four views, because selecting one restyles the other
        // three.
        pending!!.setOnClickListener {
            onPendingClick(pending, accept!!, inprogress!!, completed!!, it)
        }
        accept!!.setOnClickListener {
            onAcceptClick(pending, accept, inprogress!!, completed!!, it)
        }
        completed!!.setOnClickListener {
            onCompletedClick(pending, accept, inprogress!!, completed, it)
        }
        inprogress!!.setOnClickListener {
            onInprogressClick(pending, accept, inprogress, completed, it)
        }
        val clearFilter = dialog.findViewById<TextView>(R.id.btnClear)
        val applyFilter = dialog.findViewById<TextView>(R.id.btnApply)
        tvClose!!.setOnClickListener { dialog.dismiss() }
        clearFilter!!.setOnClickListener {
            onClearFilters(
                edtBookingProject, edtFromDate, edtToDate,
                pending, accept, inprogress, completed, it
            )
        }
        applyFilter!!.setOnClickListener {
            onApplyFilters(
                edtFromDate,
                edtToDate, edtBookingProject, dialog, it
            )
        }
        dialog.show()
    }

    /**
     * The projectname parameter shadows the field, so the field is set through this. Only the date
     * texts are cleared; projectdate and projectTodate keep their values.
     */
    private fun onClearFilters(
        projectname: EditText?,
        fromDate: TextView,
        toDate: TextView,
        pending: TextView,
        accept: TextView,
        inprogress: TextView,
        completed: TextView,
        view: View
    ) {
        pendingFlag = 0
        acceptFlag = 0
        completeFlag = 0
        inprogressFlag = 0
        status = ""
        this.projectname = ""
        projectname!!.setText("")
        fromDate.text = ""
        toDate.text = ""
        // Each status view goes back to its unselected colours: red, green, orange and blue.
        pending.setBackgroundResource(R.drawable.radio_red_unselector)
        pending.setTextColor(ContextCompat.getColor(this, R.color.red))
        accept.setBackgroundResource(R.drawable.radio_green_unselector)
        accept.setTextColor(ContextCompat.getColor(this, R.color.green))
        inprogress.setBackgroundResource(R.drawable.radio_orange_unselector)
        inprogress.setTextColor(ContextCompat.getColor(this, R.color.orange))
        completed.setBackgroundResource(R.drawable.radio_blue_unselector)
        completed.setTextColor(ContextCompat.getColor(this, R.color.blue))
    }

    private fun onAcceptClick(
        pending: TextView, accept: TextView, inprogress: TextView,
        completed: TextView, view: View
    ) {
        // Toggles Accepted. Selecting it sets acceptFlag to 1, clears the other flags and restyles
        // all four views. Tapping again clears only this selection. For example, Pending then
        // Accepted leaves status "Accepted" with pendingFlag at 0.
        if (acceptFlag == 0) {
            acceptFlag = 1
            pendingFlag = 0; completeFlag = 0; inprogressFlag = 0
            accept.setBackgroundResource(R.drawable.radio_greens_selector)
            accept.setTextColor(ContextCompat.getColor(this, R.color.white))
            inprogress.setBackgroundResource(R.drawable.radio_orange_unselector)
            inprogress.setTextColor(ContextCompat.getColor(this, R.color.orange))
            pending.setBackgroundResource(R.drawable.radio_red_unselector)
            pending.setTextColor(ContextCompat.getColor(this, R.color.red))
            completed.setBackgroundResource(R.drawable.radio_blue_unselector)
            completed.setTextColor(ContextCompat.getColor(this, R.color.blue))
            status = "Accepted"
        } else {
            acceptFlag = 0
            accept.setBackgroundResource(R.drawable.radio_green_unselector)
            accept.setTextColor(ContextCompat.getColor(this, R.color.green))
            status = ""
        }
    }

    private fun onCompletedClick(
        pending: TextView, accept: TextView, inprogress: TextView,
        completed: TextView, view: View
    ) {
        // Works like the other toggles: selecting sets status to "Completed" and clears the other
        // flags, and a second tap sets status back to "".
        if (completeFlag == 0) {
            completeFlag = 1
            pendingFlag = 0; acceptFlag = 0; inprogressFlag = 0
            completed.setBackgroundResource(R.drawable.radio_blue_selector)
            completed.setTextColor(ContextCompat.getColor(this, R.color.white))
            pending.setBackgroundResource(R.drawable.radio_red_unselector)
            pending.setTextColor(ContextCompat.getColor(this, R.color.red))
            inprogress.setBackgroundResource(R.drawable.radio_orange_unselector)
            inprogress.setTextColor(ContextCompat.getColor(this, R.color.orange))
            accept.setBackgroundResource(R.drawable.radio_green_unselector)
            accept.setTextColor(ContextCompat.getColor(this, R.color.green))
            status = "Completed"
        } else {
            completeFlag = 0
            completed.setBackgroundResource(R.drawable.radio_blue_unselector)
            completed.setTextColor(ContextCompat.getColor(this, R.color.blue))
            status = ""
        }
    }

    private fun onPendingClick(
        pending: TextView, accept: TextView, inprogress: TextView,
        completed: TextView, view: View
    ) {
        // Selecting sets status to "Pending" and clears the other three flags. A second tap leaves
        // no status selected.
        if (pendingFlag == 0) {
            pendingFlag = 1
            acceptFlag = 0; completeFlag = 0; inprogressFlag = 0
            pending.setBackgroundResource(R.drawable.radio_red_selector)
            pending.setTextColor(ContextCompat.getColor(this, R.color.white))
            accept.setBackgroundResource(R.drawable.radio_green_unselector)
            accept.setTextColor(ContextCompat.getColor(this, R.color.green))
            inprogress.setBackgroundResource(R.drawable.radio_orange_unselector)
            inprogress.setTextColor(ContextCompat.getColor(this, R.color.orange))
            completed.setBackgroundResource(R.drawable.radio_blue_unselector)
            completed.setTextColor(ContextCompat.getColor(this, R.color.blue))
            status = "Pending"
        } else {
            pendingFlag = 0
            pending.setBackgroundResource(R.drawable.radio_red_unselector)
            pending.setTextColor(ContextCompat.getColor(this, R.color.red))
            status = ""
        }
    }

    private fun onInprogressClick(
        pending: TextView, accept: TextView, inprogress: TextView,
        completed: TextView, view: View
    ) {
        // Selecting sets status to "Inprogress" and unselects the others. A second tap resets
        // inprogressFlag to 0 and status to "".
        if (inprogressFlag == 0) {
            inprogressFlag = 1
            pendingFlag = 0; acceptFlag = 0; completeFlag = 0
            inprogress.setBackgroundResource(R.drawable.radio_oranges_selector)
            inprogress.setTextColor(ContextCompat.getColor(this, R.color.white))
            pending.setBackgroundResource(R.drawable.radio_red_unselector)
            pending.setTextColor(ContextCompat.getColor(this, R.color.red))
            accept.setBackgroundResource(R.drawable.radio_green_unselector)
            accept.setTextColor(ContextCompat.getColor(this, R.color.green))
            completed.setBackgroundResource(R.drawable.radio_blue_unselector)
            completed.setTextColor(ContextCompat.getColor(this, R.color.blue))
            status = "Inprogress"
        } else {
            inprogressFlag = 0
            inprogress.setBackgroundResource(R.drawable.radio_orange_unselector)
            inprogress.setTextColor(ContextCompat.getColor(this, R.color.orange))
            status = ""
        }
    }

    private fun openFromDatePicker(fromDate: TextView, view: View) {
        // Splits projectdate into year, month and day to open the picker on the current start
        // date. The month is reduced by 1 because DatePicker counts months from 0.
        val s = projectdate.split("-").toTypedArray()
        dpd_from = DatePickerDialog(
            this@ActivityMyBookings,
            R.style.DatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { datePicker, year, monthOfYear, dayOfMonth ->
                onFromDateSet(fromDate, datePicker, year, monthOfYear, dayOfMonth)
            },
            s[0].toInt(), s[1].toInt() - 1, s[2].toInt()
        )
        // The buttons are styled after show(), because the dialog's buttons are created only when
        // it is shown.
        dpd_from?.show()
        dpd_from?.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.setTextColor(
            this@ActivityMyBookings.getColor(
                R.color.colorPrimary
            )
        )
        dpd_from?.getButton(DatePickerDialog.BUTTON_POSITIVE)?.setTextColor(
            this@ActivityMyBookings.getColor(
                R.color.colorPrimary
            )
        )
        // Dates after the current moment cannot be picked.
        dpd_from!!.datePicker.maxDate = System.currentTimeMillis()
    }

    private fun onFromDateSet(
        fromDate: TextView,
        datePicker: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // The picker's month starts at 0, so 1 is added. Day and month are padded to two digits.
        // For example, monthOfYear 2 and dayOfMonth 7 give "07-03-<year>" on screen and
        // "<year>-03-07" in projectdate.
        val month1 = monthOfYear + 1
        val day: String = if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else {
            dayOfMonth.toString()
        }
        val month: String = if (month1 < 10) {
            "0$month1"
        } else {
            month1.toString()
        }
        fromDate.text = "$day-$month-$year"
        // The stored form is yyyy-MM-dd, unlike the dd-MM-yyyy shown to the user, so that
        // openToDatePicker can parse it and onApplyFilters can compare it.
        projectdate = ("$year-$month-" + if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else {
            dayOfMonth.toString()
        })
    }

    private fun openToDatePicker(toDateValue: TextView, view: View) {
        // Opens on the current end date, using the same split and month adjustment as the start
        // picker.
        val s = projectTodate.split("-").toTypedArray()
        dpd_To = DatePickerDialog(
            this@ActivityMyBookings,
            R.style.DatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { datePicker, year, monthOfYear, dayOfMonth ->
                onToDateSet(toDateValue, datePicker, year, monthOfYear, dayOfMonth)
            },
            s[0].toInt(), s[1].toInt() - 1, s[2].toInt()
        )
        dpd_To?.show()
        // The end date cannot be earlier than the chosen start date
        dpd_To!!.datePicker.minDate =
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(projectdate).time
        dpd_To?.getButton(DatePickerDialog.BUTTON_NEGATIVE)?.setTextColor(
            this@ActivityMyBookings.getColor(
                R.color.colorPrimary
            )
        )
        dpd_To?.getButton(DatePickerDialog.BUTTON_POSITIVE)?.setTextColor(
            this@ActivityMyBookings.getColor(
                R.color.colorPrimary
            )
        )
        // The end date is also capped at the current moment, so it lies between the start date and
        // now.
        dpd_To!!.datePicker.maxDate = System.currentTimeMillis()
    }

    private fun onToDateSet(
        toDate: TextView, datePicker: DatePicker, year: Int, monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // Same conversion as onFromDateSet, but it writes the end date into projectTodate.
        val month1 = monthOfYear + 1
        val day: String = if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else {
            dayOfMonth.toString()
        }
        val month: String = if (month1 < 10) {
            "0$month1"
        } else {
            month1.toString()
        }
        toDate.text = "$day-$month-$year"
        projectTodate = ("$year-$month-" + if (dayOfMonth < 10) {
            "0$dayOfMonth"
        } else {
            dayOfMonth.toString()
        })
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns with the sheet still
     * open.
     */
    private fun onApplyFilters(
        fromDate: TextView,
        toDate: TextView,
        projectname: EditText?,
        dialog: BottomSheetDialog,
        view: View
    ) {
        // Rejects an apply when no status is selected, both date texts are blank and the project
        // name is blank.
        if (pendingFlag == 0 && acceptFlag == 0 && completeFlag == 0 && inprogressFlag == 0) {
            if (StringUtil.isBlank(fromDate.text.toString())) {
                if (StringUtil.isBlank(toDate.text.toString())) {
                    if (StringUtil.isBlank(projectname!!.text.toString().trim())) {
                        AppUtils.ShortToast(
                            this,
                            getString(R.string.select_atleast_one_option)
                        )
                        return
                    }
                }
            }
        }
        // Only one date is set: a to-date without a from-date is rejected here, and the reverse
        // case is caught next.
        if (StringUtil.isBlank(fromDate.text.toString())) {
            if (!StringUtil.isBlank(toDate.text.toString())) {
                AppUtils.ShortToast(
                    this@ActivityMyBookings,
                    getString(R.string.str_select_fromdate_todate)
                )
                return
            }
        }
        if (!StringUtil.isBlank(fromDate.text.toString())) {
            if (StringUtil.isBlank(toDate.text.toString())) {
                AppUtils.ShortToast(
                    this@ActivityMyBookings,
                    getString(R.string.str_select_fromdate_todate)
                )
                return
            }
        }
        // A start date after the end date is rejected as well.
        if (projectdate > projectTodate) {
            AppUtils.ShortToast(this@ActivityMyBookings, getString(R.string.str_select_fromdate_todate))
            return
        }
        dialog.dismiss()
        // The list stays hidden until the new load's observer shows it again.
        binding.rlvBookings.visibility = View.GONE
        // The trimmed name is copied into the field only now, after validation passes.
        this.projectname = projectname!!.text.toString().trim()
        // The load uses the current projectdate and projectTodate, which keep their last values
        // even when the sheet's date texts are blank.
        getBookingList()
    }
}
