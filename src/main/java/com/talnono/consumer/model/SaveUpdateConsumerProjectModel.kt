/*
 * Holds the payload of a project save or update: a success flag and its message.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class SaveUpdateConsumerProjectModel(

    @SerializedName("isSuccess")
    var isSuccess: Boolean,

    @SerializedName("msg")
    var msg: String
)
