/*
 * Holds one complaint row that Gson builds from JSON, binding each property by its @SerializedName
 * key rather than its Kotlin name.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class ComplaintListModel1 (

    @SerializedName("rowNumber"         ) var rowNumber         : Int,
    @SerializedName("token"             ) var token             : Int,
    @SerializedName("subject"           ) var subject           : String,
    @SerializedName("message"           ) var message           : String,
    @SerializedName("complaintDate"     ) var complaintDate     : String,
    @SerializedName("status"            ) var status            : Int,
    @SerializedName("complaintStatus"   ) var complaintStatus   : String,
    @SerializedName("complaintTypeId"   ) var complaintTypeId   : String,
    @SerializedName("complaintType"     ) var complaintType     : String,
    @SerializedName("userName"          ) var userName          : String,
    @SerializedName("designation"       ) var designation       : String,
    @SerializedName("userMobileNo"      ) var userMobileNo      : String,
    @SerializedName("districtId"        ) var districtId        : Int,
    @SerializedName("district"          ) var district          : String
)
