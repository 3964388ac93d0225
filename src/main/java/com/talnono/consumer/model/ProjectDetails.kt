/*
 * Holds one project's details; Gson fills each property from the JSON key named in its
 * SerializedName annotation.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves null in these non-null
 * properties.
 */
data class ProjectDetails(
    @SerializedName("id") val id: Int,
    @SerializedName("projectAddress") val projectAddress: String,
    @SerializedName("projectName") val projectName: String,
    @SerializedName("projectType")val projectType: String,
    @SerializedName("projectTypeName") val projectTypeName: String
)
