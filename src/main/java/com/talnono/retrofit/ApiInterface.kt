/*
 * Declares the Retrofit endpoints for requesting a user key, consumer signup, OTP login, vehicle
 * profile, owner and class lookups, vehicle image upload and payment history. Each method returns
 * a Call that the caller must execute or enqueue. Retrofit turns each @Query into a query-string
 * pair and leaves out parameters whose value is null. Paths that start with "/" resolve from the
 * host root and ignore any path on the base URL. Paths without it are appended to the base URL's
 * path.
 */
package com.talnono.retrofit

import com.google.gson.JsonObject
import com.talnono.consumer.model.GetOTPResponse
import com.talnono.consumer.model.PaymentHistWrapper
import com.talnono.consumer.model.SignupResponse
import com.talnono.consumer.model.VehicleClassWrapperModel
import com.talnono.consumer.model.VehicleImageWrapper
import com.talnono.consumer.model.VehicleProfileWrapperModel
import com.talnono.consumer.model.VerifyOTPResponse
import com.talnono.consumer.model.modelOwnerWrapper
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface {
    //user key request
    @GET("/mineral-project/sand-policy-Login/get-user-key")
    fun verify_mobile_number(
        @Query("MobileNo") MobileNo: String?,
        @Query("Key") Key: String?,
        @Query("LoginDeviceTypeId") PlatformId: String?
    ): Call<GetOTPResponse?>


    //consumer signup service call (add consumer service call)
    @Headers("Content-Type: application/json")
    @POST("/mineral-project/sand-policy-Login/consumer-signup")
    fun signUp_User(
        @Body body: JsonObject
    ): Call<SignupResponse?>


    //login user with otp service call
    @GET("/mineral-project/sand-policy-Login/get-user-key")
    fun get_OTPForLogin(
        @Query("MobileNo") mobileNo: String?,
        @Query("Key") uid: String?,
        @Query("LoginDeviceTypeId") LoginDeviceTypeId: String?

    ): Call<GetOTPResponse?>


    /**
     * Query names go out exactly as written, including lowercase key and RegistraionId, so only
     * edits to the annotation strings change the request.
     */
    @GET("/mineral-project/sand-policy-Login/login-mobile")
    fun get_VerifyOTP(
        @Query("MobileNo") MobileNo: String?,
        @Query("key") key: String?,
        @Query("version") version: String?,
        @Query("RegistraionId") RegistrationId: String?,
        @Query("LoginDeviceTypeId") PlatformId: String?
    ): Call<VerifyOTPResponse?>


    // to get Vehicle Profile list
    @GET(
        "mineral-mapping/vehicle_register/GetVehicleDetails"
    )
    /**
     * PageNo and PageSize select the page, and a null filter such as Search leaves that parameter
     * out.
     */
    fun getVehicleProfileList(
        @Query("UserId") UserId: Long?,
        @Query("Search") Search: String?,
        @Query("VerifiedFlagId") VerifiedFlagId: Int?,
        @Query("PageNo") PageNo: Int?,
        @Query("PageSize") PageSize: Int?
    ): Call<VehicleProfileWrapperModel?>?


    @GET("mineral-mapping/vehicle_owner_registration/get-Vehicle-OwnerBy-MobileNo")
    fun getDetailsByOwnerMobile(
        @Query("MobileNo") MobileNo: String?,
        @Query("DistrictId") DistrictId: String?
    ): Call<modelOwnerWrapper?>?


    @GET(
        "/mineral-mapping/vehicle_register/get-vehicle-class"
    )
    /**
     * Takes no parameters; the leading slash makes the class list resolve from the host root.
     */
    fun getVehicleClass(
    ): Call<VehicleClassWrapperModel?>?


    @POST(
        "mining-transaction/vehicle-register/save-vehicle-image"
    )
    /**
     * The RequestBody is sent unchanged, and its own media type becomes the request's
     * Content-Type.
     */
    fun upload_save_vehicle_image(
        @Body file: RequestBody?
    ): Call<VehicleImageWrapper?>?


    // to get Payment Transaction history
    @GET(
        "/mining-accounting/nsp-talnono-payment/GetbookingList"
    )
    /**
     * Dates are passed as plain strings with no format check here; the lowercase pageno and
     * pagesize are the names sent.
     */
    fun getPaymentHistoy(
        @Query("FromDate") FromDate: String?,
        @Query("ToDate") ToDate: String?,
        @Query("Status") Status: String?,
        @Query("TextSearch") TextSearch: String?,
        @Query("pageno") pageno: Int?,
        @Query("pagesize") pagesize: Int?
    ): Call<PaymentHistWrapper>?
}
