/*
 * One project category entry read from JSON: a numeric id and its label.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetProjectCategoryResponseData(

    @field:SerializedName("id")
    var id: Int,

    @field:SerializedName("projectCategory")
    var projectCategory: String

)
