/*
 * Carries a point's coordinates and an Int type code for Gson, with bounding box, reference system
 * and extra members kept as plain strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class Point(
	@field:SerializedName("coordinates")
	var coordinates: Coordinates,

	@field:SerializedName("type")
	var type: Int,

	@field:SerializedName("boundingBox")
	var boundingBox: String,

	@field:SerializedName("coordinateReferenceSystem")
	var coordinateReferenceSystem: String,

	@field:SerializedName("extraMembers")
	var extraMembers: String
)
