/*
 * Shows the user's cart. onCreate inflates the binding, reads the user id, attaches a CartAdapter
 * to a shared list and builds BookSandViewModel. If the device is online, it then observes the
 * cart details and refills that list when the response code is "200". The order in onCreate
 * matters: setupUI must create cartAdapter, and setUpViewModel must set bookSandViewModel, before
 * the observer is added. The companion's row listener and openBookingDetails chain two lookups,
 * first the user's project and then the stockyard, before starting ActivitySandBookingDetails.
 */
package com.talnono.consumer.booksand

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.talnono.consumer.R
import com.talnono.consumer.adapter.CartAdapter
import com.talnono.consumer.databinding.ActivityCartBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.OrderCartResponseData
import com.talnono.consumer.model.StockYardDataResponseData
import com.talnono.consumer.model.UserProjectResponseData
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.BookSandFactory
import com.talnono.repository.BookSandRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.BookSandViewModel

class ActivityCart : AppCompatActivity() {
    var userId: Int? = null
    /**
     * The same list object is handed to CartAdapter. Refilling it in place and calling
     * notifyDataSetChanged updates the rows, whereas assigning a new list here would leave the
     * adapter on the old one.
     */
    var listmyBookingDetails: MutableList<OrderCartResponseData>? = arrayListOf()
    lateinit var cartAdapter: CartAdapter
    private val retrofitServiceAwsMineral: RetrofitService =
        RetrofitService.getInstanceAwsMineral()
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    private lateinit var bookSandViewModel: BookSandViewModel

    private lateinit var binding: ActivityCartBinding


    private fun fieldInitialization() {
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        // The user id falls back to 0 when no value is stored under "KEY_USER_ID".
        userId =
            sharedPreferencesUtil?.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
    }


