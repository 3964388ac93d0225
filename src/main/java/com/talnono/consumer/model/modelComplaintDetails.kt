/*
 * Holds one complaint's ids, status, type and image path as mutable Gson-mapped fields, and
 * Serializable lets Java serialization pass it whole.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class modelComplaintDetails : Serializable {
    /**
     * Int ids default to 0 and strings to null until they are set or filled from JSON.
     */
    @SerializedName("complaintId")
    var complaintId = 0

    @SerializedName("vehicleId")
    var vehicleId = 0

    @SerializedName("imagePath")
    var imagePath: String? = null

    @SerializedName("complaintTransactionId")
    var complaintTransactionId = 0

    @SerializedName("complaintTypeId")
    var complaintTypeId = 0

    @SerializedName("complaintStatusId")
    var complaintStatusId = 0

    @SerializedName("complaintStatus")
    var complaintStatus: String? = null

    @SerializedName("complaintType")
    var complaintType: String? = null
}
