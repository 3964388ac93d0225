/*
 * Holds a date range, user, organization, department, project, paging and download values that
 * Gson maps to and from JSON under the exact keys named in each SerializedName annotation.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so every value must be given when constructing it, and nothing here
 * checks the format of the date strings.
 */
data class UserOrganisationDatePagerBody(
    @SerializedName("FromDate")
    val FromDate: String,
    @SerializedName("UserId")
    val UserId: Int,
    @SerializedName("ToDate")
    val ToDate: String,
    @SerializedName("OrganizationId")
    val OrganizationId: Int,
    @SerializedName("DepartmentId")
    val DepartmentId: Int,
    @SerializedName("ProjectId")
    val ProjectId: Int,
    @SerializedName("NoPage")
    val NoPage: Int,
    @SerializedName("RowsPerPage")
    val RowsPerPage: Int,
    @SerializedName("IsDownload")
    val IsDownload: Int
)
