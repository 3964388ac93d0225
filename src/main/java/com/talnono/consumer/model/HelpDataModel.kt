/*
 * Holds one help entry parsed by Gson, with read-only properties matching their JSON keys.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class HelpDataModel(

    @SerializedName("helpLink")
    val helpLink: String,

    @SerializedName("helpTitle")
    val helpTitle: String,

    @SerializedName("id")
    val id: Int
)
