/*
 * Passes vehicle photo uploads, vehicle detail lookups by number and user, owner OTP sending and
 * verification, and vehicle registration saves to RetrofitService. Callers build the RequestBody
 * and JsonObject bodies, and these methods forward them as given.
 */
package com.talnono.repository

import com.google.gson.JsonObject
import com.talnono.retrofit.RetrofitService

import okhttp3.RequestBody

class VehicleUploadPhotoRepository(private val retrofit: RetrofitService) {

    suspend fun uploadPhotoType(body: RequestBody) =
        retrofit.uploadphoto(body)

    suspend fun GetVehicleDetails_Vahan(vehicleNo: String, userId: Int) =
        retrofit.GetVehicleDetails_Vahan(vehicleNo,userId)

    suspend fun send_owner_otp(jsonObjectMain: JsonObject) =
        retrofit.send_owner_otp(jsonObjectMain)

    suspend fun verify_otp_number(jsonObjectMain: JsonObject) =
        retrofit.verify_otp_number(jsonObjectMain)

    suspend fun SaveUpdateVehicleRegister_vahan(jsonObjectMain: JsonObject) =
        retrofit.SaveUpdateVehicleRegister_vahan(jsonObjectMain)
}
