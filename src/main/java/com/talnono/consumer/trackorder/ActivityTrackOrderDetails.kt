/*
 * Shows the details of one tracked delivery. onCreate inflates the view binding, sets up the
 * shared header, fills the screen and then wires the map click. fieldInitialization reads a
 * TrackOrderDeliveryModel parcelable from the launching intent into dataDetails and copies its
 * fields into text views, formatting the two timestamps. clickEvents later reads that same
 * dataDetails and serializes it for ActivityTrackVehicle.
 */
package com.talnono.consumer.trackorder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityTrackOrderDetailsBinding
import com.talnono.consumer.model.TrackOrderDeliveryModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.SharedPreferencesUtil

class ActivityTrackOrderDetails : AppCompatActivity() {

    private lateinit var binding: ActivityTrackOrderDetailsBinding
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    var userId : Int?=null
    lateinit var dataDetails: TrackOrderDeliveryModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.imgFilter.visibility = View.GONE
        binding.header.tvToolbarTitle.text = getString(R.string.str_track_order_details)
        binding.header.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The binding must exist before fieldInitialization writes to its views. dataDetails is
        // assigned there, which the map click handler then reads.
        fieldInitialization()
        clickEvents()
    }
    private fun clickEvents() {
        binding.llMap.setOnClickListener {
            val intent: Intent = Intent(this@ActivityTrackOrderDetails, ActivityTrackVehicle::class.java)
            // The model is passed as a Gson JSON string under the model's fully qualified class
            // name, together with a "type" extra of "Delivery". The receiving screen has to read
            // it under that same key.
            val mPrefsPrivateData = Gson().toJson(dataDetails)
            intent.putExtra(TrackOrderDeliveryModel::class.java.name, mPrefsPrivateData)
            intent.putExtra("type","Delivery")
            startActivity(intent)
        }
    }
    private fun fieldInitialization() {
        sharedPreferencesUtil = SharedPreferencesUtil(this)
        // Falls back to 0 when no user id is stored.
        userId = sharedPreferencesUtil?.fetchSharedPreferenesInteger("KEY_USER_ID",0)
        if (intent != null && intent.extras != null) {
            val intent = intent
            val args = intent.getBundleExtra("myBundle")
            // Needs a bundle extra "myBundle" holding a parcelable "trackData"; if either is
            // absent, the non-null assertions throw a NullPointerException. When the intent has no
            // extras, this block is skipped and dataDetails stays unassigned.
            dataDetails = args!!.getParcelable("trackData")!!
            binding.tvVehicleNumber.text = dataDetails.vehicleNo.toString()
            binding.tvETPNumber.text = dataDetails.invoiceNo.toString()
            binding.tvBookingId.text = dataDetails.bookingId.toString()
            binding.tvQuantity.text = dataDetails.quantity.toString()
            try {
                // An empty string skips formatting and leaves the view's layout text. Any
                // exception from formatting shows "-" instead. The patterns turn a T-separated
                // local timestamp into day/month/year with a 12-hour clock and an AM/PM marker.
                if (dataDetails.deliveryDateTime.toString() != "") {
                    val formattedDate = AppUtils.formatDate(dataDetails.deliveryDateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy hh:mm a")
                    binding.tvDeliveryDate.text = formattedDate
                }
            } catch (e: Exception) {
                binding.tvDeliveryDate.text = "-"
                e.printStackTrace()
            }
            try {
                if (dataDetails.pickDatetime.toString() != "") {
                    val formattedDate = AppUtils.formatDate(dataDetails.pickDatetime, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy hh:mm a")
                    binding.tvPickDate.text = formattedDate
                }
            } catch (e: Exception) {
                binding.tvPickDate.text = "-"
                e.printStackTrace()
            }
            // The same distance, followed by the localized kilometre string, fills two views.
            binding.tvDistance.text = dataDetails.distance.toString() + " " + getString(R.string.str_km)
            binding.tvDistanceOther.text = dataDetails.distance.toString() + " " + getString(R.string.str_km)
            binding.tvProjectName.text = dataDetails.projectName.toString()
            binding.tvProjectAddress.text = dataDetails.projectAddress.toString()
            binding.tvStockyardName.text = dataDetails.plotName.toString()
            binding.tvDeliveryAddressOther.text = dataDetails.address.toString()
        }
    }
}
