/*
 * Gson-mapped point with x and y, plus a mutable list of values.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class Coordinates(
    @SerializedName("values")
    var values: MutableList<Double>,
    @SerializedName("x")
    var x: Double,
    @SerializedName("y")
    var y: Double
)
