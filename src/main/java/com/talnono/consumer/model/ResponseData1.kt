/*
 * Gson maps a response's success flag and message into this result.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class ResponseData1 (
    @SerializedName("isSuccess")
    var isSuccess: Boolean,
    @SerializedName("msg")
    var msg: String
)
