/*
 * Holds one vehicle tracking record as parsed from JSON by Gson, which matches each property to
 * the key in its @SerializedName. Position values come in as Strings: latitude, longitude, date,
 * createdDate and aI1 must be parsed by callers before any numeric or time use. Speed, odometer,
 * direction, the status flags and the voltages arrive as Ints. Every property is a mutable var, so
 * a record can be changed after parsing.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property. Two
 * records are equal only when every reading matches, including deviceId and date. The constructor
 * has no default values, so creating a record directly means passing all fields.
 */
data class VehicleTrackingresponseData (
    @SerializedName("deviceId"           ) var deviceId           : String,
    @SerializedName("date"               ) var date               : String,
    @SerializedName("createdDate"        ) var createdDate        : String,
    @SerializedName("latitude"           ) var latitude           : String,
    @SerializedName("longitude"          ) var longitude          : String,
    @SerializedName("speed"              ) var speed              : Int,
    @SerializedName("odometer"           ) var odometer           : Int,
    @SerializedName("direction"          ) var direction          : Int,
    @SerializedName("satVisible"         ) var satVisible         : Int,
    @SerializedName("boxOpen"            ) var boxOpen            : Int,
    @SerializedName("gsmStrength"        ) var gsmStrength        : Int,
    @SerializedName("powercut"           ) var powercut           : Int,
    @SerializedName("ignition"           ) var ignition           : Int,
    @SerializedName("altitude"           ) var altitude           : Int,
    @SerializedName("deviceCompanyId"    ) var deviceCompanyId    : Int,
    @SerializedName("invoiceNo"          ) var invoiceNo          : Int,
    @SerializedName("vehicleStatusId"    ) var vehicleStatusId    : Int,
    @SerializedName("dI2Status"          ) var dI2Status          : Int,
    @SerializedName("dI3Status"          ) var dI3Status          : Int,
    @SerializedName("aI1"                ) var aI1                : String,
    @SerializedName("reserved"           ) var reserved           : Int,
    @SerializedName("internalBatteryVoltage") var internalBatteryVoltage: Int,
    @SerializedName("firmwareVersion"    ) var firmwareVersion    : String,
    @SerializedName("ccidNumber"         ) var ccidNumber         : String,
    @SerializedName("externalBatteryVoltage") var externalBatteryVoltage: Int,
    @SerializedName("rpmValue"           ) var rpmValue           : Int,
    @SerializedName("unloadTrip"         ) var unloadTrip         : Int
)