    /**
     * Loads the cart details when the internet is available
     * */
    private fun getTransporterList() {
        try {
            // When offline, only a snackbar appears: nothing is observed and the progress
            // indicator is not shown.
            if (AppUtils.isInternetAvailable(this@ActivityCart)) {
                binding.progress.show()
                setTransporterObserver()
            } else {
                AppUtils.shortSnackBar(
                    this@ActivityCart,
                    resources.getString(R.string.snackbar_internet_connection)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This method is used to set observer for the cart details
     * */
    private fun setTransporterObserver() {
        // The observer is bound to this activity's lifecycle, so it stops getting updates once the
        // activity is destroyed.
        bookSandViewModel.getCartDetails("").observe(this) {
            when (it.status) {

                Status.SUCCESS -> {
                    binding.progress.hide()
                    it.data?.let { it1 ->
                        if (it1.statusCode == 200.toString()) {
                            it1.statusMessage.toString()

                            // Clearing and refilling the list keeps the reference the adapter
                            // holds.
                            listmyBookingDetails?.clear()
                            listmyBookingDetails?.addAll(it1.responseData)

                            if (listmyBookingDetails!!.size > 0) {
                                cartAdapter.notifyDataSetChanged()
                            }
                        }
                        listmyBookingDetails?.size
                    }
                }

                // On error the progress indicator is hidden and the rows already shown stay as
                // they are.
                Status.ERROR -> {
                    binding.progress.hide()
                    it.toString()
                }

                // The progress indicator is already shown before observing, and loading keeps it
                // shown.
                Status.LOADING -> {
                    binding.progress.show()

                }

                else -> {}
            }
        }
    }

    private fun setUpViewModel() {
        // The factory builds the view model around a repository that uses the mineral service.
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        bookSandViewModel = ViewModelProvider(
            this, BookSandFactory(
                (BookSandRepository(
                    retrofitServiceAwsMineral
                ))
            )
        )[BookSandViewModel::class.java]
    }

    private fun setupUI() {
        binding.rlvBookings.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The list is non-null here because it starts as an empty ArrayList and is never
        // reassigned in this file.
        cartAdapter = CartAdapter(listmyBookingDetails!!, this)
        binding.rlvBookings.adapter = cartAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.header.tvToolbarTitle.text = getString(R.string.str_view_cart)
        binding.header.imgBack.setOnClickListener { onBackButtonClick(this, it) }
        fieldInitialization()
        setupUI()
        setUpViewModel()
        getTransporterList()

        // The listener gets this activity and the same view model, so the booking lookups run
        // through the repository this screen already uses.
        cartAdapter.setOnItemClickListener(cartItemListener(this, bookSandViewModel))


    }

    companion object {
        /**
         * The cart rows' listener, for this screen and the drawer's View Cart: "Book now" opens the
         * booking details of the row's item.
         */
        @JvmStatic
        fun cartItemListener(activity: AppCompatActivity, bookSandViewModel: BookSandViewModel) =
            object : RecyclerListClickListener {
                override fun onItemClickListener(position: Int, t: Any?, any: String?) {
                    TODO("Not yet implemented")
                }

                override fun onListItemClickListener(position: Int, string: Any?, any: Any?) {

                    // The third argument must be an OrderCartResponseData, otherwise this cast
                    // throws a ClassCastException.
                    val postDet = any as OrderCartResponseData
                    // "YES" opens the booking details screen with the item's stockyard, project
                    // and quantity.
                    if (string == "YES") {
                        openBookingDetails(activity, bookSandViewModel, postDet)
                    } else if (string == "DELETE") {
                        openBookingDetails(activity, bookSandViewModel, postDet)
                    }
                }

            }

        /**
         * Hands the booking details screen what ActivitySandBooking hands it for a stockyard row:
         * the stockyard and the project as JSON under their class names, and "QUANTITY". The cart
         * item names them; their records are the ones the booking screen loads. "BookingId" is the
         * row's booking, which that screen pays instead of booking again.
         */
        @JvmStatic
        fun openBookingDetails(activity: AppCompatActivity, bookSandViewModel: BookSandViewModel, item: OrderCartResponseData) {
            // The consumer id and user id are read fresh at each call and default to 0 when
            // missing.
            val prefs = SharedPreferencesUtil(activity)
            bookSandViewModel.getUserProject(
                prefs.fetchSharedPreferenesInteger("KEY_CONSUMER_ID", 0),
                prefs.fetchSharedPreferenesInteger("KEY_USER_ID", 0)
            ).observe(activity) { projects ->
                if (projects.status == Status.LOADING) return@observe
                // The project is chosen by id. For example, projectId 7 among projects with ids 3
                // and 7 picks the second one, while an error or an empty result gives null.
                val project = projects.data?.responseData?.firstOrNull { it.id == item.projectId }
                if (project == null) {
                    AppUtils.shortSnackBar(activity, activity.getString(R.string.str_something_went_wrong))
                    return@observe
                }
                // The stockyard query starts only after a matching project is found. It passes the
                // item's plot name and project id, with the remaining arguments set to zero.
                bookSandViewModel.getStockYardData(item.plotName, 0, 0, 0.0, 0.0, item.projectId).observe(activity) { yards ->
                    if (yards.status == Status.LOADING) return@observe
                    // The first stockyard whose plot name equals the cart item's is used.
                    val stockyard = yards.data?.responseData?.firstOrNull { it.plotName == item.plotName }
                    if (stockyard == null) {
                        AppUtils.shortSnackBar(activity, activity.getString(R.string.stockyard_not_available))
                        return@observe
                    }
                    val intent = Intent(activity, ActivitySandBookingDetails::class.java)
                    // The stockyard and project are sent as Gson JSON under their fully qualified
                    // class names. The receiving screen can read them with the same class-name
                    // expression.
                    intent.putExtra(StockYardDataResponseData::class.java.name, Gson().toJson(stockyard))
                    intent.putExtra(UserProjectResponseData::class.java.name, Gson().toJson(project))
                    // Quantity and booking id are both passed as strings.
                    intent.putExtra("QUANTITY", item.quantity.toString())
                    intent.putExtra("BookingId", item.id.toString())
                    activity.startActivity(intent)
                }
            }
        }

        @JvmStatic
        fun onBackButtonClick(activity: ActivityCart, view: View) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity finishes.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
