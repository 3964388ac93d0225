/*
 * Gson-mapped response carrying a status code, a status message and a nullable list of chat
 * entries.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class Complaint_Chats_Response(
    @SerializedName("statusCode")
    val statusCode: String?, @SerializedName("statusMessage")
    val statusMessage: String?,@SerializedName("responseData")
    val responseData: List<Chat_Details_Model>?

)
