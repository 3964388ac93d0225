/*
 * Gson-mapped complaint type with a numeric id, a type name and a remark.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class ComplaintTypeModel(

    @SerializedName("id")
    var id: Int,

    @SerializedName("complaintType")
    var complaintType: String,

    @SerializedName("remark")
    var remark: String
) {
    // Also read in getter form (FirstFragment)
    @JvmName("complaintTypeOf") fun getComplaintType() = complaintType
    /**
     * Compiled as idOf because the id property already produces a JVM getId accessor, while Kotlin
     * callers can still write getId().
     */
    @JvmName("idOf") fun getId() = id
}
