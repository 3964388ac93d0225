/*
 * A Gson-mapped, Serializable reply holding two separate string payloads, responseData and
 * responseData1, plus a status message and a status code, all nullable.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class model_photo_responce : Serializable {
    @SerializedName("responseData1")
    var responseData1: String? = null

    @SerializedName("statusMessage")
    var statusMessage: String? = null

    @SerializedName("statusCode")
    var statusCode: String? = null

    @SerializedName("responseData")
    var responseData: String? = null
}
