/*
 * Works out the price of one sand booking from a stockyard to a project, and takes it through
 * registration and payment. onCreate reads the stockyard, the project and the quantity from the
 * intent extras, sums the district's charge heads into totalAmount, and looks up the road
 * distance; confirmOrder checks these fields and setConfirmBookingObserver posts them. After the
 * confirmation dialog, the activity either registers a new booking or looks up the cart's booking,
 * and both paths meet in onBookingRegistered, which stores paymentRequestId. Project type 2 stops
 * there with a success dialog; other types fetch gateway credentials in setToknGenerationObserver
 * and start the transaction in initiatePayment, whose outcome returns through the
 * AvenuesTransactionCallback overrides. setUpViewModel has to run before any observer method,
 * because both view models are lateinit.
 */
package com.talnono.consumer.booksand

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenrovex.indiasdk.AvenueOrder
import com.zenrovex.indiasdk.AvenuesApplication
import com.zenrovex.indiasdk.AvenuesTransactionCallback
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivitySandBookedDetailsBinding
import com.talnono.consumer.login.ActivityDashboard
import com.talnono.consumer.model.BasicWrapper
import com.talnono.consumer.model.PaymentCredWrapper
import com.talnono.consumer.model.PaymentDetailsResponseData
import com.talnono.consumer.model.PaymentDetailsWrapper
import com.talnono.consumer.model.StockYardDataResponseData
import com.talnono.consumer.model.UserProjectResponseData
import com.talnono.consumer.utils.AppUtils.Companion.dateTime_HH_MM_SS
import com.talnono.consumer.utils.AppUtils.Companion.formatDate
import com.talnono.consumer.utils.AppUtils.Companion.isInternetAvailable
import com.talnono.consumer.utils.AppUtils.Companion.longSnackBar
import com.talnono.consumer.utils.AppUtils.Companion.roundOffDecimal
import com.talnono.consumer.utils.AppUtils.Companion.shortSnackBar
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.BookSandAccountFactory
import com.talnono.factory.BookSandFactory
import com.talnono.factory.BookingDetailsFactory
import com.talnono.repository.BookSandAccountRepository
import com.talnono.repository.BookSandRepository
import com.talnono.repository.BookingDetailsRepository
import com.talnono.resources.Resource
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.BookSandAccountViewModel
import com.talnono.viewmodel.BookSandViewModel
import com.talnono.viewmodel.BookingDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Objects
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Implements AvenuesTransactionCallback so that the transaction started by
 * AvenuesApplication.startTransaction in initiatePayment reports success, cancellation or error
 * back to this activity.
 */
class ActivitySandBookingDetails : AppCompatActivity(), AvenuesTransactionCallback {

    /**
     * Inflated in onCreate before any view is touched; every method below reads its views, so none
     * of them may run before setContentView.
     */
    lateinit var binding: ActivitySandBookedDetailsBinding
    /**
     * Set to this in onCreate; the roundOffDecimal calls dereference it with !!, and each such
     * call sits inside a try block.
     */
    var mContext: Context? = null
    /**
     * Parsed with Gson from the extra keyed by the class's full name; onCreate dereferences it
     * with !!, so the activity cannot start without that extra.
     */
    var stockyardDetails: StockYardDataResponseData? = null
    /**
     * Parsed the same way from the extra keyed by UserProjectResponseData's class name; its
     * categoryId, coordinates and id feed the type switch, the distance lookup and the destination
     * payload.
     */
    var userProjectResponseData: UserProjectResponseData? = null
    /**
     * Copied from the stockyard. Only charge heads with this districtId set the amounts below;
     * heads with districtId 0 can add only an SI_ROFF row to the booking payload.
     */
    var districtId: Int = 0

    /**
     * The per-head amounts siCharge, royalty and dmf are written by the loop in onCreate;
     * openPopupWindow and setConfirmBookingObserver read them back, so both depend on onCreate
     * having run that loop.
     */
    var siCharge: Double = 0.0
    var royalty: Double = 0.0
    var dmf: Double = 0.0
    var stockMgmt: Double = 0.0
    /**
     * Equals quantity times mgmtCharge once onCreate has computed it; with quantity 10 and
     * mgmtCharge 100 it is 1000.
     */
    var totalMgmtCharge: Double = 0.0
    /**
     * Equals siCharge plus siTax, so the popup shows the SI charge and its tax as one figure.
     */
    var totalsiCharge: Double = 0.0
    /**
     * The unrounded sum of every head. The screen and the payload show it rounded with roundToInt,
     * and the SI_ROFF row carries the difference.
     */
    var totalAmount: Double = 0.0
    var mgmtCharge: Double = 0.0
    var siTax: Double = 0.0
    var mineralRate: Double = 0.0
    /**
     * Shared scratch value that each variable head overwrites, so after the loop it holds only the
     * last variable head's multiplier.
     */
    var multiplier: Double = 0.0
    /**
     * Base for a variable "Calculation Amount" head: mineralRate times quantity, before that
     * head's multiplier is applied.
     */
    var royalityAmount: Double = 0.0
    /**
     * Read from KEY_USER_ID with default 0; it becomes createdBy and modifiedBy in the booking
     * payload and the customer id of the gateway order.
     */
    private var customer_id: Int = 0
    /**
     * Read from KEY_CONSUMER_ID with default 0 and posted as consumerId with the booking.
     */
    private var consumerId: Int? = null
    /**
     * Parsed from the "QUANTITY" string extra. It becomes null when the extra is absent, and then
     * the quantity!! uses in onCreate throw.
     */
    var quantity: Double? = 0.0
    var actualDistance: String = ""
    /**
     * Written only in onBookingRegistered, with either the registration's responseData or the cart
     * booking's demandNoteNumber; setToknGenerationObserver and setPaymentDetailsObserver both
     * convert it to Int.
     */
    var paymentRequestId: String = ""
    // The cart's booking ("BookingId"): Yes pays it instead of registering a new one.
    var cartBookingId: String? = null

    /**
     * Taken from the project's categoryId. The value 2 hides the payment info, skips the form
     * checks in confirmOrder, and ends at a success dialog with no payment.
     */
    var projectTypeId: Int = 0

    /**
     * Both view models are assigned in setUpViewModel, which onCreate calls before wiring the
     * confirm button.
     */
    private lateinit var bookSandViewModel: BookSandViewModel
    private lateinit var bookSandAccountViewModel: BookSandAccountViewModel
    /**
     * One shared dialog: each observer shows it on LOADING and dismisses it on SUCCESS or ERROR.
     */
    lateinit var progressDialog: Dialog

