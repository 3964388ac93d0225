/*
 * Describes one project record as Gson decodes it from JSON. Each property is tied to its JSON key
 * by @SerializedName, so a Kotlin property can be renamed safely, but changing an annotation
 * string breaks the mapping. The class is Serializable, and Java serialization of a record also
 * serializes its getDocument list, so GetDocumentData must be Serializable too or writing fails
 * with NotSerializableException.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Not every parameter has a default, so Kotlin generates no no-argument constructor. Gson then
 * allocates instances without running any constructor. A key missing from the JSON leaves its
 * field null, 0 or false, even for properties declared non-null. latitude and longitude arrive as
 * strings and must be parsed before use as numbers.
 */
data class GetProjectList(
    @SerializedName("rowNumber")
    var rowNumber:Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("districtId")
    var districtId: Int,
    @SerializedName("departmentId")
    var departmentId:Int,
    @SerializedName("departmentName")
    var departmentName:String,
    @SerializedName("organizationId")
    var organizationId:Int,
    @SerializedName("organizationName")
    var organizationName: String,
    @SerializedName("projectCode")
    var projectCode: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("projectAddress")
    var projectAddress: String,
    @SerializedName("gutNo")
    var gutNo: String,
    @SerializedName("contractorName")
    var contractorName: String,
    @SerializedName("contractorMobileNo")
    var contractorMobileNo: String,
    @SerializedName("latitude")
    var latitude:String,
    @SerializedName("longitude")
    var longitude:String,
    @SerializedName("projectLocation")
    var projectLocation: String,
    @SerializedName("estimatedQuantityInTon")
    var estimatedQuantityInTon:Double,
    @SerializedName("projectTypeId")
    var projectTypeId:Int,
    @SerializedName("projectType")
    var projectType: String,
    @SerializedName("isDepartmentProject")
    var isDepartmentProject: Boolean,
    @SerializedName("departmentProject")
    var departmentProject: String,
    @SerializedName("stateId")
    var stateId: Int,
    @SerializedName("divisionId")
    var divisionId: Int,
    @SerializedName("talukaId")
    var talukaId: Int,
    @SerializedName("censusId")
    var censusId: Int,
    @SerializedName("state")
    var state: String,
    @SerializedName("division")
    var division: String,
    @SerializedName("district")
    var district: String,
    @SerializedName("taluka")
    var taluka: String,
    @SerializedName("village")
    var village: String,
    @SerializedName("officeId")
    var officeId: Int,
    @SerializedName("categoryId")
    var categoryId:Int,
    @SerializedName("projectCategory")
    var projectCategory: String,
    @SerializedName("officeName")
    var officeName: String,
    @SerializedName("isEditable")
    var isEditable: String,
    @SerializedName("getDocument")
    var getDocument: ArrayList<GetDocumentData>,
    @SerializedName("completed")
    var completed: Boolean? = null
):Serializable
