/*
 * Holds one project's detail record as Gson reads it from JSON, with each property filled from the
 * key named in its SerializedName annotation.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this class without running its constructor, so a key that is missing or null leaves
 * its property null (or 0/false for Int, Double and Boolean), even though it is declared non-null.
 * The three properties typed Any keep whatever Gson makes of the value: a string stays String, a
 * number becomes Double, and an object becomes a map. As a data class, equality and copy cover
 * every property, including the getDocument list.
 */
data class ProjectDetailModel(
    @SerializedName("censusId")
    val censusId: Int,
    @SerializedName("contractorMobileNo")
    val contractorMobileNo: String,
    @SerializedName("contractorName")
    val contractorName: String,
    @SerializedName("departmentId")
    val departmentId: Int,
    @SerializedName("departmentName")
    val departmentName: Any,
    @SerializedName("departmentProject")
    val departmentProject: String,
    @SerializedName("district")
    val district: String,
    @SerializedName("districtId")
    val districtId: Int,
    @SerializedName("division")
    val division: String,
    @SerializedName("divisionId")
    val divisionId: Int,
    @SerializedName("estimatedQuantityInTon")
    val estimatedQuantityInTon: Double,
    @SerializedName("getDocument")
    val getDocument: List<GetDocument>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isDepartmentProject")
    val isDepartmentProject: Boolean,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("name")
    val name: String,
    @SerializedName("officeId")
    val officeId: Int,
    @SerializedName("officeName")
    val officeName: Any,
    @SerializedName("organizationId")
    val organizationId: Int,
    @SerializedName("organizationName")
    val organizationName: Any,
    @SerializedName("projectAddress")
    val projectAddress: String,
    @SerializedName("projectCode")
    val projectCode: String,
    @SerializedName("projectLocation")
    val projectLocation: String,
    @SerializedName("projectType")
    val projectType: String,
    @SerializedName("projectTypeId")
    val projectTypeId: Int,
    @SerializedName("rowNumber")
    val rowNumber: Int,
    @SerializedName("state")
    val state: String,
    @SerializedName("stateId")
    val stateId: Int,
    @SerializedName("taluka")
    val taluka: String,
    @SerializedName("talukaId")
    val talukaId: Int,
    @SerializedName("village")
    val village: String
)
