/*
 * Holds one district record parsed by Gson, with @SerializedName tying each read-only property to
 * its JSON key, so the key m_District fills mDistrict.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON can leave a non-null
 * String property holding null.
 */
data class DistrictByStateIdModelData(
    @SerializedName("createdBy")
    val createdBy: Int,
    @SerializedName("distCode")
    val distCode: Int,
    @SerializedName("district")
    val district: String,
    @SerializedName("divisionId")
    val divisionId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("m_District")
    val mDistrict: String,
    @SerializedName("stateId")
    val stateId: Int,
    @SerializedName("trainingDate")
    val trainingDate: String,
    @SerializedName("trainingDateFormatdate")
    val trainingDateFormatdate: String
)