    // Payment Gateway
    var order_id: String = ""
    /**
     * This credential field and its siblings are copied from the token response in
     * setToknGenerationObserver, and initiatePayment reads them, so a payment may start only after
     * that copy.
     */
    var request_hash: String = ""
    var access_code: String = ""
    var merhant_id: String = ""
    var redirectUrl: String = ""
    var cancelUrl: String = ""
    var avenueUrl: String = ""
    /**
     * Amount string sent to the gateway. It comes from the token response, not from the locally
     * computed totalAmount.
     */
    var amount: String = ""
    var billing_address: String = ""
    var billing_city: String = ""
    var billing_state: String = ""
    var billing_zipCode: String = ""
    /**
     * initiatePayment sets this back to "India" before building each order.
     */
    var billing_country: String = "India"
    /**
     * Starts from KEY_MOBILE, is re-read from the disabled mobile box in confirmOrder, and is
     * finally replaced by the token response's mobileNo.
     */
    var billing_Mobile: String = ""
    /**
     * Loaded from KEY_ADDRESS; the token response's address fills it only when it is still empty.
     */
    var billingAddress: String = ""
    var billing_name: String = ""
    /**
     * Loaded from KEY_EMAIL. The Yes button saves the edited email back under the same key, so the
     * next booking starts from it.
     */
    var billingEmail: String = ""

    /**
     * Mineral-service client, used for registering bookings, fetching payment details and looking
     * up cart bookings.
     */
    private val retrofitServiceAwsMineral: RetrofitService =
        RetrofitService.getInstanceAwsMineral()
    /**
     * Accounting-service client; only the token-generation view model uses it.
     */
    private val retrofitServiceAccount: RetrofitService =
        RetrofitService.getInstanceAwsAccounting()

    /**
     * Created in onCreate before the preference reads that dereference it with !!.
     */
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null

    /**
     * Builds the Directions request with origin and destination passed as "latitude,longitude"
     * pairs and returns whatever Constants.url makes of that string.
     */
    private fun getDirectionsUrl(origin: String, destination: String, apiKey: String): String {
        return com.talnono.consumer.utils.Constants.url("https://maps.googleapis.com/maps/api/directions/json?origin=$origin&destination=$destination&key=$apiKey")
    }

    /**
     * Suspends while the directions request runs on Dispatchers.IO, so the caller's main-thread
     * coroutine is not blocked; onCreate expects the returned text to end in " km".
     */
    private suspend fun getDistanceFromGoogle(
        origin: String,
        destination: String,
        apiKey: String
    ): String {
        // A new OkHttpClient and request are built on every call; only the overload that takes the
        // client and request runs inside the IO context.
        val url = getDirectionsUrl(origin, destination, apiKey)
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()

        return withContext(Dispatchers.IO) {
            getDistanceFromGoogle(client, request)
        }
    }

    /**
     * Packs the current credential, billing and merchant fields into an AvenueOrder and hands it
     * to AvenuesApplication.startTransaction; the order values come from
     * setToknGenerationObserver, which calls this only after copying them.
     */
    private fun initiatePayment() {

        if (billing_address.equals("")) {
            billing_address = "test address"
        }
        if (billing_city.equals("")) {
            billing_city = "Mumbai"
        }
        if (billing_state.equals("")) {
            billing_state = "Maharashtra"
        }
        if (billing_zipCode.equals("")) {
            billing_zipCode = "400079"
        }
        billing_country = "India"
        // order_id is the gateway order id from the token response; merchant param 1 repeats it
        // under a "Booking Id" label.
        val orderId = order_id
        val currency = "INR"
        val billingName = billing_name
        val mobileNumber = billing_Mobile
        val billingEmail = this.billingEmail

        // Create AvenueOrder object
        val order = AvenueOrder()
        order.setOrderId(orderId)
        order.setRequestHash(request_hash)
        order.setAccessCode(access_code)
        order.setMerchantId(merhant_id)
        order.setCurrency(currency)
        // The charged amount is the server's string, so a mismatch with the on-screen total is
        // settled by the accounting service, not here.
        order.setAmount(amount)
        // The numeric user id from preferences, sent as a string; it is 0 when KEY_USER_ID is
        // missing.
        order.setCustomerId(customer_id.toString())
        order.setPaymentType("all")
        order.setMerchantLogo(R.drawable.app_launcher.toString())
        order.setCancelUrl(cancelUrl)
        order.setRedirectUrl(redirectUrl)
        order.setMobileNo(billing_Mobile)
        order.setPaymentEnviroment("app_live")

        // Set billing details
        order.setBillingName(billingName)
        order.setBillingAddress(billing_address)
        order.setBillingCountry(billing_country)
        order.setBillingState(billing_state)
        order.setBillingCity(billing_city)
        order.setBillingZip(billing_zipCode)
        order.setBillingTel(mobileNumber)
        order.setBillingEmail(billingEmail)

        // Set theme colors
        order.setColorPrimary(R.color.colorPrimary.toString())
        order.setColorAccent(R.color.colorPrimaryDark.toString())
        order.setColorFont(R.color.textColor.toString())

        // Set delivery details
        order.setDeliveryName(billingName)
        order.setDeliveryAddress(billing_address)
        order.setDeliveryCountry(billing_country)
        order.setDeliveryState(billing_state)
        order.setDeliveryCity(billing_city)
        order.setDeliveryZip(billing_zipCode)
        order.setDeliveryTel(mobileNumber)

        // Set merchant-specific parameters
        order.setMerchant_param1("Booking Id :- $orderId")
        // paymentRequestId links the gateway transaction back to the booking created by
        // setConfirmBookingObserver, or to the cart's booking.
        order.setMerchant_param2(paymentRequestId)
        // Params 3 and 4 are always "0" here; only params 1, 2 and 5 vary or label the source.
        order.setMerchant_param3("0")

        val customNote = "0"
        order.setMerchant_param4(customNote)
        // Marks the transaction as coming from this Android sand-booking screen.
        order.setMerchant_param5("SandBooking-Android")

        // Start transaction
        AvenuesApplication.startTransaction(this, order)
    }

