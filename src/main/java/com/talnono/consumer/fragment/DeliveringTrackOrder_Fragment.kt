/*
 * Shows the current user's delivery track orders in a vertical list and opens a details screen
 * when a row is tapped. onCreateView runs setup in a fixed order: binding and progress dialog,
 * then the user id from shared preferences, adapter, view model, a first load with empty search
 * text, and finally the click listener. Loading checks connectivity, shows the dialog and observes
 * LiveData from the view model. Its emissions drive the dialog, the list contents and whether the
 * list or the no-results text is visible. The adapter and the observer share one mutable list that
 * is refilled in place.
 */
package com.talnono.consumer.fragment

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
import com.talnono.consumer.R
import com.talnono.consumer.adapter.TrackOrderAdapter
import com.talnono.consumer.databinding.FragmentDeliveryTrackOrderBinding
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

class DeliveringTrackOrder_Fragment : Fragment() {
    private lateinit var binding: FragmentDeliveryTrackOrderBinding
    private lateinit var context: Context
    var trackOrderAdapter: TrackOrderAdapter? = null
    var itemClickListener: RecyclerListClickListener? = null
    lateinit var progressDialog: Dialog
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    var userId: Int? = 0
    private lateinit var trackOrderViewModel: TrackOrderViewModel
    private val retrofitServiceAwsMineral = RetrofitService.getInstanceAwsMineral()
    /**
     * Handed to the adapter in setupUI. The observer clears and refills this same instance, so the
     * adapter sees new rows without being replaced.
     */
    var listmyTrackOrderDetails: MutableList<TrackOrderDeliveryModel>? = ArrayList()

    /**
     * Relies on setupUI having created trackOrderAdapter; called earlier, the !! throws.
     */
    private fun clickEvents() {
        trackOrderAdapter!!.setOnItemClickListener(object : RecyclerListClickListener {
            override fun onListItemClickListener(position: Int, holder: Any?, obj: Any?) {
                val model = obj as TrackOrderDeliveryModel
                // Only the "ROW" holder tag opens the details screen; any other tag does nothing.
                when (holder) {
                    "ROW" -> {
                        val intent = Intent(requireContext(), ActivityTrackOrderDetails::class.java)
                        val bundle = Bundle()
                        // The item travels in a bundle stored under "myBundle", with the model
                        // itself under "trackData" inside it, and "type" is set to "Delivery".
                        bundle.putParcelable("trackData", model)
                        intent.putExtra("myBundle", bundle)
                        intent.putExtra("type", "Delivery")
                        startActivity(intent)
                    }
                }
            }

            override fun onItemClickListener(position: Int, holder: Any?, flag: String?) {
                TODO("Not yet implemented")
            }
        })
    }

    private fun fieldInitialization() {
        context = requireActivity()
        sharedPreferencesUtil = SharedPreferencesUtil(context)
        // Falls back to 0 when no user id has been stored.
        userId = sharedPreferencesUtil!!.fetchSharedPreferenesInteger(
            "KEY_USER_ID",
            0
        )
    }

    private fun setUpViewModel() {
        trackOrderViewModel = ViewModelProvider(
            this,
            TrackOrderFactory(TrackOrderRepository(retrofitServiceAwsMineral))
        )[TrackOrderViewModel::class.java]
    }

    private fun setupUI() {
        binding.recyclerviewDelivery.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        trackOrderAdapter = TrackOrderAdapter(listmyTrackOrderDetails!!, requireContext())

        binding.recyclerviewDelivery.adapter = trackOrderAdapter
    }

    fun getTrackOrderList(searchText:String) {
        try {
            // Without connectivity only a snackbar appears and the list keeps its current rows.
            // Exceptions in this block are printed, not rethrown.
            if (AppUtils.isInternetAvailable(context)) {
                // Shown before observing; the observer's SUCCESS or ERROR branch dismisses it.
                progressDialog.show()
                setTrackOrderObserver(searchText)
            } else {
                AppUtils.shortSnackBar(requireActivity(), getString(R.string.snackbar_internet_connection))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDeliveryTrackOrderBinding.inflate(inflater, container,false)
        progressDialog = ProgressDialogs.progressDialog(requireContext())
        // context and userId must be set before getTrackOrderList uses them. setupUI must create
        // the adapter before the observer or clickEvents dereference it.
        fieldInitialization()
        setupUI()
        setUpViewModel()
        getTrackOrderList("")

        clickEvents()
        return binding.root
    }


    fun setTrackOrderObserver(searchText:String){
        // Always requests page 1 with the given search text, observed with the fragment's view
        // lifecycle owner.
        trackOrderViewModel.getTrackOrderDetails(userId,searchText, 1).observe(viewLifecycleOwner){
            it.let {resource->
                when (resource.status) {
                    Status.SUCCESS -> {
                        progressDialog.dismiss()

                        // A null resource.data only dismisses the dialog and leaves the list and
                        // visibility as they were.
                        if (resource.data != null) {
                            val data = resource.data
                            // statusCode is compared as the string "200". Any other value shows
                            // the no-results text but leaves the old rows in the list.
                            if (data!!.statusCode == "200") {
                                data.statusMessage.toString()
                                // Clearing and refilling in place keeps the adapter's list
                                // reference valid.
                                listmyTrackOrderDetails?.clear()

                                listmyTrackOrderDetails?.addAll(data.responseData)
                                // An empty response hides the recycler and shows tvNoFound;
                                // notifyDataSetChanged runs only when rows are present.
                                if (listmyTrackOrderDetails!!.size > 0) {
                                    binding.recyclerviewDelivery.visibility = View.VISIBLE
                                    binding.tvNoFound.visibility = View.GONE
                                    trackOrderAdapter!!.notifyDataSetChanged()
                                } else {
                                    binding.recyclerviewDelivery.visibility = View.GONE
                                    binding.tvNoFound.visibility = View.VISIBLE
                                }
                            } else {
                                binding.recyclerviewDelivery.visibility = View.GONE
                                binding.tvNoFound.visibility = View.VISIBLE
                            }
                            listmyTrackOrderDetails?.size
                        }
                    }

                    Status.ERROR -> {
                        progressDialog!!.dismiss()

                        AppUtils.shortSnackBar(
                            requireActivity(),
                            getString(R.string.str_something_went_wrong)
                        )
                        // The recycler is hidden, but tvNoFound is left as it was, so the error
                        // may show neither view.
                        binding.recyclerviewDelivery.visibility = View.GONE
                        resource.toString()
                    }

                    Status.LOADING -> {
                        // Reuses the single dialog created in onCreateView rather than building a
                        // new one for each emission.
                        progressDialog!!.show()
                    }

                }

            }
        }

    }

}
