/*
 * Holds one project record read from JSON by Gson, with each property bound to the key named in
 * its SerializedName annotation. The record covers the project's owning department and
 * organization, contractor, location, quantities and flags, and it supplies a short text label
 * through toString.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode and copy use every constructor property, so two records are
 * equal only when all fields match. isStockMgmtCharges is read as an Int, while
 * isDepartmentProject is read as a Boolean.
 */
data class UserProjectResponseData(
  @SerializedName("id") var id: Int,
  @SerializedName("districtId") var districtId: Int,
  @SerializedName("departmentId") var departmentId: Int,
  @SerializedName("departmentName") var departmentName: String,
  @SerializedName("organizationId") var organizationId: Int,
  @SerializedName("organizationName") var organizationName: String,
  @SerializedName("projectCode") var projectCode: String,
  @SerializedName("name") var name: String,
  @SerializedName("projectAddress") var projectAddress: String,
  @SerializedName("contractorName") var contractorName: String,
  @SerializedName("contractorMobileNo") var contractorMobileNo: String,
  @SerializedName("latitude") var latitude: Double,
  @SerializedName("longitude") var longitude: Double,
  @SerializedName("projectLocation") var projectLocation: String,
  @SerializedName("estimatedQuantityInTon") var estimatedQuantityInTon: Double,
  @SerializedName("projectTypeId") var projectTypeId: Int,
  @SerializedName("projectType") var projectType: String,
  @SerializedName("isDepartmentProject") var isDepartmentProject: Boolean,
  @SerializedName("departmentProject") var departmentProject: String,
  @SerializedName("stateId") var stateId: Int,
  @SerializedName("divisionId") var divisionId: Int,
  @SerializedName("talukaId") var talukaId: Int,
  @SerializedName("censusId") var censusId: Int,
  @SerializedName("state") var state: String,
  @SerializedName("division") var division: String,
  @SerializedName("district") var district: String,
  @SerializedName("taluka") var taluka: String,
  @SerializedName("village") var village: String,
  @SerializedName("officeId") var officeId: Int,
  @SerializedName("officeName") var officeName: String,
  @SerializedName("categoryId") var categoryId: Int,
  @SerializedName("maxQuantity") var maxQuantity: Double,
  @SerializedName("durationInDays") var durationInDays: Int,
  @SerializedName("isStockMgmtCharges") var isStockMgmtCharges: Int
) {
  override fun toString(): String {
    // Replaces the generated data-class toString and joins name and projectAddress with no
    // separator, so name "Bridge" and address "Pune" give "BridgePune".
    return "$name${projectAddress}"
  }
}