    /**
     * The order of steps matters: extras and preferences are read first, then setUpViewModel runs,
     * then the stockyard fields drive the charge loop, and only after that does the distance
     * lookup start and the confirm button get wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySandBookedDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressDialog = ProgressDialogs.progressDialog(this)
        binding.header.tvToolbarTitle.text = getString(R.string.str_booking_details)
        binding.header.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        mContext = this
        // Both model objects travel as JSON strings under their class names; if the stockyard or
        // project extra is missing, Gson yields null and the later !! throws.
        val dataBundle = intent.extras
        val json = dataBundle?.getString(StockYardDataResponseData::class.java.name)
        val gson = Gson()
        stockyardDetails = gson.fromJson(json, StockYardDataResponseData::class.java)
        val json1 = dataBundle?.getString(UserProjectResponseData::class.java.name)
        val gson1 = Gson()
        userProjectResponseData = gson1.fromJson(json1, UserProjectResponseData::class.java)
        // Present only when the screen was opened for a booking already in the cart; the Yes
        // button then looks that booking up instead of registering a new one.
        cartBookingId = dataBundle?.getString("BookingId")

        // Integer ids use default 0 and strings default to "", so a logged-out state shows up as 0
        // and empty text, not null.
        customer_id = sharedPreferencesUtil!!.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
        consumerId = sharedPreferencesUtil!!.fetchSharedPreferenesInteger("KEY_CONSUMER_ID", 0)
        billing_name =
            sharedPreferencesUtil?.fetchSharedPreferenesString("KEY_NAME", "").toString()
        billing_Mobile =
            sharedPreferencesUtil?.fetchSharedPreferenesString("KEY_MOBILE", "").toString()
        billingAddress =
            sharedPreferencesUtil?.fetchSharedPreferenesString("KEY_ADDRESS", "").toString()
        billingEmail =
            sharedPreferencesUtil?.fetchSharedPreferenesString("KEY_EMAIL", "").toString()

        binding.editEmail.setText(billingEmail)
        binding.editConsumerName.setText(billing_name)
        binding.editMobile.setText(billing_Mobile)
        // The mobile number from preferences is shown but cannot be edited; confirmOrder still
        // re-reads it from the box.
        binding.editMobile.isEnabled = false
        binding.editMobile.isFocusable = false


        val strQuantity = dataBundle?.getString("QUANTITY")
        quantity = strQuantity?.toDouble()

        districtId = stockyardDetails!!.districtId
        projectTypeId = userProjectResponseData!!.categoryId

        // Project type 2 hides the payment info
        if (projectTypeId == 2) {
            binding.paymentinfo.visibility = View.GONE
        } else {
            binding.paymentinfo.visibility = View.VISIBLE
        }
        setUpViewModel()
        binding.imgInformation.setOnClickListener {
            openPopupWindow()
        }

        if (userProjectResponseData != null) {
            binding.tvProjectName.text = userProjectResponseData!!.name
        }

        if (stockyardDetails != null) {
            binding.tvStockyard.text = stockyardDetails!!.plotName
            binding.tvSYLocation.text = stockyardDetails!!.address
            var strType: String? = stockyardDetails!!.type
            if (strType == null) strType = "Sand"
            binding.tvMineral.text = strType
            binding.tvApproxDistance.text =
                stockyardDetails!!.distance.toString() + " " + getString(R.string.str_km)
            binding.tvQuantity.text =
                stockyardDetails!!.availableQuantity.toString() + " " + getString(R.string.str_ton_para)

            // extractionRate is a per-unit management rate that is multiplied by quantity further
            // down; a null rate throws at this !!.
            mgmtCharge = stockyardDetails!!.extractionRate!!
            binding.tvQuantityDetail.text = quantity.toString() + " " + getString(R.string.str_ton_para)

            mineralRate = stockyardDetails!!.mineralRate!!

            districtId.toString()

            // Each head counts only when its districtId matches the stockyard's district, and its
            // depndentOn value picks the amount it sets: "V" computes from multiplier and
            // quantity, "F" takes fixedAmount as a flat sum. A later matching head of the same
            // kind overwrites an earlier one.
            if (stockyardDetails?.headerCalculation != null) {
                for (i in stockyardDetails?.headerCalculation!!) {
                    i.toString()

                    // Royalty, variable case: mineralRate × quantity × multiplier, so 500 × 10 ×
                    // 0.1 gives 500.
                    if (i?.depndentOn.equals("Royalty") && districtId == i?.districtId) {
                        i?.districtId.toString()
                        if (i?.fixed_Variable.equals("V")) {
                            multiplier = i?.multiplier!!.toDouble()
                            royalty = mineralRate * quantity!! * multiplier
                        } else if (i?.fixed_Variable.equals("F")) {
                            royalty = i?.fixedAmount!!
                        }
                    } else if (i?.depndentOn.equals("Calculation Amount") && districtId == i?.districtId) {
                        // DMF, variable case: royalityAmount = mineralRate × quantity, then dmf =
                        // royalityAmount × multiplier, so 500 × 10 = 5000 and × 0.1 gives 500.
                        i?.districtId.toString()
                        if (i?.fixed_Variable.equals("V")) {
                            multiplier = i?.multiplier!!.toDouble()
                            royalityAmount = mineralRate * quantity!!
                            dmf = royalityAmount * multiplier
                        } else if (i?.fixed_Variable.equals("F")) {
                            dmf = i?.fixedAmount!!
                        }
                    } else if (i?.depndentOn.equals("SI_Charges") && districtId == i?.districtId) {
                        // SI tax, variable case: 18 percent of multiplier × quantity, so
                        // multiplier 50 and quantity 10 give 500 × 18 / 100 = 90.
                        i?.districtId.toString()
                        if (i?.fixed_Variable.equals("V")) {
                            multiplier = i?.multiplier!!.toDouble()
                            siTax = (multiplier) * quantity!! * 18 / 100
                        } else if (i?.fixed_Variable.equals("F")) {
                            siTax = i?.fixedAmount!!
                        }
                    } else if (i?.depndentOn.equals("Quantity") && districtId == i?.districtId) {
                        // SI charge, variable case: multiplier × quantity, so 50 × 10 gives 500;
                        // added to the tax above this makes totalsiCharge 590.
                        i?.districtId.toString()
                        if (i?.fixed_Variable.equals("V")) {
                            multiplier = i?.multiplier!!.toDouble()
                            siCharge = multiplier * quantity!!
                        } else if (i?.fixed_Variable.equals("F")) {
                            siCharge = i?.fixedAmount!!
                        }
                    }
                }
            } else {
                // With no header list, every head and mgmtCharge become 0, so totalMgmtCharge
                // below also works out to 0 and the total is 0, which confirmOrder rejects for
                // payable types.
                siCharge = 0.0
                royalty = 0.0
                dmf = 0.0
                stockMgmt = 0.0
                mgmtCharge = 0.0
                totalMgmtCharge = 0.0
            }

            // These run for both branches, after the loop, so they always see the final head
            // values.
            totalsiCharge = siCharge + siTax
            totalMgmtCharge = quantity!! * mgmtCharge

            // Example: totalsiCharge 590, royalty 500, dmf 500, stockMgmt 0 and totalMgmtCharge
            // 1000 give a totalAmount of 2590.0.
            totalAmount = totalsiCharge + royalty + dmf + stockMgmt + totalMgmtCharge
            // roundToInt rounds to the nearest whole rupee, with .5 going up, so 2590.4 shows "₹
            // 2590" and 2590.5 shows "₹ 2591".
            binding.tvTotal.text = "₹ " + +totalAmount.roundToInt()
            // The project is the origin and the stockyard is the destination, each written as
            // "latitude,longitude" from their Double fields.
            val point1 = userProjectResponseData!!.latitude.toString() + "," + userProjectResponseData!!.longitude.toString()
            var point2 = stockyardDetails!!.latitude.toString() + "," + stockyardDetails!!.longitude.toString()

            // Runs in lifecycleScope, so the lookup is cancelled if the activity is destroyed;
            // until it completes, actualDistance stays empty.
            lifecycleScope.launch {

                val distance = getDistanceFromGoogle(point1, point2, "YOUR_GOOGLE_MAPS_API_KEY")
                actualDistance = distance.replace(" km", "").trim()
                println("Distance: $actualDistance")
                binding.tvActualDistance.text =
                    "$actualDistance " + getString(R.string.str_km)
            }
        }

        binding.btnConfirmBook.setOnClickListener {
            confirmOrder()
        }

        // Per-unit rate from the first perbrassRateStockwises entry. An empty list or a null entry
        // throws, the exception is swallowed, and tvRate keeps its layout text.
        try {
            // Example: siCharge 50 + siTax 9 + sand 500 + dmf 50 + extractionRate 100 gives a rate
            // of ₹ 709.
            val sum: Double =
                stockyardDetails!!.perbrassRateStockwises[0]!!.siCharge + stockyardDetails!!.perbrassRateStockwises[0]!!.siTax + (stockyardDetails!!.perbrassRateStockwises[0]!!.sand.toDouble() + stockyardDetails!!.perbrassRateStockwises[0]!!.dmf.toDouble()) + stockyardDetails!!.perbrassRateStockwises[0]!!.extractionRate
            binding.tvRate.text =
                "₹ " + roundOffDecimal(mContext!!, sum)
        } catch (e: Exception) {
        }

        // Spells out the same first-entry rate as labelled parts (sand, DMF, SI charge with tax,
        // management); any failure leaves tvTotalDetails as it was.
        try {
            val str = "₹ " + roundOffDecimal(
                mContext!!, stockyardDetails!!.perbrassRateStockwises[0]!!.sand.toDouble()
            ) + " (" + getString(
                R.string.str_sand_selling_rates
            ) + ")" + "+ ₹ " + roundOffDecimal(
                mContext!!, stockyardDetails!!.perbrassRateStockwises[0]!!.dmf.toDouble()
            ) + " (" + getString(R.string.str_dmf) + ")" + "+ ₹ " + roundOffDecimal(
                mContext!!,
                stockyardDetails!!.perbrassRateStockwises[0]!!.siCharge + stockyardDetails!!.perbrassRateStockwises[0]!!.siTax
            ) + " (" + getString(
                R.string.str_si_charges
            ) + ")" + "+ ₹ " + roundOffDecimal(
                mContext!!,
                stockyardDetails!!.perbrassRateStockwises[0]!!.extractionRate
            ) + " (" + getString(R.string.str_mgmt_charge) + ")"
            binding.tvTotalDetails.text = str
        } catch (e: Exception) {
        }
    }

    /**
     * Fetches the gateway result for paymentRequestId and hands a 200 response to
     * showPaymentDetailsResultOnMain. The toInt call throws if paymentRequestId is empty or not
     * numeric, so this can only run after onBookingRegistered.
     */
    fun setPaymentDetailsObserver() {
        val data: LiveData<Resource<PaymentDetailsWrapper>> =
            bookSandViewModel.getPaymentDetails(paymentRequestId.toInt())
        data.observe(
            this@ActivitySandBookingDetails,
            Observer { paymentDetailsResponseData: Resource<PaymentDetailsWrapper> ->
                when (paymentDetailsResponseData.status) {
                    Status.SUCCESS -> {
                        progressDialog.dismiss()
                        val postScheduleResponse: PaymentDetailsWrapper? =
                            paymentDetailsResponseData.data
                        if (postScheduleResponse != null) {
                            if (postScheduleResponse.statusCode.equals("200")) {
                                var responseData: PaymentDetailsResponseData? =
                                    postScheduleResponse.paymentDetailsResponseData
                                lifecycleScope.launch {
                                    // responseData is dereferenced with !!, so a 200 response
                                    // without paymentDetailsResponseData throws inside this
                                    // coroutine.
                                    showPaymentDetailsResultOnMain(this@ActivitySandBookingDetails, responseData!!)
                                }
                            } else {
                                longSnackBar(
                                    this@ActivitySandBookingDetails,
                                    postScheduleResponse.statusMessage
                                )
                                // Any non-200 answer hides the confirm button, so the booking
                                // cannot be submitted again from this screen.
                                binding.btnConfirmBook.visibility = View.GONE
                            }
                        }
                    }
                    Status.LOADING -> progressDialog.show()
                    Status.ERROR -> {
                        progressDialog.dismiss()
                    }
                }
            })
    }

