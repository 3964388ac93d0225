/*
 * Gson model for one element of the responseData list in VehicleImageWrapper, where each
 * @SerializedName key matches its Kotlin property name.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class VehicleImageResponseData(
    @SerializedName("refId")
    var refId : Int,

    @SerializedName("docTypeId")
    var docTypeId : Int,

    @SerializedName("docType")
    var docType : String,

    @SerializedName("docPath")
    var docPath: String,

    @SerializedName("fileName")
    var fileName : String,

    @SerializedName("createdBy")
    var createdBy : Int
)
