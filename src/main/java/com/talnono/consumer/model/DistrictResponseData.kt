/*
 * Models one district entry with mutable properties bound to JSON keys, and shows itself as its
 * district name.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class DistrictResponseData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("district")
    var district: String,
    @SerializedName("divisionId")
    var divisionId: Int,
    @SerializedName("stateId")
    var stateId: Int,
    @SerializedName("distCode")
    var distCode: Int,
    @SerializedName("isDeleted")
    var isDeleted: Boolean,
    @SerializedName("createdBy")
    var createdBy: Int,
    @SerializedName("m_District")
    var m_District: String,
    @SerializedName("trainingDateFormatdate")
    var trainingDateFormatdate: String
) {
    /**
     * Replaces the generated data-class text, so anything rendering this object as a string shows
     * only the name.
     */
    override fun toString(): String = district
}
