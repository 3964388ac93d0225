/*
 * Gson fills this class from a save-profile reply: the status code and message sit beside a nested
 * SaveConsumerProfileData payload and four extra string fields.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key in its SerializedName annotation, so renaming a property
 * leaves the wire format unchanged.
 */
data class SaveConsumerProfileResponse(@SerializedName("statusCode") var statusCode: String,
                                       @SerializedName("statusMessage") var statusMessage: String,
                                       @SerializedName("responseData") var responseData: SaveConsumerProfileData,
                                       @SerializedName("responseData1") var responseData1: String,
                                       @SerializedName("responseData2") var responseData2: String,
                                       @SerializedName("responseData3") var responseData3: String,
                                       @SerializedName("responseData4") var responseData4: String
)
