/*
 * Pages through the user's vehicles with the vehicle profile API and appends each page to the one
 * list the adapter shows. pageNo is raised before a fetch and rolled back when the fetch cannot
 * start or fails, so the same page is tried again on the next bottom reach. The loading flag
 * blocks a second fetch while one is in flight, and onResume resets paging and reloads from page
 * 1.
 */
package com.talnono.consumer.vehicle

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.talnono.consumer.R
import com.talnono.consumer.adapter.AdapterVehicleProfileLIst
import com.talnono.consumer.databinding.ActivityVehicleBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.listeners.RecyclerViewBottomReachListener
import com.talnono.consumer.model.VehicleProfileModel
import com.talnono.consumer.model.VehicleProfileWrapperModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.Constants
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.retrofit.ApiClient
import com.talnono.retrofit.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's vehicles, ten a page; the next page is fetched when the last row shows. The add button
 * opens vehicle registration, and the list is read afresh on return.
 */
class ActivityMyVehicleList : AppCompatActivity(), RecyclerListClickListener, RecyclerViewBottomReachListener {

    private lateinit var binding: ActivityVehicleBinding
    private lateinit var progressDialog: Dialog
    private lateinit var adapter: AdapterVehicleProfileLIst
    private val vehicleList = ArrayList<VehicleProfileModel>()
    private var pageNo = 1
    private var totalPages = 1
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        AppUtils.setLanguage(applicationContext)
        binding = ActivityVehicleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = ProgressDialogs.progressDialog(this)
        binding.header.tvToolbarTitle.text = getString(R.string.my_vehicles)
        binding.header.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        adapter = AdapterVehicleProfileLIst(vehicleList, this, this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.addFab.setOnClickListener {
            val intent = Intent(this, VehicleRegisterActivity::class.java)
            intent.putExtra("FLAG", "")
            intent.putExtra("Status", "")
            startActivity(intent)
        }
    }

    /**
     * This also runs right after onCreate, so it is where the first page is fetched. Resetting
     * totalPages to 1 stops bottom reaches from asking for page 2 before page 1 reports the real
     * total.
     */
    override fun onResume() {
        super.onResume()
        vehicleList.clear()
        adapter.notifyDataSetChanged()
        pageNo = 1
        totalPages = 1
        getVehicleList()
    }

    private fun getVehicleList() {
        if (!AppUtils.isInternetAvailable(applicationContext)) {
            AppUtils.shortSnackBar(this, getString(R.string.str_internet_connection))
            // Undoes the increment made in onBottomReachListener; page 1 is never lowered to 0.
            if (pageNo > 1) pageNo -= 1
            return
        }
        loading = true
        progressDialog.show()
        // With no stored user id, 0 is sent.
        val userId = SharedPreferencesUtil(this).fetchSharedPreferenesInteger("KEY_USER_ID", 0)
        ApiClient.getClient(this, Constants.url(Constants.MAIN_URL1))!!.create(ApiInterface::class.java)
            .getVehicleProfileList(userId.toLong(), null, null, pageNo, PAGE_SIZE)!!
            .enqueue(object : Callback<VehicleProfileWrapperModel?> {
                override fun onResponse(call: Call<VehicleProfileWrapperModel?>, response: Response<VehicleProfileWrapperModel?>) {
                    progressDialog.dismiss()
                    loading = false
                    val body = response.body()
                    // A null body also fails this check, since null is not "200"; past this point,
                    // body is non-null.
                    if (body?.statusCode != "200") {
                        if (pageNo > 1) pageNo -= 1
                        AppUtils.shortSnackBar(this@ActivityMyVehicleList, getString(R.string.str_something_went_wrong))
                        return
                    }
                    // With totalPages 3, bottom reaches fetch pages 2 and 3. At page 3, the check
                    // 3 < 3 stops further fetches.
                    totalPages = body.responseData.responseData2.totalPages
                    vehicleList.addAll(body.responseData.responseData1)
                    adapter.notifyDataSetChanged()
                    // This is true only when no page fetched so far has brought any vehicle.
                    if (vehicleList.isEmpty()) {
                        AppUtils.shortSnackBar(this@ActivityMyVehicleList, getString(R.string.info_not_available))
                    }
                }

                override fun onFailure(call: Call<VehicleProfileWrapperModel?>, t: Throwable) {
                    progressDialog.dismiss()
                    loading = false
                    // Same rollback as for a bad response, so the failed page is requested again
                    // on the next bottom reach.
                    if (pageNo > 1) pageNo -= 1
                    AppUtils.shortSnackBar(this@ActivityMyVehicleList, getString(R.string.str_something_went_wrong))
                }
            })
    }

    override fun onBottomReachListener(isBottomReach: Boolean) {
        if (isBottomReach && !loading && pageNo < totalPages) {
            pageNo += 1
            // Posted so the fetch, with its notifyDataSetChanged, starts after this listener call
            // returns rather than inside it.
            binding.recyclerView.post { getVehicleList() }
        }
    }

    /**
     * Row clicks do nothing on this screen.
     */
    override fun onItemClickListener(position: Int, holder: Any?, flag: String?) {}

    override fun onListItemClickListener(position: Int, holder: Any?, `object`: Any?) {}

    companion object {
        /**
         * Sent with each request alongside pageNo.
         */
        private const val PAGE_SIZE = 10
    }
}
