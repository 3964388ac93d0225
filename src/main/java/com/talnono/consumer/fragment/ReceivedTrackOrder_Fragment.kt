/*
 * Shows the signed-in user's received orders in a vertical list and opens a detail screen when a
 * row is tapped. onCreateView sets things up in a fixed order: the binding and progress dialog,
 * then the context and user id, then the adapter over a shared mutable list, then the view model,
 * then a first fetch with empty search text, and finally the row-click hookup. Each successful
 * fetch clears and refills that same list in place and notifies the adapter, so the adapter keeps
 * one list instance for its whole life. A progress dialog covers each request and is dismissed on
 * success or error.
 */
package com.talnono.consumer.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talnono.consumer.R
import com.talnono.consumer.adapter.TrackOrderReceivedAdapter
import com.talnono.consumer.databinding.FragmentReceivedTrackOrderBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.TrackOrderDeliveryModel
import com.talnono.consumer.trackorder.ActivityTrackOrderDetails
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.TrackOrderFactory
import com.talnono.repository.TrackOrderRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.TrackOrderViewModel

class ReceivedTrackOrder_Fragment : Fragment(),RecyclerListClickListener {


    var itemClickListener: com.talnono.consumer.listeners.RecyclerListClickListener? = null
    private lateinit var trackOrderViewModel: TrackOrderViewModel
    private val retrofitServiceAwsMineral = RetrofitService.getInstanceAwsMineral()
    private lateinit var binding: FragmentReceivedTrackOrderBinding
    private lateinit var context: Context
    lateinit var progressDialog: Dialog
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
     /**
      * Handed to the adapter by reference in setupUI, so it must stay this instance; fetches
      * mutate it rather than replace it.
      */
     var listmyTrackOrderDetails: MutableList<TrackOrderDeliveryModel>? = mutableListOf()

    var trackOrderAdapter: TrackOrderReceivedAdapter? = null
    /**
     * Read from preferences under KEY_USER_ID with 0 as the default, so a missing entry sends user
     * id 0 to the request.
     */
    var userId:Int? = 0



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReceivedTrackOrderBinding.inflate(inflater, container, false)
        // Must exist before getTrackOrderList, which calls show on it.
        progressDialog = ProgressDialogs.progressDialog(requireContext())

        // The order matters: fieldInitialization sets the context that the internet check uses,
        // setupUI creates the adapter that clickEvents asserts non-null, and setUpViewModel must
        // run before the fetch observes the view model.
        fieldInitialization()
        setupUI()
        setUpViewModel()
        getTrackOrderList("")
        clickEvents()
        return binding.root
    }

    private fun clickEvents() {
        trackOrderAdapter!!.setOnItemClickListener(object :
            com.talnono.consumer.listeners.RecyclerListClickListener {
            override fun onListItemClickListener(
                position: Int,
                holder: Any?,
                item: Any?
            ) {
                val data= item as TrackOrderDeliveryModel

                // The adapter passes a string tag as holder; only the "ROW" tag opens details, and
                // any other tag does nothing.
                if(holder == "ROW"){

                    val intent = Intent(requireContext(), ActivityTrackOrderDetails::class.java)
                    val bundle = Bundle()
                    // The tapped model travels as a Parcelable inside a nested bundle stored under
                    // myBundle, with type set to Received.
                    bundle.putParcelable("trackData" ,data)
                    intent.putExtra("myBundle",bundle)
                    intent.putExtra("type" , "Received")
                    startActivity(intent)
                }

            }

            override fun onItemClickListener(position: Int, holder: Any?, flag: String?) {
                TODO("Not yet implemented")
            }
        })
    }

    private fun fieldInitialization() {
        // Holds the hosting activity, which is the context that SharedPreferencesUtil and the
        // internet check receive.
        context = requireActivity()
        sharedPreferencesUtil = SharedPreferencesUtil(context)
        userId = sharedPreferencesUtil?.fetchSharedPreferenesInteger("KEY_USER_ID", 0)

    }

    private fun setUpViewModel() {
        trackOrderViewModel = ViewModelProvider(
            this,
            TrackOrderFactory(TrackOrderRepository(retrofitServiceAwsMineral))
        ).get(TrackOrderViewModel::class.java)
    }

    private fun setupUI() {
        binding.recyclerviewReceived.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        trackOrderAdapter = TrackOrderReceivedAdapter(listmyTrackOrderDetails!!,requireContext())
        binding.recyclerviewReceived.adapter = trackOrderAdapter
    }

    fun getTrackOrderList(searchText: String) {
        try {
            // When offline, only a snackbar appears and no request is made, so the list keeps its
            // previous contents; any exception is printed and swallowed.
            if (AppUtils.isInternetAvailable(context)) {
                progressDialog.show()
                setTrackOrderObserver(searchText)
            } else {

                AppUtils.shortSnackBar(requireActivity(), getString(R.string.snackbar_internet_connection))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onItemClickListener(position: Int, holder: Any?, flag: String?) {
        TODO("Not yet implemented")
    }

    override fun onListItemClickListener(position: Int, holder: Any?, item: Any?) {
        TODO("Not yet implemented")
    }

    /**
     * Observes the data returned for this user and search text, scoped to viewLifecycleOwner so
     * updates stop once the view is destroyed.
     */
    @SuppressLint("SetTexti18n", "NotifyDataSetChanged")
    fun setTrackOrderObserver(searchText: String) {

        // 2 selects the received orders
        trackOrderViewModel.getTrackOrderDetails(
            userId,searchText,2
        )
            .observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        progressDialog.dismiss()
                        result.data?.let {
                            // The status code is compared as text; for any other value the list is
                            // neither cleared nor notified, and only the visibility switches to
                            // the not-found message.
                            if (it.statusCode == "200") {

                                it.statusMessage

                                listmyTrackOrderDetails?.clear()


                                listmyTrackOrderDetails?.addAll(it.responseData)

                                // For example, an empty responseData leaves size 0 after the
                                // clear, so the adapter is not notified, the list is hidden and
                                // tvNoFound is shown.
                                if (( listmyTrackOrderDetails?.size!!> 0)){
                                    trackOrderAdapter!!.notifyDataSetChanged()
                                    binding.recyclerviewReceived.visibility = View.VISIBLE
                                    binding.tvNoFound.visibility = View.GONE


                                }else{
                                    binding.recyclerviewReceived.visibility = View.GONE
                                    binding.tvNoFound.visibility = View.VISIBLE

                                }



                            } else {
                                binding.recyclerviewReceived.visibility = View.GONE
                                binding.tvNoFound.visibility = View.VISIBLE

                            }

                            listmyTrackOrderDetails?.size
                        }
                    }
                    Status.ERROR -> {
                        progressDialog.dismiss()
                        result.toString()
                        AppUtils.shortSnackBar(
                            requireActivity(),
                            getString(R.string.str_something_went_wrong)
                        )
                        // Hides the list but leaves tvNoFound as it was, so an error can show
                        // neither the list nor the not-found text.
                        binding.recyclerviewReceived.visibility = View.GONE

                    }
                    Status.LOADING -> {
                        // Loading shows the dialog again, so it appears even when the fetch was
                        // not started through getTrackOrderList.
                        progressDialog.show()
                    }
                    else -> {}
                }
            }
    }



}
