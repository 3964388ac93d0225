/*
 * Loads the cart once when the screen opens and shows it in a RecyclerView. The ViewModel's
 * LiveData drives the flow: LOADING shows a progress dialog, SUCCESS replaces the contents of
 * cartList (which the adapter reads directly), and ERROR leaves the rows already shown. Row clicks
 * reuse ActivityCart's listener, built over this screen's ViewModel.
 */
package com.talnono.consumer.trackorder

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnono.consumer.R
import com.talnono.consumer.adapter.CartAdapter
import com.talnono.consumer.databinding.ActivityAddCartBinding
import com.talnono.consumer.booksand.ActivityCart
import com.talnono.consumer.model.OrderCartResponseData
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.factory.BookSandFactory
import com.talnono.repository.BookSandRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.BookSandViewModel

/**
 * The drawer's View Cart: the user's bookings not paid yet (get-Cart-details), each row with its
 * stockyard, quantity and amount.
 */
class ActivityAddCart : AppCompatActivity() {

    private lateinit var binding: ActivityAddCartBinding
    private lateinit var bookSandViewModel: BookSandViewModel
    lateinit var progressDialog: Dialog
    lateinit var cartAdapter: CartAdapter

    /** The adapter holds this same list, so it is only cleared and refilled. */
    private val cartList = ArrayList<OrderCartResponseData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Built once and reused: each LOADING emission shows this same dialog, and SUCCESS or
        // ERROR dismisses it.
        progressDialog = ProgressDialogs.progressDialog(this)
        binding.header.tvToolbarTitle.text = getString(R.string.str_view_cart)
        binding.header.imgBack.setOnClickListener { onBackClicked(this, it) }

        binding.recyclerviewNotification.layoutManager = LinearLayoutManager(this)
        // ViewModelProvider scopes the ViewModel to this activity, so it outlives configuration
        // changes. The factory builds its repository over RetrofitService.instanceAwsMineral.
        bookSandViewModel = ViewModelProvider(
            this, BookSandFactory(BookSandRepository(RetrofitService.instanceAwsMineral))
        )[BookSandViewModel::class.java]
        cartAdapter = CartAdapter(cartList, this)
        // CartAdapter needs a listener before its first bind; the rows act as ActivityCart's do.
        cartAdapter.setOnItemClickListener(ActivityCart.cartItemListener(this, bookSandViewModel))
        binding.recyclerviewNotification.adapter = cartAdapter

        // The connection is checked only here. When offline, nothing is requested, and the list
        // stays empty until the screen is opened again.
        if (AppUtils.isInternetAvailable(this)) {
            loadCart()
        } else {
            AppUtils.shortSnackBar(this, getString(R.string.snackbar_internet_connection))
        }
    }

    private fun loadCart() {
        // The observer is tied to this activity's lifecycle, so emissions stop reaching it once
        // the activity is destroyed.
        bookSandViewModel.getCartDetails("").observe(this) {
            when (it.status) {
                Status.LOADING -> progressDialog.show()
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    // The list is cleared before the status check. A reply whose statusCode is not
                    // "200", say "500", therefore empties the list and ends in the no-data
                    // snackbar.
                    cartList.clear()
                    if (it.data?.statusCode == "200") {
                        cartList.addAll(it.data.responseData)
                    }
                    cartAdapter.notifyDataSetChanged()
                    if (cartList.isEmpty()) {
                        AppUtils.shortSnackBar(this, getString(R.string.str_not_data_found))
                    }
                }
                // Unlike SUCCESS, this branch does not clear the list, so rows already on screen
                // stay.
                Status.ERROR -> {
                    progressDialog.dismiss()
                    AppUtils.shortSnackBar(this, getString(R.string.str_something_went_wrong))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: ActivityAddCart, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
