/*
 * Gson maps a profile-save reply into three parts: a ResponseData1 with success flag and message,
 * a ResponseData2 value, and a string.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class SaveConsumerProfileData(
        @SerializedName("responseData1")
        var responseData1: ResponseData1,
        @SerializedName("responseData2")
        var responseData2: ResponseData2,
        @SerializedName("responseData3")
        var responseData3: String
) {
}
