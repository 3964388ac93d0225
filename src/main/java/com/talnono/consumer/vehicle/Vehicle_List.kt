/*
 * Shows the signed-in user's unverified vehicles in a list. onCreate binds a RecyclerView to the
 * shared vehicle_list through AdapterVehicleList, reads the user id from shared preferences and,
 * when online, calls loadVehicleList. That method sends a GET with UserId in the query string
 * through a Volley queue that is created once and then reused. The response handler refills the
 * same list from "data1" and notifies the adapter, and failures show a snackbar. onDestroy stops
 * both that queue and the adapter's queue.
 */
package com.talnono.consumer.vehicle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.talnono.consumer.R
import com.talnono.consumer.adapter.AdapterVehicleList
import com.talnono.consumer.databinding.ActivityVehicleUnauthListBinding
import com.talnono.consumer.model.Model_Vehicle_UnAuth
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.SharedPreferencesUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.json.JSONObject

class Vehicle_List : AppCompatActivity() {

    val context: Context = this

    /**
     * Built once per instance from AppUtils.baseOldString() and the endpoint name; query
     * parameters are added later in getUrl.
     */
    private val URL_VEHICLE_LIST: String = AppUtils.baseOldString() + "getVehicleList_Unverified_ByUserId"

    private lateinit var binding: ActivityVehicleUnauthListBinding

    var flag: Int = 0

    var str_status: String? = null
    var recyclerView: RecyclerView? = null
    var txt_not_avail: TextView? = null

    var str_valuefield: String? = ""

    var str_token: String? = ""
    var str_InvalidMessage: String = ""
    var BrassFlag: String? = ""

    /**
     * The adapter holds this same list, so the code clears and refills it rather than replacing
     * it.
     */
    var vehicle_list = ArrayList<Model_Vehicle_UnAuth>()
    var adapter_vehicle_list: AdapterVehicleList? = null

    var str_ispaperless: String? = ""
    var userId: Int? = 0
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    /**
     * Null until the first request, then reused by later requests, and stopped and cleared in
     * onDestroy.
     */
    private var volleyQueue: RequestQueue? = null

    // -----------------------VehicleList Method Start------------------------------------------------------------

