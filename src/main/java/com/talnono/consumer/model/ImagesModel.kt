/*
 * Wraps a Gson-mapped list of image strings and supports Java serialization through Serializable.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class ImagesModel(
    @SerializedName("images")
    val images: ArrayList<String>? = ArrayList()
):Serializable
