/*
 * A Serializable reply that Gson fills with a list of complaint details plus a status message and
 * a status code, each left null when its key is absent.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class model_complaint_responce : Serializable {
    @SerializedName("responseData")
    var responseData: List<modelComplaintDetails>? = null

    /**
     * Has no annotation, so Gson matches it by the field name statusMessage.
     */
    var statusMessage: String? = null

    @SerializedName("statusCode")
    var statusCode: String? = null

    // Also read in getter form (FirstFragment)
    @JvmName("statusCodeOf") fun getStatusCode() = statusCode

    /**
     * Prints the whole list through the List's own toString.
     */
    override fun toString(): String {
        return "ClassPojo [responseData = $responseData, statusMessage = $statusMessage, statusCode = $statusCode]"
    }
}
