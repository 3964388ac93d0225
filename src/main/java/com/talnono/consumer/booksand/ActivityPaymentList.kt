/*
 * Shows the signed-in user's payment history in a vertical list, and lets a row's edit action
 * re-check that order's payment status. onCreate inflates the layout, builds the adapter over the
 * activity's own list, creates the view model and wires the row clicks. onResume then loads the
 * history through the view model's observable result each time the screen comes to the front. The
 * adapter and every loader share one list instance, so loaders change it in place and notify the
 * adapter. Each request's loading, success and error states show and dismiss one shared progress
 * dialog.
 */
package com.talnono.consumer.booksand

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnono.consumer.R
import com.talnono.consumer.adapter.PaymentHistoryAdapter
import com.talnono.consumer.databinding.ActivityPaymentHistoryBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.HistoryResponseData1
import com.talnono.consumer.model.PaymentHistWrapper
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.PaymentHistoryFactory
import com.talnono.repository.PaymentHistoryRepository
import com.talnono.resources.Status
import com.talnono.retrofit.ApiClient
import com.talnono.retrofit.ApiInterface
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.PaymentHistoryViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityPaymentList : AppCompatActivity() {
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null

    private lateinit var binding: ActivityPaymentHistoryBinding

    lateinit var paymentHistoryAdapter : PaymentHistoryAdapter
    private lateinit var paymentHistoryViewModel : PaymentHistoryViewModel
    lateinit var progressDialog: Dialog
    /**
     * Set once in fieldInitialization; it is 0 when no user id is stored.
     */
    var userId: Int? = null
    /**
     * Built when the activity is constructed and handed to the repository in setUpViewModel.
     */
    private val retrofitServiceAwsAccount: RetrofitService =
        RetrofitService.getInstanceAwsAccounting()
    /**
     * setupUI gives the adapter this instance, and every loader clears or appends to it in place
     * before notifying the adapter.
     */
    private val paymentHistoryList = ArrayList<HistoryResponseData1>()


    private fun fieldInitialization() {
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        userId =
            sharedPreferencesUtil?.fetchSharedPreferenesInteger(
                "KEY_USER_ID", 0)
    }

    /**
     * A null order_id reaches the view model as the text "null", because calling toString on a
     * nullable String does not throw.
     */
    private fun getStatusObserver(order_id : String?){

        // Each call registers a new observer tied to this activity's lifecycle.
        paymentHistoryViewModel.getPaymentStatusDetails(order_id.toString()).observe(this){
            when(it.status){
                Status.SUCCESS->{
                    progressDialog.dismiss()
                    it.data?.let { users ->
                        if(users.statusCode == "200"){
                            // A successful status check reloads the whole history so the row for
                            // this order reflects its new state; the reload clears the list itself.
                            setTransporterObserver()
                        }else if(users.statusCode == "404"){
                            // Only 404 gives feedback here; any other status code leaves the
                            // screen unchanged.
                            AppUtils.shortSnackBar(this, getString(R.string.str_not_data_found))
                        }
                    }
                }
                Status.ERROR->{
                    progressDialog.dismiss()
                    it.toString()
                }
                // LOADING shows the shared dialog, and both SUCCESS and ERROR dismiss it.
                Status.LOADING -> progressDialog.show()
            }
        }
    }


    /**
     * When the device is offline, no request is made and the rows from an earlier load stay on
     * screen.
     */
    private fun getTransporterList() {
        try {
            if (AppUtils.isInternetAvailable(this)) {
                setTransporterObserver()
            } else {
                val alertMSG = getString(R.string.snackbar_internet_connection)
                AppUtils.shortSnackBar(this, alertMSG)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setTransporterObserver() {
        // Sends empty strings for the four text arguments, with 1 and 1000 as the two numbers.
        paymentHistoryViewModel.getPaymentHistory("","","","",
            1,1000).observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    it.data?.let { users ->
                        users.statusCode.toString()
                        if (users.statusCode == "200") {
                            users.statusMessage.toString()
                            // The list is cleared and the adapter notified before the new rows are
                            // added. If reading responseData1 throws, the screen shows an empty
                            // list rather than stale rows.
                            paymentHistoryList.clear()
                            paymentHistoryAdapter.notifyDataSetChanged()
                            try {
                                paymentHistoryList.addAll(users.responseData.responseData1)
                                // An empty result needs no second notify, because the adapter
                                // already saw the cleared list.
                                if (paymentHistoryList.size > 0) {
                                    paymentHistoryAdapter.notifyDataSetChanged()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // A 404 does not clear the list, so rows from an earlier successful load
                        // remain visible under the message.
                        if (users.statusCode == "404") {
                            AppUtils.shortSnackBar(
                                this,
                                getString(R.string.str_not_data_found)
                            )
                            users.statusMessage.toString()
                        }
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    // A failed request shows the same no-data message as a 404.
                    AppUtils.shortSnackBar(this, getString(R.string.str_not_data_found))
                    it.toString()
                }
                Status.LOADING -> progressDialog.show()
            }
        }


    }
    private fun setUpViewModel() {
        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, so the factory only builds one when none exists yet.
        paymentHistoryViewModel = ViewModelProvider(this, PaymentHistoryFactory(
            PaymentHistoryRepository(retrofitServiceAwsAccount))).get(PaymentHistoryViewModel::class.java)

    }
    /**
     * Must run before the click listener is set in onCreate and before any load, since
     * paymentHistoryAdapter is lateinit and throws if read before this.
     */
    private fun setupUI() {
        binding.rlvBookings.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        paymentHistoryAdapter =
            PaymentHistoryAdapter(
                this,
                paymentHistoryList
            )
        binding.rlvBookings.adapter = paymentHistoryAdapter
    }



    /**
     * Calls Retrofit directly, without going through the view model. Results are appended without
     * clearing, so rows already in the list stay and the new ones follow them.
     */
    fun getPaylist() {

        progressDialog.show()

        // Asks for 100 rows here, against 1000 in setTransporterObserver.
        val requestCall: Call<PaymentHistWrapper> = ApiClient.getClient(this,
            com.talnono.consumer.utils.Constants.url("https://talnono.maharashtra.gov.in"))!!
            .create(ApiInterface::class.java).getPaymentHistoy("","","","", 1, 100)!!
        requestCall.request().toString()
        // enqueue returns at once, and Retrofit on Android delivers both callbacks on the main
        // thread, so they can touch the dialog and adapter.
        requestCall.enqueue(object  : Callback<PaymentHistWrapper> {
            override fun onFailure(call: Call<PaymentHistWrapper>, t: Throwable) {
                progressDialog.dismiss()
                AppUtils.shortSnackBar(
                    this@ActivityPaymentList,
                    resources.getString(R.string.str_something_went_wrong)
                )
            }

            override fun onResponse(
                call: Call<PaymentHistWrapper>,
                response: Response<PaymentHistWrapper>
            ) {
                progressDialog.dismiss()
                // A missing body ends the call silently after the dialog is dismissed.
                response.body() ?: return

                // Any status other than "200" shows the no-data message.
                if (response.body()!!.statusCode == "200") {
                    try {
                        paymentHistoryList.addAll(
                            response.body()?.responseData!!.responseData1
                        )
                        if (paymentHistoryList.size > 0) {
                            paymentHistoryAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    AppUtils.shortSnackBar(this@ActivityPaymentList, resources.getString(R.string.str_not_data_found))
                }
            }
        })
    }
    /**
     * The binding must be inflated before setContentView, and the dialog created before onResume
     * starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialogs.progressDialog(this)
        binding.header.tvToolbarTitle.text = getString(R.string.str_payment_history)
        binding.header.imgBack.setOnClickListener { handleClick(this, it) }

        fieldInitialization()
        setupUI()
        setUpViewModel()

        paymentHistoryAdapter.setOnItemClickListener(object : RecyclerListClickListener {
            override fun onItemClickListener(position: Int, holder: Any?, flag : String?) {
                TODO("Not yet implemented")
            }

            override fun onListItemClickListener(position: Int, holder: Any?, t: Any?) {
                // The item is cast without a check, so a payload of another type throws
                // ClassCastException. Only the "EDIT" holder value triggers a status check.
                val vehicleList: HistoryResponseData1 = t as HistoryResponseData1
                if (holder == "EDIT") {

                    val orderId = vehicleList.orderId
                    try {
                        // Checked again here, so an offline tap shows the connection message
                        // instead of starting a request.
                        if (AppUtils.isInternetAvailable(this@ActivityPaymentList)) {
                            getStatusObserver(orderId)

                        } else {
                            val alertMSG = getString(R.string.snackbar_internet_connection)
                            AppUtils.shortSnackBar(this@ActivityPaymentList, alertMSG)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }
        })
    }

    /**
     * Reloads the history on every resume, including the first one after onCreate.
     */
    override fun onResume() {
        super.onResume()
        getTransporterList()
    }

    companion object {
        /** The screen's one click of its own: back. */
        @JvmStatic
        fun handleClick(activity: ActivityPaymentList, view: View) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default finish.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
