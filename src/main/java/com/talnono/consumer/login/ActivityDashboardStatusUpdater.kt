/*
 * Each counter view gets one field of the first dashboard-count entry, passed as a string to
 * setCounterAnimation. BindCirculerPercentage runs only after every counter call has been issued.
 */
package com.talnono.consumer.login

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Animates the dashboard status counters from the first entry of
 * listDashboardCount on the main thread.
 */
internal suspend fun ActivityDashboard.updateDashboardStatusCounters() {
    // The views are only touched inside this main-thread block, so callers may invoke this from a
    // background coroutine.
    withContext(Dispatchers.Main) {

        // A null or empty list, or a missing totalBookingQuantity, shows as "0".
        setCounterAnimation(binding.mainDashboard.tvTotalBookingQuantity, listDashboardCount?.getOrNull(0)?.totalBookingQuantity ?: "0")
        setCounterAnimation(binding.mainDashboard.tvTotalBooking, listDashboardCount?.getOrNull(0)?.totalBooking ?: "0")
        setCounterAnimation(binding.mainDashboard.tvBookingValue, listDashboardCount?.getOrNull(0)?.totalBooking ?: "0")
        setCounterAnimation(binding.mainDashboard.tvRPValue, listDashboardCount?.getOrNull(0)?.registerProject ?: "0")
        // The register-project count is logged only when present; a null list, entry or field logs
        // nothing.
        listDashboardCount?.getOrNull(0)?.registerProject?.let { Log.e( "Register Project Count :- ", it) }
        setCounterAnimation(binding.mainDashboard.tvSuppliedQty, listDashboardCount?.getOrNull(0)?.suppliedQuantity ?: "0")
        setCounterAnimation(binding.mainDashboard.tvPendingQty, listDashboardCount?.getOrNull(0)?.pendingQuantity ?: "0")
       setCounterAnimation(binding.mainDashboard.tvBookingValue, listDashboardCount?.getOrNull(0)?.totalBooking ?: "0")

        // Runs in the same main-thread block, after all the counters have been set.
        BindCirculerPercentage()


    }
}
