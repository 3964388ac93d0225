/*
 * Describes one vehicle and its device as an entry in Device_List_Master, with every field set by
 * the constructor and still mutable afterwards.
 */
package com.talnono.consumer.model

import java.io.Serializable

class Device_vehicle_list(
    var deviceId: String,
    var vehicleId: String,
    var vehicleNo: String,
    var bkdLocationEditTime_Min: Double,
    var vehicleTypeId: String
) : Serializable {



    override fun toString(): String {
        return "ClassPojo [DeviceId = $deviceId, VehicleId = $vehicleId, VehicleNo = $vehicleNo]"
    }
}