    /**
     * Shows the per-head breakdown computed in onCreate in a centred, focusable popup; the values
     * are read when the popup opens, not kept up to date.
     */
    private fun openPopupWindow() {
        val inflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = inflater.inflate(R.layout.popup_window, null)
        val popupWindow = PopupWindow(
            customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupWindow.showAtLocation(customView, Gravity.CENTER, 0, 0)
        // If roundOffDecimal throws, the raw Double is shown instead, for example "₹ 500.0"; each
        // head falls back on its own.
        try {
            customView.findViewById<TextView>(R.id.tvRoyalty).text = "₹ " + roundOffDecimal(
                mContext!!,
                royalty
            )
        } catch (e: Exception) {
            customView.findViewById<TextView>(R.id.tvRoyalty).text =
                "₹ $royalty"
        }
        try {
            customView.findViewById<TextView>(R.id.tvDmf).text = "₹ " + roundOffDecimal(mContext!!, dmf)
        } catch (e: Exception) {
            customView.findViewById<TextView>(R.id.tvDmf).text = "₹ $dmf"
        }
        customView.findViewById<TextView>(R.id.tvStockMgtCharge).text = "₹ $stockMgmt"
        try {
            customView.findViewById<TextView>(R.id.tvSicharges).text =
                "₹ " + roundOffDecimal(
                    mContext!!,
                    totalsiCharge
                )
        } catch (e: Exception) {
            customView.findViewById<TextView>(R.id.tvSicharges).text =
                "₹ $totalsiCharge"
        }
        try {
            customView.findViewById<TextView>(R.id.tvMgmtCharges).text =
                "₹ " + roundOffDecimal(
                    mContext!!,
                    totalMgmtCharge
                )
        } catch (e: Exception) {
            customView.findViewById<TextView>(R.id.tvMgmtCharges).text =
                "₹ $totalMgmtCharge"
        }
        // Any touch on the popup's content closes it, and returning true consumes the event.
        customView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                popupWindow.dismiss()
                return true
            }
        })
    }

    /**
     * Re-reads the form, checks the distance, then validates the form for payable types; only
     * after an internet check does it open the Yes/No payment dialog. The outer catch only prints
     * the stack trace, so an unexpected exception leaves the screen unchanged.
     */
    private fun confirmOrder() {
        try {
            // The edit boxes override the preference values here, so what the user typed is what
            // the booking and the gateway receive.
            billing_Mobile = binding.editMobile.text.toString()
            billingEmail = binding.editEmail.text.toString()
            billing_name = binding.editConsumerName.text.toString()
            try {
                // The distance must parse and be above 0; an empty value, which means the lookup
                // has not finished, fails the parse and takes the catch path with the same message
                // and finish().
                if (actualDistance.toDouble() <= 0.0) {
                    val message = getString(R.string.str_actual_distance_not_available)
                    shortSnackBar(this@ActivitySandBookingDetails, message)
                    finish()
                }
            } catch (ex: Exception) {
                val message = getString(R.string.str_actual_distance_not_available)
                shortSnackBar(this@ActivitySandBookingDetails, message)
                finish()
            }
            // The form checks apply only to payable project types; type 2 goes straight to the
            // dialog.
            if (projectTypeId != 2) {
                if (billing_name.trim().isEmpty()) {
                    val message = getString(R.string.str_plz_consumer_name)
                    shortSnackBar(this@ActivitySandBookingDetails, message)
                    return
                } else if (billing_Mobile.trim().isEmpty()) {
                    val message = getString(R.string.str_plz_eneter_mobile)
                    shortSnackBar(this@ActivitySandBookingDetails, message)
                    return
                } else if (billing_Mobile.trim().length > 10) {
                    val message = getString(R.string.str_plz_eneter_valid_mobile)
                    shortSnackBar(this@ActivitySandBookingDetails, message)
                    return
                } else if (billingEmail.isEmpty() || billingEmail.startsWith(".")) {
                    val message = getString(R.string.str_enter_valid_email)
                    shortSnackBar(this@ActivitySandBookingDetails, message)
                    return
                } else if (!Patterns.EMAIL_ADDRESS.matcher(billingEmail)
                        .matches()
                ) {
                    val message = getString(R.string.str_enter_valid_email)
                    shortSnackBar(this@ActivitySandBookingDetails, message)
                    return
                } else if (totalAmount <= 0.0) {
                    val message = getString(R.string.str_plz_check_amount)
                    shortSnackBar(this@ActivitySandBookingDetails, message)
                    return
                }
            }

            if (isInternetAvailable(this@ActivitySandBookingDetails)) {

                val dialog = Dialog(this@ActivitySandBookingDetails)
                dialog.setContentView(R.layout.dialog_alert_payment)
                Objects.requireNonNull(dialog.window)!!
                    .setLayout(MATCH_PARENT, WRAP_CONTENT)
                dialog.setCancelable(false)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                Objects.requireNonNull(dialog.window)!!.attributes.windowAnimations =
                    R.style.animation
                window.setLayout(MATCH_PARENT, MATCH_PARENT)

                val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
                val btnNo = dialog.findViewById<TextView>(R.id.btnNo)
                val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel)
                val tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)
                // Both messages include the road distance; type 2 asks to book the order, the
                // other types ask to make the payment.
                if (projectTypeId == 2) {
                    tvDescription.text =
                        getString(R.string.str_do_you_want_to_make_payment_distance) + " " + actualDistance + " " + getString(
                            R.string.str_km
                        ) + " " + getString(R.string.str_do_you_want_to_book_order)
                } else {
                    tvDescription.text =
                        getString(R.string.str_do_you_want_to_make_payment_distance) + " " + actualDistance + " " + getString(
                            R.string.str_km
                        ) + " " + getString(R.string.str_do_you_want_to_make_payment)
                }

                // The dialog closes before any request is made; the edited email is saved so later
                // screens prefill it.
                btnYes.setOnClickListener {
                    dialog.dismiss()
                    sharedPreferencesUtil?.saveSharedPreferencesString("KEY_EMAIL", binding.editEmail.text.toString())
                    // A cart booking skips registration and goes straight to the lookup; otherwise
                    // a new booking is registered with isConfirm true.
                    if (cartBookingId != null) {
                        setCartBookingObserver(cartBookingId!!)
                    } else {
                        setConfirmBookingObserver(
                            userProjectResponseData,
                            stockyardDetails!!,
                            true
                        )
                    }
                }
                // No and the cancel icon only dismiss the dialog; nothing has been sent at that
                // point.
                btnNo.setOnClickListener { handleDialogDismiss(dialog, it) }

                imgCancel.setOnClickListener { handleDialogCancel(dialog, it) }
                dialog.show()
            } else {
                val message = getString(R.string.snackbar_internet_connection)
                shortSnackBar(this@ActivitySandBookingDetails, message)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds the booking JSON from the fields computed in onCreate, posts it through
     * bookSandViewModel, and passes a 200 response's id to onBookingRegistered; it needs
     * onCreate's totals and a parsable actualDistance.
     */
    private fun setConfirmBookingObserver(
        userProjectResponseData: UserProjectResponseData?,
        stockyardDetails: StockYardDataResponseData,
        isConfirm: Boolean
    ) {
        progressDialog.show()
        // amount holds the SI_ROFF rounding figure; remark stays empty for every demand row.
        var amount = 0.0
        var remark = ""
        val jsonObjectLedget = JsonObject()
        jsonObjectLedget.addProperty("id", 0)
        // id 0 and an empty bookingId describe a new booking, not an update to an existing one.
        jsonObjectLedget.addProperty("bookingId", "")
        jsonObjectLedget.addProperty("plotId", stockyardDetails?.id)
        // otherCharges carries totalMgmtCharge, the quantity-scaled management charge.
        jsonObjectLedget.addProperty("otherCharges", totalMgmtCharge)
        jsonObjectLedget.addProperty("materialId", stockyardDetails?.materialId)
        jsonObjectLedget.addProperty("quantity", quantity)
        jsonObjectLedget.addProperty("isDeleted", false)
        jsonObjectLedget.addProperty("createdBy", customer_id)
        // The timestamps come from dateTime_HH_MM_SS, converted from the dd-MM-yyyy HH:mm:ss
        // pattern to the yyyy-MM-dd'T'HH:mm:ss pattern.
        jsonObjectLedget.addProperty(
            "createdDate",
            formatDate(
                dateTime_HH_MM_SS, "dd-MM-yyyy HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        )
        jsonObjectLedget.addProperty("modifiedBy", customer_id)
        jsonObjectLedget.addProperty("consumerId", consumerId)
        jsonObjectLedget.addProperty(
            "modifiedDate",
            formatDate(
                dateTime_HH_MM_SS, "dd-MM-yyyy HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        )
        jsonObjectLedget.addProperty("counter", 0)
        jsonObjectLedget.addProperty("rate", stockyardDetails?.mineralRate)
        // The payload carries the rounded total, the same figure shown on screen.
        jsonObjectLedget.addProperty("totalAmount", totalAmount.roundToInt())
        jsonObjectLedget.addProperty("status", "")
        // Every call in this class passes true.
        jsonObjectLedget.addProperty("isConfirm", isConfirm)
        val jsonArraydem = JsonArray()
        // The demand rows mirror the charge loop in onCreate: district-matching heads get the
        // amount computed for their depndentOn, and a head with an unrecognised depndentOn gets no
        // amount property.
        if (stockyardDetails?.headerCalculation != null) {
            for (i in stockyardDetails?.headerCalculation!!) {

                if (i?.districtId == districtId) {
                    i?.districtId.toString()

                    val jsondetailsOne = JsonObject()
                    jsondetailsOne.addProperty("id", i?.id)
                    jsondetailsOne.addProperty("ledgerId", i?.ledgerId)
                    jsondetailsOne.addProperty("ledgerName", i?.ledgerName.toString())
                    jsondetailsOne.addProperty("underGroup", i?.underGroup)
                    jsondetailsOne.addProperty("party_Bank_Tax_Company_ID", i?.partyBankTaxCompanyID)
                    jsondetailsOne.addProperty("isMandatory", i?.isMandatory)
                    jsondetailsOne.addProperty("isEditable", i?.isEditable)
                    jsondetailsOne.addProperty("isPartialPay", i?.isPartialPay)
                    jsondetailsOne.addProperty("accNo", i?.accNo)
                    jsondetailsOne.addProperty("depndentOn", i?.depndentOn)
                    // Every district row carries the road distance, so this parse needs the check
                    // in confirmOrder to have passed.
                    jsondetailsOne.addProperty("actualDistance", actualDistance.toDouble())

                    if (i?.depndentOn.equals("Royalty")) {
                        jsondetailsOne.addProperty("amount", royalty)
                    } else if (i?.depndentOn.equals("Calculation Amount")) {
                        jsondetailsOne.addProperty("amount", dmf)
                    } else if (i?.depndentOn.equals("SI_Charges")) {
                        jsondetailsOne.addProperty("amount", siTax)
                    } else if (i?.depndentOn.equals("Quantity")) {
                        jsondetailsOne.addProperty("amount", siCharge)
                    } else if (i?.depndentOn.isNullOrEmpty()) {
                        if (i?.ledgerName.equals("SI_ROFF")) {
                            // SI_ROFF carries the rounding difference, so the rows add up to the
                            // rounded total: 2590 − 2590.4 gives −0.4.
                            amount = totalAmount.roundToInt() - (totalsiCharge + royalty + dmf + stockMgmt + totalMgmtCharge)
                            jsondetailsOne.addProperty("amount", amount)
                        }
                    }
                    jsondetailsOne.addProperty("remark", remark)
                    jsondetailsOne.addProperty("isRemoved", false)
                    jsonArraydem.add(jsondetailsOne)
                } else if (i?.districtId == 0) {
                    if (i?.depndentOn.isNullOrEmpty()) {
                        if (i?.ledgerName.equals("SI_ROFF")) {
                            amount = totalAmount.roundToInt() - (totalsiCharge + royalty + dmf + stockMgmt + totalMgmtCharge)
                            val jsondetailsOne = JsonObject()
                            jsondetailsOne.addProperty("id", i?.id)
                            jsondetailsOne.addProperty("ledgerId", i?.ledgerId)
                            jsondetailsOne.addProperty("ledgerName", i?.ledgerName.toString())
                            jsondetailsOne.addProperty("underGroup", i?.underGroup)
                            jsondetailsOne.addProperty("party_Bank_Tax_Company_ID", i?.partyBankTaxCompanyID)
                            jsondetailsOne.addProperty("isMandatory", i?.isMandatory)
                            jsondetailsOne.addProperty("isEditable", i?.isEditable)
                            jsondetailsOne.addProperty("isPartialPay", i?.isPartialPay)
                            jsondetailsOne.addProperty("accNo", i?.accNo)
                            jsondetailsOne.addProperty("depndentOn", i?.depndentOn)
                            jsondetailsOne.addProperty("amount", amount)
                            jsonArraydem.add(jsondetailsOne)
                        }
                    }
                }
            }
            // The same JsonArray is attached under both keys, so both lists serialise with
            // identical rows.
            jsonObjectLedget.add("demandHeadCalcs", jsonArraydem)
            jsonObjectLedget.add("demandHeadActualCalcs", jsonArraydem)
        }else{
            // Gson stores a null element as JSON null, so both keys are still present when there
            // are no header calculations.
            jsonObjectLedget.add("demandHeadCalcs", null)
            jsonObjectLedget.add("demandHeadActualCalcs", null)
        }
        // A single destination: the project's id, coordinates and address; the !! on the project
        // throws if it was not parsed.
        val jsonArrayBookingOrderDestinations = JsonArray()
        val jsonObjectBookingOrderDestinations = JsonObject()
        jsonObjectBookingOrderDestinations.addProperty("id", 0)
        jsonObjectBookingOrderDestinations.addProperty("bookingOrderId", 0)
        jsonObjectBookingOrderDestinations.addProperty("projectId", userProjectResponseData!!.id)
        jsonObjectBookingOrderDestinations.addProperty("latitude", userProjectResponseData?.latitude)
        jsonObjectBookingOrderDestinations.addProperty("longitude", userProjectResponseData?.longitude)
        jsonObjectBookingOrderDestinations.addProperty("destination", userProjectResponseData?.projectAddress)
        jsonObjectBookingOrderDestinations.addProperty("isDeleted", false)
        jsonObjectBookingOrderDestinations.addProperty("createdBy", customer_id)
        jsonObjectBookingOrderDestinations.addProperty(
            "createdDate",
            formatDate(
                dateTime_HH_MM_SS, "dd-MM-yyyy HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        )
        jsonObjectBookingOrderDestinations.addProperty("modifiedBy", customer_id)
        jsonObjectBookingOrderDestinations.addProperty(
            "modifiedDate",
            formatDate(
                dateTime_HH_MM_SS, "dd-MM-yyyy HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss"
            )
        )
        jsonArrayBookingOrderDestinations.add(jsonObjectBookingOrderDestinations)
        jsonObjectLedget.add("bookingOrderDestinations", jsonArrayBookingOrderDestinations)
        val jsonString = jsonObjectLedget.toString()
        val data: LiveData<Resource<BasicWrapper>> =
            bookSandViewModel.postConfirmBooking(jsonObjectLedget)
        data.observe(this@ActivitySandBookingDetails, Observer { resource ->
            val postScheduleResponse = resource.data
            when (resource.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    if (postScheduleResponse != null) {
                        // On 200, responseData is turned into the request id that the token call
                        // and the payment-details call later parse as Int.
                        if (postScheduleResponse.statusCode.equals("200")) {
                            onBookingRegistered(postScheduleResponse.responseData.toString())
                        } else if (postScheduleResponse.statusCode.equals("409")) {
                            shortSnackBar(
                                this@ActivitySandBookingDetails,
                                postScheduleResponse.statusMessage
                            )
                            binding.btnConfirmBook.visibility = View.GONE
                            val message = postScheduleResponse.statusMessage.toString()
                        } else {
                            longSnackBar(this@ActivitySandBookingDetails, postScheduleResponse.statusMessage)
                            binding.btnConfirmBook.visibility = View.GONE
                            val message = postScheduleResponse.statusMessage.toString()
                        }
                    }
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                // A transport error also hides the button and shows a generic message.
                Status.ERROR -> {
                    progressDialog.dismiss()
                    binding.btnConfirmBook.visibility = View.GONE
                    val message = resource.toString()
                    shortSnackBar(this@ActivitySandBookingDetails, getString(R.string.str_something_went_wrong))
                }
            }
        })
    }

    /**
     * Joins the new-booking and cart paths: it stores the request id, hides the confirm button,
     * and either finishes with a success dialog for type 2 or asks for gateway credentials.
     */
    private fun onBookingRegistered(requestId: String) {
        paymentRequestId = requestId
        binding.btnConfirmBook.visibility = View.GONE
        if (projectTypeId == 2) {
            val message =
                getString(R.string.str_order_booked_success)
            // Mode 0 with no payment data shows only the description and the spinning ring.
            successDialog(null, message, 0)
        } else {
            setToknGenerationObserver(paymentRequestId)
        }
    }

    /**
     * A booking the cart already holds: looked up (GetbyBookingId) and paid by its demand note,
     * as after a successful registration; nothing is registered again.
     */
    private fun setCartBookingObserver(bookingId: String) {
        ViewModelProvider(
            this,
            BookingDetailsFactory(BookingDetailsRepository(retrofitServiceAwsMineral))
        )[BookingDetailsViewModel::class.java].getBookingDetails(bookingId).observe(this) { resource ->
            when (resource.status) {
                Status.LOADING -> progressDialog.show()
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    val booking = resource.data
                    // For a cart booking, the demand note number stands in for the registration
                    // id; a null body or a non-200 code shows the server message, or a generic
                    // message if there is none.
                    if (booking?.statusCode == "200") {
                        onBookingRegistered(booking.responseData.demandNoteNumber.toString())
                    } else {
                        shortSnackBar(this, booking?.statusMessage ?: getString(R.string.str_something_went_wrong))
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    shortSnackBar(this, getString(R.string.str_something_went_wrong))
                }
            }
        }
    }

    /**
     * Asks the accounting service for gateway credentials for a request id. On 200 it copies them
     * into the payment fields and immediately calls initiatePayment, so a payment starts only
     * after this response.
     */
    private fun setToknGenerationObserver(requestId: String?) {
        progressDialog.show()
        val jsonObject = JsonObject()
        // A non-numeric id makes toInt throw here; a null id is sent as JSON null.
        jsonObject.addProperty("requestId", requestId?.toInt())
        val data: LiveData<Resource<PaymentCredWrapper>> =
            bookSandAccountViewModel.postGenerateTokenBooking(jsonObject)
        data.observe(this@ActivitySandBookingDetails, Observer { resource ->
            val postScheduleResponse = resource.data
            when (resource.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    if (postScheduleResponse != null) {
                        // Every credential field is replaced from this response before
                        // initiatePayment reads them, including the amount and the mobile number.
                        if (postScheduleResponse.statusCode.equals("200")) {
                            val responseData = postScheduleResponse.responseData
                            access_code = responseData.accessCode
                            request_hash = responseData.requestHash
                            merhant_id = responseData.merchantId
                            order_id = responseData.orderid
                            redirectUrl = responseData.redirect_url
                            cancelUrl = responseData.cancel_url
                            avenueUrl = responseData.ccavenue_url
                            amount = responseData.amount
                            val address = responseData.address
                            val city = responseData.city
                            billing_Mobile = responseData.mobileNo
                            try {
                                // Server address and city are used only when nothing is stored
                                // locally, so saved values take precedence.
                                if (billingAddress.equals("")) {
                                    billingAddress = address
                                }
                            } catch (ex: java.lang.Exception) {
                                billingAddress = address
                            }
                            try {
                                if (billing_city.equals("")) {
                                    billing_city = city
                                }
                            } catch (ex: java.lang.Exception) {
                                billing_city = city
                            }
                            initiatePayment()
                        } else if (postScheduleResponse.statusCode.equals("409")) {
                            shortSnackBar(
                                this@ActivitySandBookingDetails,
                                postScheduleResponse.statusMessage
                            )
                            binding.btnConfirmBook.visibility = View.GONE
                        } else {
                            shortSnackBar(
                                this@ActivitySandBookingDetails,
                                postScheduleResponse.statusMessage
                            )
                            binding.btnConfirmBook.visibility = View.GONE
                        }
                    }
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    val message = getString(R.string.str_something_went_wrong)
                    shortSnackBar(this@ActivitySandBookingDetails, message)
                }
            }
        })
    }

    /**
     * The two view models use different services: bookings and payment details go through the
     * mineral client, token generation through the accounting client.
     */
    private fun setUpViewModel() {
        bookSandViewModel = ViewModelProvider(
            this,
            BookSandFactory(
                repository = BookSandRepository(retrofitServiceAwsMineral)
            )
        ).get(BookSandViewModel::class.java)

        bookSandAccountViewModel = ViewModelProvider(
            this,
            BookSandAccountFactory(
                repository = BookSandAccountRepository(retrofitServiceAccount)
            )
        ).get(BookSandAccountViewModel::class.java)
    }

    /**
     * Shows the final result dialog; i picks its look: 0 is booked with no payment rows, 1 is paid
     * with all four rows, 2 is pending with two rows and the label, 3 is cancelled, and any other
     * value looks pending with no rows. Only modes 0 and 1 start the rotating ring.
     */
    fun successDialog(dataobject: PaymentDetailsResponseData?, msg: String, i: Int) {
        val dialog_payment = Dialog(this)
        dialog_payment.setContentView(R.layout.dialog_payument)
        Objects.requireNonNull(dialog_payment.window)!!
            .setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog_payment.setCancelable(false)
        dialog_payment.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog_payment.setCancelable(false)
        Objects.requireNonNull(dialog_payment.window)!!
            .attributes.windowAnimations = R.style.animation
        val txtAmount = dialog_payment.findViewById<TextView>(R.id.txtPaymentAmount)
        val btnYes = dialog_payment.findViewById<TextView>(R.id.btnYes)
        val txtDate = dialog_payment.findViewById<TextView>(R.id.txtPaymentDate)
        val txtUtr = dialog_payment.findViewById<TextView>(R.id.txtUTR)
        val txtBookingId = dialog_payment.findViewById<TextView>(R.id.txtBookingId)
        val tvDescription = dialog_payment.findViewById<TextView>(R.id.tvDescription)
        val imgTicker = dialog_payment.findViewById<ImageView>(R.id.ticker)
        val imgTick = dialog_payment.findViewById<ImageView>(R.id.tick)
        val txtLable = dialog_payment.findViewById<TextView>(R.id.txtLable)
        val lnr0 = dialog_payment.findViewById<LinearLayout>(R.id.lnr0)
        val lnr1 = dialog_payment.findViewById<LinearLayout>(R.id.lnr1)
        val lnr2 = dialog_payment.findViewById<LinearLayout>(R.id.lnr2)
        val lnr3 = dialog_payment.findViewById<LinearLayout>(R.id.lnr3)

        // Create a rotation animation
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // A linear, endless rotation about the image centre, one full turn every 3000 ms.
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.duration = 3000

        when (i) {
            0 -> {
                lnr0.visibility = View.GONE
                lnr1.visibility = View.GONE
                lnr2.visibility = View.GONE
                lnr3.visibility = View.GONE
                imgTicker.setImageResource(R.drawable.vtr_back)
                imgTick.setImageResource(R.drawable.vtr_front)
                imgTicker.startAnimation(rotateAnimation)
                txtLable.visibility = View.GONE
            }
            1 -> {

                imgTicker.startAnimation(rotateAnimation)
                txtLable.visibility = View.GONE
                lnr0.visibility = View.VISIBLE
                lnr1.visibility = View.VISIBLE
                lnr2.visibility = View.VISIBLE
                lnr3.visibility = View.VISIBLE
                imgTicker.setImageResource(R.drawable.vtr_back)
                imgTick.setImageResource(R.drawable.vtr_front)
            }
            2 -> {
                lnr0.visibility = View.VISIBLE
                lnr1.visibility = View.VISIBLE
                lnr2.visibility = View.GONE
                lnr3.visibility = View.GONE
                txtLable.visibility = View.VISIBLE
                imgTicker.setImageResource(R.drawable.vtr_back_yellow)
                imgTick.setImageResource(R.drawable.vtr_pending_front)
            }

            3 -> {
                lnr0.visibility = View.GONE
                lnr1.visibility = View.GONE
                lnr2.visibility = View.GONE
                lnr3.visibility = View.GONE
                txtLable.visibility = View.GONE
                imgTicker.setImageResource(R.drawable.vtr_back_cancel)
                imgTick.setImageResource(R.drawable.vtr_cancel_front)
            }
            else -> {
                lnr0.visibility = View.GONE
                lnr1.visibility = View.GONE
                lnr2.visibility = View.GONE
                lnr3.visibility = View.GONE
                txtLable.visibility = View.VISIBLE
                imgTicker.setImageResource(R.drawable.vtr_back_yellow)
                imgTick.setImageResource(R.drawable.vtr_pending_front)
            }
        }
        tvDescription.text = msg
        // A null dataobject makes these rows read ": null"; mode 0 passes null but hides the rows
        // that would show them.
        txtBookingId.text = ": " + dataobject?.orderId
        // The date is converted from the yyyy-MM-dd'T'HH:mm:ss pattern to the dd-MM-yyyy hh:mm a
        // pattern; if parsing fails, the raw value is shown.
        try {
            txtDate.text = ": " + formatDate(
                dataobject?.createdDate.toString(),
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd-MM-yyyy hh:mm a"
            )
        } catch (ex: Exception) {
            txtDate.text = ": " + dataobject?.createdDate
        }
        txtUtr.text = ": " + dataobject?.trackingId
        txtAmount.text = ": ₹" + dataobject?.amount

        btnYes.setOnClickListener {
            dialog_payment.dismiss()
            val intent = Intent(
                this@ActivitySandBookingDetails,
                ActivityDashboard::class.java
            )
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the dashboard cannot
            // return to this booking.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

        dialog_payment.show()
    }

    /**
     * Inserts line breaks at fixed character counts, estimating the width of one character as 0.6
     * × textSize. It needs the view to be laid out so that elementsPerLine is at least 1, because
     * i advances by that amount.
     */
    fun wrapText(textView: TextView) {
        // Estimate the width of one character from the text size
        val textSize = textView.textSize
        // 150 × textSize / 250 = 0.6 × textSize, so a 40 px text size gives 24 px per character.
        val scale = textSize / 250
        val scaledTextSize = 150 * scale
        val characterWidth = scaledTextSize
        val text = textView.text
        val textLength = text.length
        //Find how many characters we can display in a line of TextView
        val elementsPerLine =
            (textView.width.toFloat() / characterWidth).toInt()
        // With width 480 and 24 px per character, a line holds 20 characters, and 45 characters
        // give totalLines = 2.
        val totalLines = (textLength / elementsPerLine.toFloat()).toInt()
        //Insert "\n" in the StringBuilder
        val stringBuilder = StringBuilder(textLength + totalLines)
        var i = 0
        var numberOfLines = 0
        // Traced for 45 characters at 20 per line: chunks 0–20 and 20–40 each get "\n", and the
        // final chunk 40–45 gets none, because numberOfLines 2 is not below 2.
        while (i < textLength) {
            val end = min(textLength, i + elementsPerLine)
            stringBuilder.append(text.subSequence(i, end))
            if (numberOfLines++ < totalLines) stringBuilder.append("\n")
            i += elementsPerLine
        }
        textView.text = stringBuilder.toString()
    }

    /**
     * The bundle is not read; showTransactionResponse runs on the main thread to show the outcome.
     */
    override fun onTransactionResponse(bundle: Bundle?) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                showTransactionResponse(this@ActivitySandBookingDetails)
            }
        }
    }

    /**
     * Passes the SDK's cancel message on to showCancelledPayment on the main thread.
     */
    override fun onCancelTransaction(message: String?) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                showCancelledPayment(this@ActivitySandBookingDetails, message)
            }
        }
    }

    /**
     * lifecycleScope dispatches on the main thread, so the nested launch also runs
     * showErrorPaymentOnMain there.
     */
    override fun onErrorOccurred(message: String?) {
        lifecycleScope.launch {
            lifecycleScope.launch {
                showErrorPaymentOnMain(this@ActivitySandBookingDetails, message)
            }
        }
    }

    // The payment alert's No and cancel icon (also BookingsNavClickListener, kinds 11 and 12).
    companion object {
        /**
         * Both handlers ignore the view argument and only dismiss the dialog they are given.
         */
        @JvmStatic
        fun handleDialogDismiss(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun handleDialogCancel(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }
    }
}
