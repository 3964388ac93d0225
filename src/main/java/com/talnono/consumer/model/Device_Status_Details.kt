/*
 * Holds vehicle counts by state as strings, along with a nullable GPS-service flag. Every property
 * except offlineVehicles can be read and written freely. offlineVehicles has a private setter, and
 * the public setOfflineVehicles method leaves it unchanged, so the value only changes from inside
 * the class.
 */
package com.talnono.consumer.model

import java.io.Serializable

import kotlin.jvm.JvmName

class Device_Status_Details : Serializable {
    var isGpsService: Boolean? = null

    var idleVehicles: String? = null

    var stopVehicles: String? = null

    var noPollingVehicles: String? = null

    var offlineVehicles: String? = null
        /**
         * The getter gets a different JVM name so it does not clash with the explicit
         * getOfflineVehicles() below, which returns the same value.
         */
        @JvmName("getOfflineVehicles1") get
        private set

    var runningVehicles: String? = null

    var totalVehicles: String? = null

     fun getOfflineVehicles(): String? {
        return offlineVehicles
    }

     // Does not store the value
     fun setOfflineVehicles(offlineVehicles: String?) {

    }

    override fun toString(): String {
        return "ClassPojo [IdleVehicles = $idleVehicles, StopVehicles = $stopVehicles, NoPollingVehicles = $noPollingVehicles, RunningVehicles = $runningVehicles, TotalVehicles = $offlineVehicles]"
    }
}
