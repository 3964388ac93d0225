/*
 * Backs the dashboard with suspend calls that update device info, fetch status counts for a date
 * range and log a user out. Each one goes straight to RetrofitService.
 */
package com.talnono.repository

import com.google.gson.JsonObject
import com.talnono.consumer.model.DashboardStatusCountWrapper
import com.talnono.consumer.model.DeviceInfoWrapper
import com.talnono.consumer.model.LogoutWrapperModel
import com.talnono.consumer.model.UserDateBody
import com.talnono.retrofit.RetrofitService

class DashboardRepository(private val retrofit: RetrofitService) {

    suspend fun updateDeviceInfo(jsonObjectMain: JsonObject): DeviceInfoWrapper {
        return retrofit.update_DeviceInfo(jsonObjectMain)
    }

    /**
     * Unpacks UserId, FromDate and ToDate from the body and passes them as three separate
     * arguments, not as one object.
     */
    suspend fun getdashboardStatusCount(userDateBody: UserDateBody): DashboardStatusCountWrapper {
        return retrofit.dashboardStatusCount(userDateBody.UserId, userDateBody.FromDate, userDateBody.ToDate)
    }

    suspend fun logoutuser(userId: Int, appId: Int?): LogoutWrapperModel {
        return retrofit.logoutuser(userId, appId)
    }
}
