/*
 * Holds one Gson-mapped entry with an Int id and a String name, both declared var so they can be
 * reassigned.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetOfficeModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String
)