    private fun loadVehicleList() {
        try {
            binding.progress.show()
            val url = URL_VEHICLE_LIST
            val stringMap: MutableMap<String, String> = HashMap()
            // For example, userId 42 gives the request URL ending
            // "getVehicleList_Unverified_ByUserId?UserId=42".
            stringMap["UserId"] = userId.toString()

            // GET request; the parameters are appended to the URL as a query string
            val mStringRequest: StringRequest = object : StringRequest(Method.GET,
                url,
                Response.Listener { response -> onVehicleListResponse(response) },
                Response.ErrorListener { error -> onVolleyError(error) }) {
                // Volley builds the request target from getUrl, so this override adds each
                // URL-encoded pair, starting the first with '?' and the others with '&'.
                override fun getUrl(): String {
                    val urlBuilder = StringBuilder(url)
                    var isFirstParam = true

                    for ((key, value) in stringMap) {
                        try {
                            val encodedKey = URLEncoder.encode(key, "UTF-8")
                            val encodedValue = URLEncoder.encode(value, "UTF-8")
                            if (isFirstParam) {
                                urlBuilder.append("?$encodedKey=$encodedValue")
                            } else {
                                urlBuilder.append("&$encodedKey=$encodedValue")
                            }
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                        isFirstParam = false
                    }
                    return urlBuilder.toString()
                }
            }
            // 30-second timeout with one retry; a backoff multiplier of 1.0 gives the retry the
            // same 30 seconds.
            mStringRequest.retryPolicy = DefaultRetryPolicy(30000, 1, 1.0f)
            val requestQueue: RequestQueue = volleyQueue ?: Volley.newRequestQueue(applicationContext)
            volleyQueue = requestQueue
            requestQueue.add(mStringRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onVolleyError(volleyError: VolleyError) {
        val errorCode: Int? = volleyError.networkResponse?.statusCode
        // On failure the spinner is hidden and a message is shown. The list keeps its
        // contents.
        binding.progress.hide()
        AppUtils.shortSnackBar(this@Vehicle_List, resources.getString(R.string.str_something_went_wrong))
    }

    /**
     * Sets status to 1 when rows were parsed, 2 when the first entry is empty, and 0 when parsing
     * throws; the when block at the end picks the UI update from that value.
     */
    private fun onVehicleListResponse(response: String) {
        binding.progress.hide()
        var status = 0

        try {

            // A body that is not JSON or has no "data1" array throws here, which leads to status
            // 0.
            val jsonArray = JSONObject(response).getJSONArray("data1")
            // An empty "data1" array gives an empty object here, so it ends up as status 2 and
            // shows the "not available" text.
            val jsonObject = jsonArray.optJSONObject(0) ?: JSONObject()

            when {
                // Only the first entry is checked for content; if it has any keys, every entry in
                // the array is parsed.
                jsonObject.length() > 0 -> {
                    status = 1
                    // Cleared before parsing, so a missing key in a later row (getString throws)
                    // leaves the list holding only the rows read so far while status becomes 0.
                    vehicle_list.clear()
                    val totalCount = jsonArray.length()

                    for (i in 0 until totalCount) {
                        val object1 = jsonArray.getJSONObject(i)

                        val vNumState = object1.getString("State")
                        val vNumDistrict = object1.getString("District")
                        val vNumSeries = object1.getString("Series")
                        val vNumNumber = object1.getString("Number")
                        val vOldNumState = object1.getString("OldState")
                        val vOldNum = object1.getString("OldNum")
                        val OwnerName = object1.getString("OwnerName")
                        val OwnerMobileNo = object1.getString("OwnerMobileNo")
                        val id = object1.getString("Id")

                        val vehicle = Model_Vehicle_UnAuth()

                        // State "MH", District "12", Series "AB", Number "1234" give "MH12AB1234".
                        // A blank State, or the text "null" that getString returns for a JSON
                        // null, switches to OldState plus OldNum.
                        if (vNumState != "" && vNumState != "null") {
                            vehicle.vehicle = "$vNumState$vNumDistrict$vNumSeries$vNumNumber"
                        } else {
                            vehicle.vehicle = "$vOldNumState$vOldNum"
                        }

                        vehicle.id=id
                        vehicle.ownerName = OwnerName
                        // Every freshly loaded row starts with OTPsent false.
                        vehicle.OTPsent = false
                        vehicle.ownerMobileNo = OwnerMobileNo

                        vehicle_list.add(vehicle)

                    }
                }
                else -> {
                    status = 2
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            status = 0
        }

        // Status 1 hides the "not available" text. Status 2 sets its wording but does not change
        // its visibility. Status 0 also refreshes the adapter because the list may have been
        // partly refilled.
        when (status) {
            1 -> {
                adapter_vehicle_list!!.notifyDataSetChanged()
                txt_not_avail!!.visibility = View.GONE
            }
            0 -> {
                val string = resources.getString(R.string.str_something_went_wrong)
                AppUtils.shortSnackBar(this@Vehicle_List, string)
                adapter_vehicle_list!!.notifyDataSetChanged()
            }
            2 -> {
                adapter_vehicle_list!!.notifyDataSetChanged()
                str_InvalidMessage = getString(R.string.info_not_available)
                txt_not_avail!!.text = str_InvalidMessage
            }
        }
    }


    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        // When isnewload is 1, this screen closes and VehicleRegisterActivity opens with the
        // "DashBoard" extras; NEW_TASK and CLEAR_TOP are set because the intent is started from
        // the application context.
        if ((isnewload == 1)) {
            finish()
            val i = Intent(applicationContext, VehicleRegisterActivity::class.java)
            val b = Bundle()
            b.putString("FLAG", "DashBoard")
            b.putString("PlotID", "0")
            b.putString("Status", "Online")
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.putExtras(b)
            startActivity(i)
        } else {
            finish()
        }
    }

    // -----------------------VehicleList Method Stop------------------------------------------------------------


    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView, so this stays ahead of the
        // layout calls below.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Runs before the layout is inflated, so the views are created after the language setting
        // is applied.
        AppUtils.setLanguage(applicationContext)
        binding = ActivityVehicleUnauthListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        flag = 0

        recyclerView = findViewById(R.id.RecyclerViewHistory)
        txt_not_avail = findViewById(R.id.txt_not_avail)


        // The adapter takes the list itself, so later clears and adds in onVehicleListResponse
        // reach it through notifyDataSetChanged.
        adapter_vehicle_list = AdapterVehicleList(vehicle_list, this)
        recyclerView!!.adapter = adapter_vehicle_list
        recyclerView!!.setHasFixedSize(false)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        str_valuefield = ""


        binding.header.tvToolbarTitle.text = getString(R.string.str_unverified)
        binding.header.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }


        str_token = ""
        str_ispaperless = ""
        BrassFlag = ""

        sharedPreferencesUtil = SharedPreferencesUtil(this)
        // Falls back to 0 when no user id is stored; that value is then sent as UserId.
        userId = sharedPreferencesUtil!!.fetchSharedPreferenesInteger("KEY_USER_ID", 0)!!

        // flag becomes 1 only when a request is actually started; offline, only a snackbar is
        // shown and the list stays empty.
        if (AppUtils.isInternetAvailable(context)) {
            flag = 1
            loadVehicleList()
        } else {
            val internetMessage = getString(R.string.snackbar_internet_connection)
            AppUtils.shortSnackBar(this@Vehicle_List, internetMessage)
        }



    }

    override fun onDestroy() {
        // Both queues are stopped so that no pending response arrives after the screen is gone;
        // the field is cleared so it is not reused.
        adapter_vehicle_list?.stopQueue()
        volleyQueue?.stop()
        volleyQueue = null
        super.onDestroy()
    }

    companion object {
        /**
         * Kept on the companion, so one value is shared by all instances; onBackPressed reads it
         * to choose between simply closing and opening the register screen.
         */
        var isnewload = 0
    }

}
