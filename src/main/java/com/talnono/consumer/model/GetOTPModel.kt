/*
 * Maps one JSON record through Gson into five strings: an id, acivationKey1 and acivationKey2, and
 * mobileNo1 and mobileNo2, each keyed by the same name in JSON.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class GetOTPModel(
        @SerializedName("acivationKey1")
        val acivationKey1: String,
        @SerializedName("acivationKey2")
        val acivationKey2: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("mobileNo1")
        val mobileNo1: String,
        @SerializedName("mobileNo2")
        val mobileNo2: String
)
