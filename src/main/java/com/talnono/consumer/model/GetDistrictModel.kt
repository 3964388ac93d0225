/*
 * Gson maps one district's JSON id and name onto mutable properties.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetDistrictModel(
    @SerializedName("id") var id: Int,
    @SerializedName("district") var district: String
) {}
