/*
 * Holds one Gson-mapped entry with an Int id and a String name, the same shape as GetOfficeModel.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetOrgnizationModel(
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String
)
