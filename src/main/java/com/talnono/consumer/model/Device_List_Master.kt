/*
 * Holds a list response in which Gson fills a status code and a list of Device_vehicle_list
 * entries, and it can be written through Java serialization.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Device_List_Master : Serializable{
    @SerializedName("statusCode")
    private var statusCode: String? = null

    /**
     * The status code field is private, so these two methods are the only way to read or set it.
     */
    fun getstatusCode(): String? {
        return statusCode
    }

    fun setstatusCode(statusCode: String) {
        this.statusCode = statusCode
    }

    /**
     * Read from the "responseData" key; it stays null when the JSON has no such key.
     */
    @SerializedName("responseData")
    var device_vehicle_lists: List<Device_vehicle_list>? = null
        public get() {
            return field
        }
        public set(deviceVehicleLists) {
            field = deviceVehicleLists
        }

    /**
     * Returns the same fixed text for every instance, without either field.
     */
    override fun toString(): String {
        return "ClassPojo [data1 ="
    }
}
