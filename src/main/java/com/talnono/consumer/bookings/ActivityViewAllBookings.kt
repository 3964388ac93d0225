/*
 * Shows the details of one booking fetched by its id and lets the user phone the booking's
 * transporter. onCreate reads the booking id from the intent extras, builds the view model over a
 * repository that wraps the Retrofit service, and, when the device is online, starts observing the
 * view model's booking request. On a successful response with status code "200", the observer
 * fills every view and stores the transporter's contact and name. The call button reads those
 * stored fields later, so the call dialog opens only after a load that delivered a non-empty
 * contact. The progress dialog is shown before the request and on LOADING, and dismissed on
 * SUCCESS or ERROR.
 */
package com.talnono.consumer.bookings

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityBookingDetailsBinding
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.BookingDetailsFactory
import com.talnono.repository.BookingDetailsRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.BookingDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityViewAllBookings : AppCompatActivity() {
    /**
     * Created when the activity object is constructed and handed to the repository in
     * setUpViewModel; it is not used anywhere else here.
     */
    private val retrofitServiceAwsMineral = RetrofitService.getInstanceAwsMineral()
    lateinit var binding: ActivityBookingDetailsBinding
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    /**
     * Stays empty when the intent has no extras. When extras exist but lack the key, the string
     * template turns the null into the text "null", and that text is sent as the id.
     */
    var BookingId = ""
    /**
     * Filled only by the observer after a successful load; onCallClick treats the empty string as
     * "no number yet" and shows a snackbar instead of the dialog.
     */
    var transporterContact = ""
    /**
     * Created in onCreate before getTransporterList, which shows it, so the lateinit is always set
     * before first use.
     */
    lateinit var progressDialog: Dialog
    var userId: Int? = null
    private lateinit var bookingViewModel: BookingDetailsViewModel
    /**
     * Shown in the call dialog title; it stays empty, or keeps its last value, when the response
     * has no transporter name.
     */
    var transporterName: String = ""

    /**
     * The order matters: the progress dialog, the booking id and the view model must all exist
     * before getTransporterList shows the dialog and observes the request for BookingId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookingDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialogs.progressDialog(this)
        binding.header.tvToolbarTitle.text = getString(R.string.str_view_booking_details)
        binding.header.imgBack.setOnClickListener(this::onBackClick)
        fieldInitialization()
        setUpViewModel()
        getTransporterList()
        clickOperation()
    }

    private fun onBackClick(view: View) {
        // Going through the dispatcher lets any registered back callbacks run first; with none
        // registered, the activity finishes.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun clickOperation() {
        binding.tvCall.setOnClickListener { this.onCallClick(it) }
    }

    private fun onCallClick(view: View) {
        // Compares against the empty string only, so a contact of spaces would still open the
        // dialog.
        if (transporterContact != "") {
            openCallingUserDialog()
        } else {
            AppUtils.shortSnackBar(
                this@ActivityViewAllBookings,
                getString(R.string.str_mobile_is_not_available)
            )
        }
    }

    private fun fieldInitialization() {
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        // Falls back to 0 when no user id has been stored.
        userId =
            sharedPreferencesUtil!!.fetchSharedPreferenesInteger("KEY_USER_ID", 0)

        // The safe call on intent and the null check leave BookingId at its empty default when
        // nothing was passed.
        val bundle: Bundle? = intent?.extras
        if (bundle != null) {
            BookingId = "${bundle.getString("BookingId")}"
        }
    }

    private fun getTransporterList() {
        try {
            // When offline, only a snackbar appears and no observer is registered, so the screen
            // keeps the layout's default texts.
            if (AppUtils.isInternetAvailable(this))
            {
               // Shown here before observing; the observer's SUCCESS and ERROR branches are what
               // dismiss it.
               progressDialog.show()
                setTransporterObserver()
            }
            else
            {
                AppUtils.shortSnackBar(
                    this@ActivityViewAllBookings, getString(R.string.snackbar_internet_connection)
                )
            }
        }
        catch (ex: Exception)
        {
            // Any exception, such as one from reaching the view model or the network check, is
            // only printed, and the screen is left without data.
            ex.printStackTrace()
        }
    }

    private fun openCallingUserDialog() {
        // Uses the full-screen style. Because it is not cancelable, back presses and outside
        // touches do nothing, and only the No button, the Yes button or the cancel icon closes it.
        val callLogoutDialogs = Dialog(this, R.style.full_screen_dialog)
        callLogoutDialogs.setCancelable(false)
        callLogoutDialogs.setContentView(R.layout.dialog_for_calling)
        val window = callLogoutDialogs.window
        // Applies the animation style to the dialog window before show, so the entry animation
        // takes effect.
        window!!.attributes.windowAnimations = R.style.animation
        callLogoutDialogs.show()

        val btnNo = callLogoutDialogs.findViewById<TextView>(R.id.btnNo)
        val btnYes = callLogoutDialogs.findViewById<TextView>(R.id.btnYes)
        val imgCancel = callLogoutDialogs.findViewById<ImageView>(R.id.imgCancel)
        val tvName = callLogoutDialogs.findViewById<TextView>(R.id.tvName)
        val tvNumber = callLogoutDialogs.findViewById<TextView>(R.id.tvNumber)

        // The "+91 " prefix is added only to the displayed number; the call itself receives the
        // raw transporterContact.
        tvName.text = "Call - $transporterName"
        tvNumber.text = "+91 $transporterContact"

        btnNo.setOnClickListener { onNoClick(callLogoutDialogs, it) }
        // tvNumber is passed so the confirm handler can check the text the user actually saw.
        btnYes.setOnClickListener{this.onConfirmCallClick(callLogoutDialogs, tvNumber, it)}
        imgCancel.setOnClickListener { onCancelClick(callLogoutDialogs, it) }
    }

    // Handlers under the names and forms the listener classes of this package call them.
    companion object {
        @JvmStatic fun onCancelClick(dialog: Dialog, view2: View?) {
            dialog.dismiss()
        }

        @JvmStatic fun onNoClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        /**
         * Each wrapper forwards to the instance's private handler, so the logic stays in one
         * place.
         */
        @JvmStatic fun onCallClick(b: ActivityViewAllBookings, view: View) = b.onCallClick(view)
        @JvmStatic fun onConfirmCallClick(dialog: Dialog, tvNumber: TextView, b: ActivityViewAllBookings, view: View) =
            b.onConfirmCallClick(dialog, tvNumber, view)
        @JvmStatic fun onBackClick(b: ActivityViewAllBookings, view: View) = b.onBackClick(view)
    }

    private fun onConfirmCallClick(
        morequantity: Dialog,
        tvMobileHeader: TextView,
        view: View
    ) {
        // The dialog is dismissed first, so it closes even when no call is placed.
        morequantity.dismiss()
        // The displayed text always begins with "+91", so after trimming it is never empty and
        // this check passes whenever the dialog was shown.
        if (tvMobileHeader.text.toString().trim().isNotEmpty()) {
            AppUtils.call(transporterContact, this)
        }
    }

    private fun setUpViewModel() {
        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, building it through the factory only the first time.
        bookingViewModel = ViewModelProvider(
            this,
            BookingDetailsFactory(BookingDetailsRepository(retrofitServiceAwsMineral))
        )[BookingDetailsViewModel::class.java]
    }

    private fun setTransporterObserver() {
        // Registered once from onCreate; observe(this) delivers updates only while the activity is
        // at least started and removes the observer when the activity is destroyed.
        bookingViewModel.getBookingDetails(BookingId).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    // The code is compared as the string "200". Any other value shows the no-data
                    // snackbar, and a null data payload does nothing beyond dismissing the dialog.
                    it.data?.let { transportList ->
                        if (transportList.statusCode == "200") {
                            transportList.statusMessage.toString()
                            // The observer already runs on the main thread; the launch and the
                            // switch to Dispatchers.Main keep every view update on that thread.
                            lifecycleScope.launch {
                                withContext(Dispatchers.Main) {
                                    binding.tvBookingId.text =
                                        transportList.responseData.bookingId

                                    binding.tvStatusType.text =
                                        transportList.responseData.bookingStatus

                                    binding.tvStockYardName.text =
                                        transportList.responseData.stockYardName

                                    // The quantity is followed by the unit from a string resource,
                                    // giving "<quantity> <unit>".
                                    binding.tvBookingQty.text =
                                        "${transportList.responseData.bookingQuantity} ${getString(
                                            R.string.str_brass
                                        )}"

                                    // The template turns a null demand-note number into the text
                                    // "null".
                                    binding.tvDemandNote.text =
                                        "${transportList.responseData.demandNoteNumber}"

                                    binding.tvBalanceQty.text =
                                        "${transportList.responseData.balanceQuantity} ${getString(
                                            R.string.str_brass
                                        )}"

                                    // Prefixes the rupee sign, giving "₹ <amount>".
                                    binding.tvTotalAmount.text =
                                        "₹ ${transportList.responseData.totalAmount}"

                                    binding.tvPaymentStatus.text =
                                        transportList.responseData.paymentStatus

                                    binding.tvProjectType.text =
                                        transportList.responseData.projectCategory

                                    binding.tvProjectName.text =
                                        transportList.responseData.projectDetails.projectName

                                    binding.tvProjectAddress.text =
                                        transportList.responseData.projectDetails.projectAddress

                                    try {
                                        // An empty date leaves the layout's text in place. A value
                                        // that AppUtils.formatDate cannot convert from
                                        // "yyyy-MM-dd'T'hh:mm:ss" to "dd/MM/yyyy" shows "-"
                                        // instead.
                                        if (transportList.responseData.bookingDate.toString() != ""
                                        ) {
                                            val date = AppUtils.formatDate(
                                                transportList.responseData.bookingDate,
                                                "yyyy-MM-dd'T'hh:mm:ss",
                                                "dd/MM/yyyy"
                                            )
                                            binding.tvBookingDate.setText(date)
                                        }
                                    } catch (e: Exception) {
                                        binding.tvBookingDate.setText("-")
                                        e.printStackTrace()
                                    }

                                    // Each side stays empty when the value is empty or equals the
                                    // placeholder "0001-01-01T00:00:00", and becomes "-" when
                                    // conversion throws. With neither date usable the text is " -
                                    // "; with only the start date it is "<from> - ".
                                    var fromDate1 = ""
                                    try {
                                        if (transportList.responseData.validityFrom.toString() != "" &&
                                            transportList.responseData.validityFrom.toString() != "0001-01-01T00:00:00"
                                        ) {
                                            fromDate1 = AppUtils.formatDate(
                                                transportList.responseData.validityFrom,
                                                "yyyy-MM-dd'T'hh:mm:ss",
                                                "dd/MM/yyyy"
                                            )
                                        }

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        fromDate1 = "-"
                                    }

                                    var toDate1 = ""
                                    try {
                                        if (transportList.responseData.validityTo.toString() != "" &&
                                            transportList.responseData.validityTo.toString() != "0001-01-01T00:00:00"
                                        ) {
                                            toDate1 = AppUtils.formatDate(
                                                transportList.responseData.validityTo,
                                                "yyyy-MM-dd'T'hh:mm:ss",
                                                "dd/MM/yyyy"
                                            )
                                        }

                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        toDate1 = "-"
                                    }

                                    try {
                                        binding.tvBookingValidity.text =
                                            "$fromDate1 - $toDate1"
                                    } catch (e: Exception) {
                                        binding.tvBookingValidity.text = "-"
                                        e.printStackTrace()
                                    }

                                    try {
                                        // The value is read once on its own before the assignment,
                                        // so any exception from reaching transporterDetails lands
                                        // in the catch, which blanks the vehicle text.
                                        transportList.responseData.transporterDetails.vehicleRegistrationNo
                                        binding.tvTransporterVehicle.text =
                                            transportList.responseData.transporterDetails.vehicleRegistrationNo
                                    } catch (e: Exception) {
                                        binding.tvTransporterVehicle.text = ""
                                        e.printStackTrace()
                                    }

                                    try {
                                        transportList.responseData.transporterDetails.transporterContact
                                        // This assignment is what lets the call button open the
                                        // dialog; on failure the contact is reset to empty, so the
                                        // button shows the snackbar again.
                                        transporterContact =
                                            transportList.responseData.transporterDetails.transporterContact
                                    } catch (e: Exception) {
                                        transporterContact = ""
                                        e.printStackTrace()
                                    }


                                    try {
                                        transportList.responseData.transporterDetails.transporterName
                                        binding.tvTransporterName.text =
                                            transportList.responseData.transporterDetails.transporterName
                                        // Set only when reading the name succeeds. The catch
                                        // blanks the view but leaves the previous transporterName
                                        // in place.
                                        transporterName =
                                            transportList.responseData.transporterDetails.transporterName
                                    } catch (e: Exception) {
                                        binding.tvTransporterName.text = ""
                                        e.printStackTrace()
                                    }

                                    try {
                                        // The comparisons are exact and case-sensitive: Pending is
                                        // red, Paid and Accepted are green, Inprogress is yellow,
                                        // and Completed is blue. Any other status keeps the
                                        // layout's colours. The indicator view uses fixed Color
                                        // constants, while the status text uses colour resources.
                                        if (transportList.responseData.bookingStatus == "Pending") {
                                            binding.view10.setBackgroundColor(
                                                Color.RED
                                            )
                                            binding.tvStatusType.setTextColor(
                                                ContextCompat.getColor(this@ActivityViewAllBookings,R.color.red)
                                            )
                                        } else if (transportList.responseData.bookingStatus == "Paid") {
                                            binding.view10.setBackgroundColor(
                                                Color.GREEN
                                            )
                                            binding.tvStatusType.setTextColor(
                                                ContextCompat.getColor(this@ActivityViewAllBookings,R.color.green)
                                            )
                                        } else if (transportList.responseData.bookingStatus == "Accepted") {
                                            binding.view10.setBackgroundColor(
                                                Color.GREEN
                                            )
                                            binding.tvStatusType.setTextColor(
                                                ContextCompat.getColor(this@ActivityViewAllBookings,R.color.green)
                                            )
                                        } else if (transportList.responseData.bookingStatus == "Inprogress") {
                                            binding.view10.setBackgroundColor(
                                                Color.YELLOW
                                            )
                                            binding.tvStatusType.setTextColor(
                                                ContextCompat.getColor(this@ActivityViewAllBookings,R.color.dark_yellow)
                                            )
                                        } else if (transportList.responseData.bookingStatus == "Completed") {
                                            binding.view10.setBackgroundColor(
                                                Color.BLUE
                                            )
                                            binding.tvStatusType.setTextColor(
                                                ContextCompat.getColor(this@ActivityViewAllBookings,R.color.blue)
                                            )
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }

                                    try {
                                        // Pending paymentStatus is red, Success or Paid is green,
                                        // and every other case is black.
                                        if (transportList.responseData.paymentStatus == "Pending") {

                                            binding.tvPaymentStatus.setTextColor(
                                                ContextCompat.getColor(
                                                    this@ActivityViewAllBookings,
                                                    R.color.red
                                                )
                                            )
                                        } else if (transportList.responseData.paymentStatus == "Success" || transportList.responseData.paymentStatus == "Paid") {

                                            binding.tvPaymentStatus.setTextColor(
                                                ContextCompat.getColor(
                                                    this@ActivityViewAllBookings,
                                                    R.color.green
                                                )
                                            )
                                        } else {
                                            binding.tvPaymentStatus.setTextColor(
                                                ContextCompat.getColor(
                                                    this@ActivityViewAllBookings,
                                                    R.color.black
                                                )
                                            )
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                        } else {
                            // Reached when the response code is anything other than "200"; the
                            // progress dialog has already been dismissed above.
                            AppUtils.shortSnackBar(
                                this@ActivityViewAllBookings,
                                getString(R.string.error_no_data_found)
                            )
                        }
                    }

                }
                Status.LOADING -> {
                    // Shows the dialog again on LOADING; calling show on a dialog that is already
                    // visible keeps it on screen.
                    progressDialog.show()
                }
                // ERROR hides the progress dialog and tells the user that something went wrong.
                Status.ERROR -> {
                    // The error details are not shown; the user sees only the generic message.
                    progressDialog.dismiss()
                    it.toString()
                    AppUtils.shortSnackBar(
                        this@ActivityViewAllBookings,
                        getString(R.string.str_something_went_wrong)
                    )
                }
            }
        }
    }

}
