/*
 * Gson fills a taluka record from JSON; the name and districtId are mutable and default to null.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class Table_Taluka(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("taluka")
    var taluka: String? = null,
    @SerializedName("districtId")
    var districtId: Int? = null
)
