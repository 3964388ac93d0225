/*
 * Holds one record that Gson decodes from a JSON response. It carries ids and display names for a
 * location hierarchy (state, division, district, sub-division, taluka), plus plot, owner, user,
 * device and session details. Each property is bound to its JSON key by @SerializedName, so a
 * Kotlin property can be renamed freely, but the annotation string must match the server key
 * exactly, including spellings such as transactionPercenatge. Being a data class with var
 * properties, it gets equals, hashCode, copy and toString over every constructor property, and its
 * values can be changed after decoding.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so there is no no-argument constructor, and Gson allocates the
 * object without running the constructor. A key missing from the JSON therefore leaves Int
 * properties at 0, Boolean properties at false and String properties null, despite their non-null
 * types. rate, gst and transactionPercenatge arrive as Strings, so arithmetic needs parsing first,
 * for example "18" to 18.
 */
data class ResponseData2(
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("stateId")
    var stateId: Int,

    @SerializedName("divisionId")
    var divisionId: Int,

    @SerializedName("districtId")
    var districtId: Int,

    @SerializedName("subDivisionId")
    var subDivisionId: Int,

    @SerializedName("talukaId")
    var talukaId: Int,

    @SerializedName("plotId")
    var plotId: Int,

    @SerializedName("state")
    var state: String,

    @SerializedName("division")
    var division: String,

    @SerializedName("district")
    var district: String,

    @SerializedName("subDivision")
    var subDivision: String,

    @SerializedName("taluka")
    var taluka: String,

    @SerializedName("mobileNo1")
    var mobileNo1: String,

    @SerializedName("userName")
    var userName: String,

    @SerializedName("userType")
    var userType: Int,

    @SerializedName("subusertypeid")
    var subusertypeid: Int,

    @SerializedName("subusertypename")
    var subusertypename: String,

    @SerializedName("plotType")
    var plotType: Int,

    @SerializedName("brassFlag")
    var brassFlag: Int,

    @SerializedName("isPaperless")
    var isPaperless: Int,

    @SerializedName("plotReceiverFlagId")
    var plotReceiverFlagId: Int,

    @SerializedName("processingTypeId")
    var processingTypeId: Int,

    @SerializedName("departmentId")
    var departmentId: Int,

    @SerializedName("consumerId")
    var consumerId: Int,

    @SerializedName("projectId")
    var projectId: Int,

    @SerializedName("year")
    var year: Int,

    @SerializedName("isCensus")
    var isCensus: Boolean,

    @SerializedName("isReceiverFlag")
    var isReceiverFlag: Boolean,

    @SerializedName("plotName")
    var plotName: String,

    @SerializedName("ownerId")
    var ownerId: Int,

    @SerializedName("ownerName")
    var ownerName: String,

    @SerializedName("ownerMobileNo")
    var ownerMobileNo: String,

    @SerializedName("ownerEmailId")
    var ownerEmailId: String,

    @SerializedName("gstNo")
    var gstNo: String,


    @SerializedName("rate")
    var rate: String,

    @SerializedName("gst")
    var gst: String,

    @SerializedName("transactionPercenatge")
    var transactionPercenatge: String,

    @SerializedName("deviceCompanyId")
    var deviceCompanyId: Int,

    @SerializedName("quarryTypeId")
    var quarryTypeId: Int,

    @SerializedName("permitTypeId")
    var permitTypeId: Int,

    @SerializedName("sessionId")
    var sessionId: String,

    @SerializedName("designationId")
    var designationId: Int,

    @SerializedName("vehicleOwnerId")
    var vehicleOwnerId: Int,

    @SerializedName("manufacturerId")
    var manufacturerId: Int,

    @SerializedName("manufacturerName")
    var manufacturerName: String,

    @SerializedName("censusId")
    var censusId: Int,

    @SerializedName("villageName")
    var villageName: String,

    @SerializedName("setuId")
    var setuId: Int,

    @SerializedName("setuName")
    var setuName: String
)
