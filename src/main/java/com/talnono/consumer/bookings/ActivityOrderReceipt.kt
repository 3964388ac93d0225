/*
 * Shows the receipt for one booking: it reads the booking id from the launching intent, encrypts
 * it, sends it through a view model to the server and fills the screen once a successful reply
 * arrives. onCreate sets up the layout and progress dialog, then calls fieldInitialization,
 * setUpViewModel and getOrderReceiptList in that order, because each step needs fields the one
 * before it set. The observer receives the server's states, and a successful reply is bound in
 * blocks, each inside its own try, so one bad section leaves the rest filled. The companion
 * functions handle the back button and open the receipt in a browser, using the id stored while
 * binding.
 */
package com.talnono.consumer.bookings

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityOrderRecieptBinding
import com.talnono.consumer.model.BookingOrderReceiptResponse
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.BarcodeEncoder
import com.talnono.consumer.utils.Constants
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.OrderReceiptFactory
import com.talnono.repository.OrderReceiptRepository
import com.talnono.resources.Resource
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.OrderReceiptViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class ActivityOrderReceipt : AppCompatActivity() {
    lateinit var binding: ActivityOrderRecieptBinding
    lateinit var progressDialog: Dialog
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    private lateinit var orderReceiptViewModel: OrderReceiptViewModel
    var userId: Int? = null
    /**
     * Sent to the server as "bookingId"; it stays empty when the intent has no extras.
     */
    private var encryptedBookingId = ""
    var BookingId = ""
    /**
     * Server-side id of the receipt, set in bindOrderDetails; until a reply is bound it is empty,
     * so the browser link ends in no id.
     */
    var id = ""
    private val retrofitServiceAwsMineral: RetrofitService =
        RetrofitService.getInstanceAwsMineral()

    private fun fieldInitialization() {
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        // Read with a default of 0, so a missing stored user gives 0 rather than null.
        userId = sharedPreferencesUtil!!.fetchSharedPreferenesInteger(
            "KEY_USER_ID",
            0
        )
        val intent = intent
        val bundle = intent?.extras
        if (bundle != null) {
            // If the extras lack "BookingId", getString returns null and toString turns it into
            // the text "null", which is then encrypted and sent.
            BookingId = bundle.getString("BookingId").toString()
            encryptedBookingId =
                AppUtils.Encrypt(BookingId, Constants.KEY_AES)
        }
    }

    companion object {
        @JvmStatic
        fun handleBackClick(receipt: ActivityOrderReceipt, view: View?) {
            // Goes through the dispatcher so any registered back callbacks run before the activity
            // finishes.
            receipt.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun openReceiptInBrowser(receipt: ActivityOrderReceipt, view: View?) {
            val url = Constants.url("https://portal.example/sandbooking/transaction-receipt-mob?id=") + receipt.id
            // Only http or https links reach ACTION_VIEW; anything else shows a no-data snackbar
            // instead.
            if (url != "" && (url.startsWith("http://") || url.startsWith("https://"))) {
                receipt.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } else {
                val message = receipt.getString(R.string.str_not_data_found)
                AppUtils.shortSnackBar(receipt, message)
            }
        }
    }


    private fun getOrderReceiptList() {
        try {
            // Without a connection no request is made and the dialog is never shown. The catch
            // also hides a lateinit field read before onCreate has set it.
            if (AppUtils.isInternetAvailable(this)) {
                progressDialog.show()
                setOrderReceiptObserver()
            } else {
                val message = getString(R.string.snackbar_internet_connection)
                AppUtils.shortSnackBar(this, message)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun setOrderReceiptObserver() {
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty(
                "bookingId",
                encryptedBookingId
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val json = jsonObject.toString()
        // The view model gets the JsonObject itself, not the string built just above.
        val orderReceiptDetails = orderReceiptViewModel.getOrderReceiptDetails(jsonObject)
        orderReceiptDetails.observe(this) { resource: Resource<BookingOrderReceiptResponse?> ->
            when (resource.status) {
                // The dialog is dismissed before the checks, so it closes even when data is null,
                // in which case nothing else happens.
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    val data = resource.data
                    if (data != null) {
                        // statusCode is compared as text, so only the exact string "200" binds the
                        // receipt; any other code shows no-data.
                        if (data.statusCode == "200") {
                            val response = data.statusMessage.toString()
                            // lifecycleScope cancels this work if the activity is destroyed before
                            // binding.
                            lifecycleScope.launch {
                                bindReceiptOnMain(data)
                            }
                        } else {
                            val message = getString(R.string.error_no_data_found)
                            AppUtils.shortSnackBar(this, message)
                        }
                    }
                }

                Status.ERROR -> {
                    progressDialog.dismiss()
                   val msg= resource.toString()
                    AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
                }

                // The dialog stays up until a SUCCESS or ERROR state arrives.
                Status.LOADING -> progressDialog.show()
            }
        }
    }

    private fun setUpViewModel() {
        // The factory is used only when no OrderReceiptViewModel exists yet for this activity, so
        // after a configuration change the existing one and its repository are reused.
        orderReceiptViewModel = ViewModelProvider(
            this,
            OrderReceiptFactory(
                OrderReceiptRepository(retrofitServiceAwsMineral)
            )
        )[OrderReceiptViewModel::class.java]
    }

    private fun bindOrderDetails(data: BookingOrderReceiptResponse) {
        val bookingData = data.responseData

        try {
            binding.tvBookingId.setText(bookingData.bookingId)
            id=bookingData.id.toString()

            // If barcode generation throws, the outer catch skips the code text, dates, quantity,
            // rate and payment status that follow.
            val bitmap = BarcodeEncoder.genBarcode128(bookingData.bookingId, 400, 100)
            binding.ivBarcode128.setImageBitmap(bitmap)
              binding.tvCode.setText(bookingData.bookingId)
            try {
                // An empty date leaves the view as the layout set it; only a parsing failure
                // writes "-".
                if(bookingData.bookingDate!= ""){
                    val finalBookingingDate = AppUtils.formatDate(
                        bookingData.bookingDate,
                        "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm:ss"
                    )
                    binding.tvBookingDate.setText(finalBookingingDate)

                }

            } catch (e: Exception) {
                binding.tvBookingDate.setText("-")

                e.printStackTrace()
            }

            try {
                var finalfromDate = ""
                // The value "0001-01-01T00:00:00" is treated like an empty date and leaves
                // finalfromDate empty.
                if (bookingData.validityFrom != "" && bookingData.validityFrom!= "0001-01-01T00:00:00") {
                    finalfromDate = AppUtils.formatDate(
                        bookingData.validityFrom,
                        "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy"
                    )

                }
                var finalToDate = ""
                if (bookingData.validityTo != ""&& bookingData.validityTo!= "0001-01-01T00:00:00") {
                    finalToDate = AppUtils.formatDate(
                        bookingData.validityTo,
                        "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy"
                    )

                }
                // Validity needs both ends; if either is empty or fails to format, the view shows
                // "-".
                if(finalfromDate != "" && finalToDate!= ""){
                    binding.tvBookingValidity.setText("$finalfromDate - $finalToDate")
                }else{
                    binding.tvBookingValidity.setText("-")
                }



            } catch (e: Exception) {
                binding.tvBookingValidity.setText("-")
                e.printStackTrace()
            }

            try {
                val qty = "" + bookingData.bookingQuantity + " " + getString(R.string.str_brass)
                binding.tvOrderQuantity.setText(qty)
                // The per-brass rate is the sum of five charges, for example 100 + 18 + (500 + 50)
                // + 32 = 700, which is then rounded by roundOffDecimal and prefixed with the rupee
                // sign.
                val ratePerBrass =
                    bookingData.siCharge+bookingData.siTax+(bookingData.sand+bookingData.dmf)+bookingData.extractionRate

                val rate =
                    "\u20B9 " + AppUtils.roundOffDecimal(this, ratePerBrass)
                binding.tvRate.setText(rate)

                binding.tvPaymentStatus.setText(bookingData.paymentStatus)
                // Success and Paid show green, InProcess orange, Pending red and any other status
                // orange.
                if (bookingData.paymentStatus == "Success") {
                    binding.tvPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.green
                        )
                    )
                }
                else if (bookingData.paymentStatus == "InProcess") {
                    binding.tvPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.orange
                        )
                    )
                } else if (bookingData.paymentStatus == "Pending") {
                    binding.tvPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.red
                        )
                    )
                }
                else if (bookingData.paymentStatus == "Paid") {
                    binding.tvPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.green
                        )
                    )
                }

                else {
                    binding.tvPaymentStatus.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.orange
                        )
                    )
                }

                // totalAmount is shown as received, without the rounding used for the rate.
                binding.tvTotalPaid.setText("\u20B9 " + bookingData.totalAmount)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun bindReceipt(data: BookingOrderReceiptResponse) {
        // Order details are bound first and in their own try blocks, so an address failure below
        // cannot undo them.
        bindOrderDetails(data)
        try {
            val deliveryAddress = data.responseData.deliveryAddress

            val nameValue = deliveryAddress.consumerName
            // Each null field is skipped, so that view keeps its layout text rather than being
            // blanked.
            if (nameValue != null) {
                binding.tvConsumerName.setText(nameValue)
            }

            val mobileValue = deliveryAddress.mobileNumber
            if (mobileValue != null) {
                binding.tvConsumerMobile.setText(mobileValue)
            }

            val addressValue = deliveryAddress.deliveryAddress
            if (addressValue != null) {
                binding.tvConsumerAddress.setText(addressValue)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            val project = data.responseData.projectDetails
            // toString turns a null project field into the text "null" instead of skipping it as
            // the address block does.
            binding.tvProjectName.setText(project.projectName.toString())
            binding.tvProjectType.setText(project.projectTypeName.toString())
            binding.tvProjectAddress.setText(project.projectAddress.toString())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            val stockyard = data.responseData.stockyardDetails

            // A null stockyard object throws here and skips all four stockyard fields together.
            val stockyardValue = stockyard.stockyardName
            if (stockyardValue != null) {
                binding.tvStockyardName.setText(stockyardValue)
            }

            val stockyardMobile = stockyard.mobileNumber
            if (stockyardMobile != null) {
                binding.tvStockMobile.setText(stockyardMobile)
            }

            val stock = stockyard.stockyardAddress
            if (stock != null) {
                binding.tvStockAddress.setText(stock)
            }

            val supervisorValue = stockyard.supervisorName
            if (supervisorValue != null) {
                binding.tvSupervisorName.setText(supervisorValue)
            }



        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private  suspend fun bindReceiptOnMain(data: BookingOrderReceiptResponse) {

            // Switching to the main dispatcher keeps every view update on the UI thread, whatever
            // dispatcher the caller uses.
            withContext(Dispatchers.Main) {
                bindReceipt(data)
            }



    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding and progressDialog are lateinit, so they must be set before any step below
        // touches them.
        binding = ActivityOrderRecieptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialogs.progressDialog(this)

        binding.header.tvToolbarTitle.setText(getString(R.string.str_order_reciept));
        binding.header.imgBack.setOnClickListener(OrderReceiptClickListener(this, 0))
        binding.header.imgPDF.visibility = View.VISIBLE
        // Both header icons get an OrderReceiptClickListener on this activity, told apart by the
        // numbers 0 and 1.
        binding.header.imgPDF.setOnClickListener(OrderReceiptClickListener(this, 1))

        // fieldInitialization fills encryptedBookingId and setUpViewModel creates the view model;
        // getOrderReceiptList needs both, so this order must hold.
        fieldInitialization()
        setUpViewModel()
        getOrderReceiptList()

    }
}
