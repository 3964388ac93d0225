/*
 * Models one consumer project record that Gson reads from or writes to JSON, binding each property
 * to a JSON key through its SerializedName annotation. The record carries identifiers, invoice and
 * plot details, place names, vehicle and driver details, material and quantity values, coordinates
 * kept as strings, and a list of document strings. It has no logic beyond the members a data class
 * generates and a toString that returns only the plot name.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class UserProjectOtherData(

    @field:SerializedName("consumerProjectId")
    var consumerProjectId: Int,

    @field:SerializedName("invoiceNo")
    var invoiceNo: Int,

    @field:SerializedName("plotId")
    var plotId: Int,

    @field:SerializedName("materialId")
    var materialId: Int,

    @field:SerializedName("material")
    var material: String,

    @field:SerializedName("division")
    var division: Int,

    @field:SerializedName("districtId")
    var districtId: Int,

    @field:SerializedName("timestamp")
    var timestamp: String,

    @field:SerializedName("talukaId")
    var talukaId: Int,

    @field:SerializedName("invoicePlotName")
    var invoicePlotName: String,

    @field:SerializedName("invoiceOwnerName")
    var invoiceOwnerName: String,

    @field:SerializedName("invoicePlotAddress")
    var invoicePlotAddress: String,

    @field:SerializedName("invoiceOrderNo")
    var invoiceOrderNo: String,

    @field:SerializedName("invoiceDurationFrom")
    var invoiceDurationFrom: String,

    @field:SerializedName("invoiceDurationTo")
    var invoiceDurationTo: String,

    @field:SerializedName("userName")
    var userName: String,

    @field:SerializedName("user1")
    var user1: Int,

    @field:SerializedName("c_DateTime")
    var cDateTime: String,

    @field:SerializedName("receiveDate")
    var receiveDate: String,

    @field:SerializedName("validityFrom")
    var validityFrom: String,

    @field:SerializedName("validityUpto")
    var validityUpto: String,

    @field:SerializedName("ownerName")
    var ownerName: String,

    @field:SerializedName("durationfrom")
    var durationfrom: String,

    @field:SerializedName("durationto")
    var durationto: String,

    @field:SerializedName("plotname")
    var plotname: String,

    @field:SerializedName("plotaddress")
    var plotaddress: String,

    @field:SerializedName("taluka")
    var taluka: String,

    @field:SerializedName("district")
    var district: String,

    @field:SerializedName("vehical")
    var vehical: String,

    @field:SerializedName("oldvehical")
    var oldvehical: String,

    @field:SerializedName("capacity")
    var capacity: Int,

    @field:SerializedName("vehicalOwner")
    var vehicalOwner: String,

    @field:SerializedName("distance")
    var distance: String,

    @field:SerializedName("destination")
    var destination: String,

    @field:SerializedName("orderNo")
    var orderNo: String,

    @field:SerializedName("quantity")
    var quantity: String,

    @field:SerializedName("barcode")
    var barcode: String,

    @field:SerializedName("consumerName")
    var consumerName: String,

    @field:SerializedName("consumerMobileNo")
    var consumerMobileNo: String,

    @field:SerializedName("plotType")
    var plotType: String,

    @field:SerializedName("rowNumber")
    var rowNumber: Int,

    @field:SerializedName("etpPlotVillage")
    var etpPlotVillage: String,

    @field:SerializedName("village")
    var village: String,

    @field:SerializedName("materialUnit")
    var materialUnit: String,

    @field:SerializedName("c_UserId")
    var cUserId: Int,

    @field:SerializedName("c_Latitude")
    var cLatitude: String,

    @field:SerializedName("c_Longitude")
    var cLongitude: String,

    @field:SerializedName("projectId")
    var projectId: Int,

    @field:SerializedName("departmentId")
    var departmentId: Int,

    @field:SerializedName("consumerId")
    var consumerId: Int,

    @field:SerializedName("department")
    var department: String,

    @field:SerializedName("organization")
    var organization: String,

    @field:SerializedName("consumerProject")
    var consumerProject: String?,

    @field:SerializedName("driverMobileNo")
    var driverMobileNo: String,

    @field:SerializedName("driverName")
    var driverName: String,

    @field:SerializedName("vehicleOwnerId")
    var vehicleOwnerId: Int,

    @field:SerializedName("vehicleOwner")
    var vehicleOwner: String,

    @field:SerializedName("typeOfConstruction")
    var typeOfConstruction: Int,

    @field:SerializedName("estimatedQuantityInTon")
    var estimatedQuantityInTon: Int,

    @field:SerializedName("projectType")
    var projectType: String,

    @field:SerializedName("getDocument")
    var getDocument: List<String>

) {
    // Replaces the field-by-field text a data class would generate. String templates, logging and
    // any code that turns the record into text show only the plot name.
    override fun toString(): String {
        // For example, a record whose plotname is "North Yard" prints as North Yard, whatever its
        // other fields hold.
        return plotname
    }
}
