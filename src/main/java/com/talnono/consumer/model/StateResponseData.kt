/*
 * Holds one state record that Gson fills from JSON, each property mapped to the key in its
 * SerializedName annotation.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality and copy cover all seven constructor properties.
 */
data class StateResponseData(
    @SerializedName("id")
    var id: Int,
    @SerializedName("state")
    var state: String,
    @SerializedName("stateCode")
    var stateCode: Int,
    @SerializedName("isDeleted")
    var isDeleted: Boolean,
    @SerializedName("createdBy")
    var createdBy: Int,
    @SerializedName("trainingDate")
    var trainingDate: String,
    @SerializedName("trainingDateFormatdate")
    var trainingDateFormatdate: String
) {
    // Shown as the state name, e.g. in dropdown adapters
    override fun toString(): String = state
}
