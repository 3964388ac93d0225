/*
 * Gson-mapped, Serializable reply that carries a list of owner records together with a status
 * message and a status code.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class modelOwnerWrapper : Serializable {
    /**
     * Bound to the JSON key responseData; it is null if the key is absent.
     */
    @SerializedName("responseData")
    var ownerMobileDetails: ArrayList<modelOwnerMobileDetails>? = null

    /**
     * Has no annotation, so Gson matches it by the field name statusMessage.
     */
    var statusMessage: String? = null

    @SerializedName("statusCode")
    var statusCode: String? = null
    override fun toString(): String {
        return "ClassPojo [responseData = " + "" + ", statusMessage = " + statusMessage + ", statusCode = " + statusCode + "]"
    }
}
