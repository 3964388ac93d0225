/*
 * Gson maps the OTP-verification reply onto typed lists of app, vehicle, district, taluka, help
 * and profile-completion data, plus one token object and status strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys, not the property names, decide the mapping. Renaming a property keeps
 * it working, but changing a key does not. Gson does not enforce Kotlin non-null types, so an
 * absent key leaves null.
 */
data class VerifyOTPResponse (

    @SerializedName("responseData") val appDataModel : List<AppDataModel>,
    @SerializedName("responseData1") val vehicleDataModel: List<VehicleDataModel>,
    @SerializedName("responseData2") val table_District : List<Table_District>,
    @SerializedName("responseData3") val table_Taluka : List<Table_Taluka>,
    @SerializedName("responseData4") val responseData4: List<Any>,
    @SerializedName("responseData5") val helpDataModel: List<HelpDataModel>,
    @SerializedName("responseData6") val tokenDataModel: TokenDataModel,
    @SerializedName("responseData7") val completeProfile: List<CompleteProfileModel>,
    @SerializedName("statusCode") val statusCode: String,
    @SerializedName("statusMessage") val statusMessage: String,
)
