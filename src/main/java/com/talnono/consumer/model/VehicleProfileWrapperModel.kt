/*
 * Response envelope pairing a typed vehicle profile payload with four untyped payload slots and
 * status strings.
 */
package com.talnono.consumer.model

data class VehicleProfileWrapperModel (
	val responseData: ResponseDataVehicleProfile,
	val responseData1: Any,
	val responseData2: Any,
	val responseData3: Any,
	val responseData4: Any,
	val statusCode: String,
	val statusMessage: String
)
