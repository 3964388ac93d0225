/*
 * Gson fills a district record from JSON; every field is mutable and stays null when its key is
 * absent.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class Table_District(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("district")
    var district: String? = null,
    @SerializedName("divisionId")
    var divisionId: Int? = null
)
