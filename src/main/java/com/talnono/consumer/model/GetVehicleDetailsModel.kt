/*
 * Holds one vehicle record as a flat set of properties that Gson fills from, or writes to, a JSON
 * object, each bound to its JSON key by its @SerializedName annotation. A single type carries
 * registration numbers, owner and driver contacts, tracking-device and SIM data, document and
 * image paths, location ids with their names, and status flags. Only vahan nests another object;
 * every other value is a plain string, int or boolean. The flags mix types: isBlock and isGps are
 * Boolean, isVerified is a String, and isVahanVerified and isValidVehicle are Int. Sizes such as
 * length, width and height are Strings, so reading them as numbers needs parsing. The class checks
 * no field and keeps no link between an id and its matching name, such as stateId and state.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Every annotation repeats its property's own name. Renaming a Kotlin property therefore keeps the
 * JSON key only while the annotation string is left as it is, and editing that string changes the
 * key on the wire. All properties are nullable vars defaulting to null except amount, a non-null
 * String with no default. Any Kotlin call of the constructor must pass amount and may omit the
 * rest, for example GetVehicleDetailsModel(amount = "0"). As a data class, its equals, hashCode,
 * copy and toString cover every property. Because the properties are vars, changing one after the
 * object is used as a HashMap key or set member changes its hash.
 */
data class GetVehicleDetailsModel(
    @SerializedName("vehRegId")
    var vehRegId: Int? = null,
    @SerializedName("oldVehNo1")
    var oldVehNo1: String? = null,
    @SerializedName("oldVehNo2")
    var oldVehNo2: String? = null,
    @SerializedName("newVehNo1")
    var newVehNo1: String? = null,
    @SerializedName("newVehNo2")
    var newVehNo2: String? = null,
    @SerializedName("newVehNo3")
    var newVehNo3: String? = null,
    @SerializedName("newVehNo4")
    var newVehNo4: String? = null,
    @SerializedName("regNo")
    var regNo: String? = null,
    @SerializedName("ownerName")
    var ownerName: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("mobileNo")
    var mobileNo: String? = null,
    @SerializedName("driverName")
    var driverName: String? = null,
    @SerializedName("driverNo")
    var driverNo: String? = null,
    @SerializedName("vehicleTypeId")
    var vehicleTypeId: Int? = null,
    @SerializedName("capacity")
    var capacity: Int? = null,
    @SerializedName("licenseNo")
    var licenseNo: String? = null,
    @SerializedName("permitNo")
    var permitNo: String? = null,
    @SerializedName("isBlock")
    var isBlock: Boolean? = null,
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("deviceCompanyId")
    var deviceCompanyId: Int? = null,
    @SerializedName("deviceCompanyName")
    var deviceCompanyName: String? = null,
    @SerializedName("deviceSIMNo")
    var deviceSIMNo: String? = null,
    @SerializedName("isRegisteredByOffice")
    var isRegisteredByOffice: Boolean? = null,
    @SerializedName("registeredBy")
    var registeredBy: Int? = null,
    @SerializedName("ownerAadharNo")
    var ownerAadharNo: String? = null,
    @SerializedName("ownerAadharFilePath")
    var ownerAadharFilePath: String? = null,
    @SerializedName("taxFilePath")
    var taxFilePath: String? = null,
    @SerializedName("insuranceFilePath")
    var insuranceFilePath: String? = null,
    @SerializedName("permitFilePath")
    var permitFilePath: String? = null,
    @SerializedName("certificateFilePath")
    var certificateFilePath: String? = null,
    @SerializedName("rlw")
    var rlw: Int? = null,
    @SerializedName("ulw")
    var ulw: Int? = null,
    @SerializedName("cc")
    var cc: Int? = null,
    @SerializedName("receiptNo")
    var receiptNo: String? = null,
    @SerializedName("amount")
    var amount: String,
    @SerializedName("applicationFormFilePath")
    var applicationFormFilePath: String? = null,
    @SerializedName("vehicleOwnerId")
    var vehicleOwnerId: Int? = null,
    @SerializedName("stateId")
    var stateId: Int? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("districtId")
    var districtId: Int? = null,
    @SerializedName("district")
    var district: String? = null,
    @SerializedName("remarkOld")
    var remarkOld: String? = null,
    @SerializedName("originalDeviceId")
    var originalDeviceId: String? = null,
    @SerializedName("length")
    var length: String? = null,
    @SerializedName("width")
    var width: String? = null,
    @SerializedName("height")
    var height: String? = null,
    @SerializedName("isVerified")
    var isVerified: String? = null,
    @SerializedName("vehicleFrontSideImage")
    var vehicleFrontSideImage: String? = null,
    @SerializedName("vehicleSideImage")
    var vehicleSideImage: String? = null,
    @SerializedName("vehicleNumberImage")
    var vehicleNumberImage: String? = null,
    @SerializedName("rcBook")
    var rcBook: String? = null,
    @SerializedName("rcBookNo")
    var rcBookNo: String? = null,
    @SerializedName("transporterMobileNo")
    var transporterMobileNo: String? = null,
    @SerializedName("secondarySIMNo")
    var secondarySIMNo: String? = null,
    @SerializedName("primaryTelecomProvider")
    var primaryTelecomProvider: String? = null,
    @SerializedName("secondaryTelecomProvider")
    var secondaryTelecomProvider: String? = null,
    @SerializedName("primarySimCompany")
    var primarySimCompany: String? = null,
    @SerializedName("secondarySimCompany")
    var secondarySimCompany: String? = null,
    @SerializedName("rfid")
    var rfid: String? = null,
    @SerializedName("vehicleClassId")
    var vehicleClassId: Int? = null,
    @SerializedName("vehicleClassName")
    var vehicleClassName: String? = null,
    @SerializedName("vehTypeName")
    var vehTypeName: String? = null,
    @SerializedName("isGps")
    var isGps: Boolean? = null,
    @SerializedName("vehicleRegistrationNo")
    var vehicleRegistrationNo: String? = null,
    @SerializedName("vahan")
    var vahan: Vahan? = null,
    @SerializedName("isVahanVerified")
    var isVahanVerified: Int? = null,
    @SerializedName("isValidVehicle")
    var isValidVehicle: Int? = null
)
