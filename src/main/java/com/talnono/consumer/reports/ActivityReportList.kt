/*
 * Inflates the reports menu layout through view binding, hides the header's filter icon, sets the
 * toolbar title and makes three rows each start another activity. The header's back arrow calls
 * the companion's onBackClicked, which hands the press to the back dispatcher.
 */
package com.talnono.consumer.reports

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talnono.consumer.R
import com.talnono.consumer.bookings.ActivityMyBookings
import com.talnono.consumer.booksand.ActivityPaymentList
import com.talnono.consumer.databinding.ActivityReportListBinding
import com.talnono.consumer.trackorder.ActivityTrackOrder

/**
 * Reports menu: the booking, payment and eTP reports open the bookings list, the payment history
 * and the track-order lists (where the eTP numbers stand).
 */
class ActivityReportList : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener can fire; because it is lateinit, reading it before
     * that assignment throws.
     */
    lateinit var binding: ActivityReportListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.imgFilter.visibility = View.GONE
        binding.header.tvToolbarTitle.text = getString(R.string.str_reports)
        // Going through the dispatcher, rather than finishing directly, lets any registered back
        // callbacks handle the press first.
        binding.header.imgBack.setOnClickListener { onBackClicked(this, it) }
        binding.rlvBookingReport.setOnClickListener {
            startActivity(Intent(this, ActivityMyBookings::class.java))
        }
        binding.rlvPaymentReport.setOnClickListener {
            startActivity(Intent(this, ActivityPaymentList::class.java))
        }
        binding.lnretpReport.setOnClickListener {
            startActivity(Intent(this, ActivityTrackOrder::class.java))
        }
    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: ActivityReportList, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
