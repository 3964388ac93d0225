/*
 * Lists unauthenticated vehicles in a RecyclerView and runs a two-step owner check per row: a send
 * tap posts the owner's mobile number to the OTP endpoint, and a verify tap posts the entered code
 * with the vehicle id. Each row's model carries OTPsent, which onBindViewHolder reads to show
 * either the send control or the OTP field with its verify control, and smsCount, which grows on
 * each accepted send tap. Both requests go through one lazily created Volley queue, and results
 * appear as snackbars anchored on v, the last inflated row. A successful verification removes the
 * row and finishes the hosting Activity, so context must be an Activity.
 */
package com.talnono.consumer.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.snackbar.Snackbar
import com.talnono.consumer.R
import com.talnono.consumer.model.Model_Vehicle_UnAuth
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Mutates the list it was given in place: send taps change OTPsent and smsCount, and a verified
 * entry is removed.
 */
class AdapterVehicleList(
    private val arrayListAcc_: MutableList<Model_Vehicle_UnAuth>,
    var context: Context
) : RecyclerView.Adapter<AdapterVehicleList.MyViewHolder>() {
    /**
     * Time of the last accepted send tap in elapsedRealtime milliseconds, shared by every row of
     * the adapter.
     */
    private var mLastClickTime: Long = 0
    /**
     * Reassigned in each onCreateViewHolder to the newly inflated row, so snackbars raised from
     * responses anchor on whichever row was created last.
     */
    lateinit var v: View
    private val URL_GET_OWNER_OTP = com.talnono.consumer.utils.Constants.url("https://mining-portal.example/mineral-mapping/otp-trans")
    var str_valuefield = ""
    /**
     * Replaced in each onCreateViewHolder; verify_vehicle shows it, and the verify success
     * listener and handleVehicleVerifyError dismiss it.
     */
    lateinit var progressDialog: Dialog
    private val URL_VERIFY_VEHICLE = AppUtils.baseOldString() + "Vehicle_Verify_1_8"
    /**
     * Sent as the Token header of the verify request, where the !! throws NullPointerException if
     * it is null at that moment.
     */
    var str_token: String?= ""
    /**
     * Holds the smsCount most recently written by a send tap, whichever row it came from.
     */
    var resend_flag = 0
    /**
     * One request queue per adapter, built the first time either request is made.
     */
    private val volleyQueueLazy = lazy { Volley.newRequestQueue(context) }
    private val volleyQueue by volleyQueueLazy

    fun stopQueue() {
        // Checking isInitialized avoids creating a queue only to stop it when no request was ever
        // made.
        if (volleyQueueLazy.isInitialized()) volleyQueue.stop()
    }

    /**
     * Builds the JSON body of the owner-OTP request: an empty otp, pageName Vehicle_Reg and the
     * given number as mobileNo. A JSONException during put is printed, and the partly filled
     * object is still returned.
     */
    private fun get_params(str_vehicle_owner_mob: String?): String {
        val object_main = JSONObject()
        try {
            object_main.put("otp", "")
            object_main.put("pageName", "Vehicle_Reg")
            object_main.put("mobileNo", str_vehicle_owner_mob)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        object_main.toString()
        return object_main.toString()
    }

    /**
     * Posts the entered OTP as form parameters and maps the reply to one of three outcomes.
     * progressDialog must already exist, which onCreateViewHolder guarantees once any row has been
     * created.
     */
    internal fun verify_vehicle(holder: MyViewHolder, vehicleServerId: String?, otp: String, position: Int) {
        val requestQueue = volleyQueue
        progressDialog.show()
        // Otp Verify Api call
        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, URL_VERIFY_VEHICLE,
            { response ->
                try {
                    // Wrapped so that an exception from dismiss still lets the reply be handled.
                    progressDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Stays 0 when the reply can't be parsed, for example with no data1, an empty
                // array or no IsSuccess, which leads to the generic error message.
                var verify = 0
                try {
                    val jsonObjectt = JSONObject(response)
                    val jsonArray = jsonObjectt.getJSONArray("data1")
                    val jsonObject = jsonArray.getJSONObject(0)
                    val issuccess = jsonObject.getString("IsSuccess")
                    // The comparison ignores case: an IsSuccess of True or TRUE gives 1, and any
                    // other string, such as false, gives 2.
                    verify = if (issuccess.equals("true", ignoreCase = true)) {
                        1
                    } else {
                        2
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                when (verify) {
                    1 -> {
                        // position is the index captured when the row was bound; the list shrinks
                        // by one before the Activity is finished.
                        arrayListAcc_.removeAt(position)
                        notifyDataSetChanged()
                        // Shown just before context is cast to Activity and finished; a context
                        // that is not an Activity makes that cast throw ClassCastException.
                        val snackbarErr =
                            Snackbar.make(v, context.getString(R.string.str_veh_verify_success), Snackbar.LENGTH_SHORT)
                        snackbarErr.show()
                        (context as Activity).finish()
                    }
                    2 -> {
                        val snackbarErr =
                            Snackbar.make(v, context.getString(R.string.str_invalid_key), Snackbar.LENGTH_SHORT)
                        snackbarErr.show()
                    }
                    else -> {
                        val snackbarErr = Snackbar.make(
                            v, context.getString(R.string.str_something_went_wrong),
                            Snackbar.LENGTH_SHORT
                        )
                        snackbarErr.show()
                    }
                }
            },
            VehicleErrorListener(this, 1)
        ) {
            // Pairs a fixed Authorization value with the current str_token.
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                val tok = "Basic "
                headers["Authorization"] = tok
                headers["Token"] = str_token!!
                return headers
            }

            // StringRequest builds its form-encoded body from these params. A missing KEY_USER_ID
            // preference yields a UserId of 0.
            override fun getParams(): Map<String, String>? {
                val user_id = SharedPreferencesUtil(context).fetchSharedPreferenesInteger(
                    "KEY_USER_ID",
                    0
                )
                val params: MutableMap<String, String> = HashMap()
                params["UserId"] = "$user_id"
                params["VehicleId"] = "$vehicleServerId"
                params["pagename"] = "Vehicle_Reg"
                params["otp"] = otp
                return params
            }
        }

        // 60 second timeout with a single retry
        stringRequest.retryPolicy = DefaultRetryPolicy(
            10 * 6000,  // Timeout in milliseconds
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,  // One retry
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT // No backoff growth
        )

        val queue = requestQueue
        queue.add(stringRequest)
    }

    override fun getItemCount(): Int {
        return arrayListAcc_.size
    }

    /**
     * Posts the JSON from get_params. On a 200 status it marks the row's model OTPsent and
     * switches the holder's controls at once, so both the current view and later rebinds show the
     * OTP field.
     */
    fun send_owner_otp(str_vehicle_owner_mob: String?, holder: MyViewHolder, position: Int) {
        val str_driver_params = get_params(str_vehicle_owner_mob)
        val requestQueue = volleyQueue
        val builder = Uri.parse(URL_GET_OWNER_OTP).buildUpon()
        builder.appendPath(str_driver_params)
        val url = URL_GET_OWNER_OTP
        // The empty JSONObject given here is not what is sent, because getBody below returns the
        // get_params string instead.
        val postRequest: JsonObjectRequest = object : JsonObjectRequest(Method.POST, url, JSONObject(),
            { response ->
                    System.out.println("11 response list$response")
                    try {
                        val jsonObject = JSONObject(response.toString())
                        // statusCode is compared as a string, and getString converts a numeric 200
                        // to "200", so either form matches. A missing statusCode throws and lands
                        // in the catch below.
                        if (jsonObject.getString("statusCode") == "200") {
                            arrayListAcc_[position].OTPsent = true
                            jsonObject.getString("statusMessage")
                            holder.txt_send_otp.visibility = View.INVISIBLE
                            holder.edt_otp.visibility = View.VISIBLE
                            holder.txt_verify.visibility = View.VISIBLE
                            val snackbar = Snackbar.make(
                                v,
                                context.getString(R.string.str_otp_sent_successfully),
                                Snackbar.LENGTH_SHORT,
                            )
                            snackbar.show()
                        } else if (jsonObject.getString("statusCode") == "404") {
                            val msg = jsonObject.getString("statusMessage")
                            val snackbarErr = Snackbar.make(v, msg, Snackbar.LENGTH_SHORT)
                            snackbarErr.show()
                        } else {
                            val snackbarErr =
                                Snackbar.make(
                                    v,
                                    context.getString(R.string.str_something_went_wrong),
                                    Snackbar.LENGTH_SHORT,
                                )
                            snackbarErr.show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val snackbarErr = Snackbar.make(
                            v, context.getString(R.string.str_something_went_wrong),
                            Snackbar.LENGTH_SHORT
                        )
                        snackbarErr.show()
                    }
            },
            VehicleErrorListener(this, 0)
        ) {
            // Replaces the body built from the constructor's JSONObject with the prepared
            // parameter string in UTF-8. Null is returned only if that encoding were unsupported.
            override fun getBody(): ByteArray? {
                try {
                    return str_driver_params.toByteArray(charset("utf-8"))
                } catch (uee: UnsupportedEncodingException) {
                    VolleyLog.wtf(
                        "Unsupported Encoding while trying to get the bytes of %s using %s", str_driver_params, "utf-8"
                    )
                }
                return null
            }

            override fun getBodyContentType(): String {
                return "application/json; charset=utf-8"
            }

            // Volley's base getHeaders returns an immutable empty map, and putting into it would
            // throw UnsupportedOperationException. Any empty result is therefore swapped for a
            // HashMap before the headers are added.
            override fun getHeaders(): Map<String, String> {
                var headers: MutableMap<String, String> = super.getHeaders()
                if (headers == null || headers == emptyMap<Any, Any>()) {
                    headers = HashMap()
                }
                headers["Accept"] = "application/json"
                headers["Content-Type"] = "application/json; charset=utf-8"
                headers.toString()
                return headers
            }
        }
        postRequest.retryPolicy = DefaultRetryPolicy(
            10 * 6000,  // Timeout in milliseconds
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,  // One retry
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT // No backoff growth
        )
        requestQueue.add(postRequest)
    }

    /**
     * Restores the row from its model. OTPsent true shows the OTP field and verify control and
     * hides send; false shows only send with its label. OTPsent must be non-null, or the !!
     * throws.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val accModel_ = arrayListAcc_[position]
        holder.txt_vehicle.text = accModel_.vehicle
        holder.txt_owner_name.text = context.getString(R.string.str_owner_name) + " : " + accModel_.ownerName
        holder.txt_owner_mob.text = context.getString(R.string.str_owner_mob) + " : " + accModel_.ownerMobileNo
        val blah = accModel_.OTPsent
        val m = accModel_.vehicle
        accModel_.smsCount
        if (blah!!) {
            holder.edt_otp.visibility = View.VISIBLE
            holder.txt_verify.visibility = View.VISIBLE
            holder.txt_send_otp.visibility = View.INVISIBLE
        } else {
            holder.txt_send_otp.visibility = View.VISIBLE
            holder.edt_otp.visibility = View.INVISIBLE
            holder.txt_verify.visibility = View.INVISIBLE
            holder.txt_send_otp.text = ""
            holder.txt_send_otp.text = context.getString(R.string.str_send_otp)
        }
        // Both listeners are reattached on every bind, capturing this bind's model and position.
        holder.txt_verify.setOnClickListener { view -> onVerifyClick(holder, this, accModel_, position, view) }
        holder.txt_send_otp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                val str_vehicle_owner_mob = accModel_.ownerMobileNo
                // Only a number of exactly ten characters goes on. Other lengths do nothing, and a
                // null number throws through !!.
                if (str_vehicle_owner_mob!!.length == 10) {
                    // smsCount rises on every accepted tap before the connectivity check, so it
                    // also counts taps made while offline or whose request then fails.
                    resend_flag = arrayListAcc_[position].smsCount
                    resend_flag = resend_flag + 1
                    arrayListAcc_[position].smsCount = resend_flag

                    if (AppUtils.isInternetAvailable(context)) {
                        send_owner_otp(str_vehicle_owner_mob, holder, position)
                    } else {
                        val snackbarErr = Snackbar.make(
                            this@AdapterVehicleList.v, context.getString(R.string.str_internet_connection),
                            Snackbar.LENGTH_SHORT
                        )
                        snackbarErr.show()
                    }
                    // The OTP field is cleared on every accepted tap, whether or not a request was
                    // sent.
                    holder.edt_otp.setText("")
                }
            }
        })
    }

    /**
     * Besides inflating the row, this reassigns v and replaces progressDialog for the whole
     * adapter each time a row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        v = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_vehicle, parent, false)
        progressDialog = ProgressDialogs.progressDialog(context)
        return MyViewHolder(v)
    }

    /**
     * Looks up the six row views from row_vehicle once, so binding only sets text, visibility and
     * listeners.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var txt_vehicle: TextView
        var txt_owner_name: TextView
        var txt_owner_mob: TextView
        var txt_verify: TextView
        var txt_send_otp: TextView
        var edt_otp: EditText

        init {
            txt_vehicle = view.findViewById(R.id.txt_vehicle)
            txt_owner_name = view.findViewById(R.id.txt_owner_name)
            txt_owner_mob = view.findViewById(R.id.txt_owner_mob)
            txt_verify = view.findViewById(R.id.txt_verify)
            txt_send_otp = view.findViewById(R.id.txt_send_otp)
            edt_otp = view.findViewById(R.id.edt_otp)
        }
    }

    companion object {
        /** Verify tapped on a row (also AdapterClickListener, type 0): a 5-character OTP is sent. */
        @JvmStatic
        fun onVerifyClick(holder: MyViewHolder, adapter: AdapterVehicleList, accModel_: Model_Vehicle_UnAuth, position: Int, view: View) {
            val otpText = holder.edt_otp.text.toString()
            // Exactly five characters pass: 12345 is sent, while 1234 or 123456 gets the valid-OTP
            // prompt. Snackbars here anchor on the tapped view, not on v.
            if (otpText.length == 5) {
                if (AppUtils.isInternetAvailable(adapter.context)) {
                    adapter.verify_vehicle(holder, accModel_.id, otpText, position)
                } else {
                    val snackbarErr = Snackbar.make(
                        view, adapter.context.getString(R.string.str_internet_connection),
                        Snackbar.LENGTH_SHORT
                    )
                    snackbarErr.show()
                }
            } else {
                val snackbarErr = Snackbar.make(
                    view, adapter.context.getString(R.string.str_plz_enter_valid_otp_),
                    Snackbar.LENGTH_SHORT
                )
                snackbarErr.show()
            }
        }

        /** The owner OTP request failed (VehicleErrorListener, type 0). */
        @JvmStatic
        fun handleOwnerOtpError(adapter: AdapterVehicleList, error: com.android.volley.VolleyError) {
                    // Every failure ends in the generic snackbar, whatever the status. No dialog
                    // is dismissed, because the send request shows none.
                    val networkResponse = error.networkResponse
                    if (networkResponse != null && networkResponse.statusCode == 404) {
                        try {
                            val data = networkResponse.data
                            val charset = Charset.forName("UTF-8")
                            val dataStr = String(data, charset)
                            val jsonObject = JSONObject(dataStr)
                        } catch (e1: UnsupportedEncodingException) {
                            e1.printStackTrace()
                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                        }
                    }
                    networkResponse?.statusCode

                    error.printStackTrace()

                    val snackbarErr = Snackbar.make(
                        adapter.v, adapter.context.getString(R.string.str_something_went_wrong),
                        Snackbar.LENGTH_SHORT
                    )
                    snackbarErr.show()
                    error.toString()
        }

        /** The verify request failed (VehicleErrorListener, other types). */
        @JvmStatic
        fun handleVehicleVerifyError(adapter: AdapterVehicleList, e: com.android.volley.VolleyError) {
                try {
                    // Dismiss runs first inside the try, so the dialog closes even when
                    // networkResponse is null and reading statusCode throws. That exception is
                    // only printed, and the snackbar still follows.
                    adapter.progressDialog.dismiss()
                    e.networkResponse.statusCode
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                val snackbarErr = Snackbar.make(
                    adapter.v, adapter.context.getString(R.string.str_something_went_wrong),
                    Snackbar.LENGTH_SHORT
                )
                snackbarErr.show()
                e.toString()
        }
    }
}
