/*
 * Pairs a project type's id with its name under JSON keys of the same names.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetConsumerProjectTypeModel(
    @SerializedName("id")
    var id: Int,

    @SerializedName("projectType")
    var projectType: String,
)
