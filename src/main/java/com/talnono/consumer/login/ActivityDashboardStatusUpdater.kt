package com.talnono.consumer.login

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Animates the dashboard status counters from the first entry of
 * listDashboardCount on the main thread.
 */
internal suspend fun ActivityDashboard.updateDashboardStatusCounters() {
    // Views are touched here, so this runs on the main thread whatever dispatcher calls it.
    withContext(Dispatchers.Main) {

        // The !! means this needs a non-empty list whose first entry has totalBookingQuantity, or
        // it throws before any counter animates.
        setCounterAnimation(binding.mainDashboard.tvTotalBookingQuantity, listDashboardCount?.get(0)?.totalBookingQuantity!!)
        // Missing values show as "0" rather than leaving the counter blank.
        setCounterAnimation(binding.mainDashboard.tvTotalBooking, listDashboardCount?.get(0)?.totalBooking ?: "0")
        setCounterAnimation(binding.mainDashboard.tvBookingValue, listDashboardCount?.get(0)?.totalBooking ?: "0")
        setCounterAnimation(binding.mainDashboard.tvRPValue, listDashboardCount?.get(0)?.registerProject ?: "0")
        listDashboardCount?.get(0)?.registerProject?.let { Log.e( "Register Project Count :- ", it) }
        setCounterAnimation(binding.mainDashboard.tvSuppliedQty, listDashboardCount?.get(0)?.suppliedQuantity ?: "0")
        setCounterAnimation(binding.mainDashboard.tvPendingQty, listDashboardCount?.get(0)?.pendingQuantity ?: "0")
       setCounterAnimation(binding.mainDashboard.tvBookingValue, listDashboardCount?.get(0)?.totalBooking ?: "0")

        BindCirculerPercentage()


    }
}
