/*
 * Declares the HTTP endpoints the app calls for vehicle tracking, master data, projects, bookings,
 * complaints and payments, and a companion object that builds and caches one Retrofit service per
 * backend group. Each builder creates an OkHttp client with a 60 second timeout for each phase and
 * an interceptor that stamps every request with the access token and user id read from shared
 * preferences at send time. On a 401 the client's authenticator posts the stored refresh token
 * through refreshTokenCall on the same client, stores the tokens that come back and retries the
 * original request once. Callers get a service through a getInstance function or an instance
 * property; the first call builds the service and later calls return the cached object.
 */
package com.talnono.retrofit

import android.content.Context

import com.google.gson.JsonObject
import com.talnono.consumer.model.BasicWrapper
import com.talnono.consumer.model.BookingDetailResponse
import com.talnono.consumer.model.BookingOrderReceiptResponse
import com.talnono.consumer.model.ComplaintListWrapperModel
import com.talnono.consumer.model.ComplaintTypeWrapperModel
import com.talnono.consumer.model.Complaint_Details_Response
import com.talnono.consumer.model.DashboardStatusCountWrapper
import com.talnono.consumer.model.DeviceInfoWrapper
import com.talnono.consumer.model.Device_List_Master
import com.talnono.consumer.model.DistrictWrapper
import com.talnono.consumer.model.GetConsumerProjectTypeWrapperModel
import com.talnono.consumer.model.GetDistrictDataByStateIdWrapper
import com.talnono.consumer.model.GetDistrictWrapperModel
import com.talnono.consumer.model.GetNotificationListResponse
import com.talnono.consumer.model.GetOfficeWrapperModel
import com.talnono.consumer.model.GetOrgnizationWrapperModel
import com.talnono.consumer.model.GetProfileWrapperModel
import com.talnono.consumer.model.GetProjectCategoryWrapperModel
import com.talnono.consumer.model.GetProjectListWrapperModel
import com.talnono.consumer.model.GetStockYardDataWrapper
import com.talnono.consumer.model.GetTalukaWrapperModel
import com.talnono.consumer.model.GetUploadPhotoWrapperModel
import com.talnono.consumer.model.GetUserProjectWrapper
import com.talnono.consumer.model.GetVehicleDetailsWrapperModel
import com.talnono.consumer.model.GetVillageWrapperModel
import com.talnono.consumer.model.LogoutWrapperModel
import com.talnono.consumer.model.MyBookingResponse
import com.talnono.consumer.model.OrderCartWrapper
import com.talnono.consumer.model.PaymentCredWrapper
import com.talnono.consumer.model.PaymentDetailsWrapper
import com.talnono.consumer.model.PaymentHistWrapper
import com.talnono.consumer.model.QuotationRequestResponse
import com.talnono.consumer.model.QuotationResponse
import com.talnono.consumer.model.QuotationUpdateResponse
import com.talnono.consumer.model.RefreshTokenWrapper
import com.talnono.consumer.model.SaveConsumerProfileResponse
import com.talnono.consumer.model.SaveUpdateConsumerProjectWrapperModel
import com.talnono.consumer.model.SaveUpdateVehicleRegisterWrapperModel
import com.talnono.consumer.model.StateWrapper
import com.talnono.consumer.model.TrackOrderDeliveryResponse
import com.talnono.consumer.model.TransporterListResponse
import com.talnono.consumer.model.VehicleListWrapper
import com.talnono.consumer.model.VehicleTrackingWrapper
import com.talnono.consumer.model.VehicleTypeWrapper
import com.talnono.consumer.model.VerifyMobileResponse
import com.talnono.consumer.model.model_complaint_responce
import com.talnono.consumer.utils.AppApplication
import com.talnono.consumer.utils.SharedPreferencesUtil

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Route

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

//Api`s tracking,mineral, master. payment
interface RetrofitService {

  /**
   * The path starts with a slash, so Retrofit resolves it from the host root rather than under the
   * base URL's path. Retrofit leaves null query arguments out of the URL entirely, so a null date
   * sends no fromDate or toDate key. The return type is the bare model, so a non-2xx status makes
   * the suspend call throw an HttpException instead of returning.
   */
  @GET("/vehicle-tracking/tracking/get-vehicle-tracking-with-vehicle-status")
  suspend fun getTrackingVehicle(


    @Query("vehicleNumber") vehicleNumber: String?,
    @Query("fromDate") fromDate: String?,
    @Query("toDate") toDate: String?
  ): VehicleTrackingWrapper
  /**
   * Without a leading slash this path is resolved relative to the base URL's path. The two ids are
   * nullable and are dropped from the query when null.
   */
  @GET("master/districts/GetDistrictByDivisionId")
  suspend fun GetDistrictByDivisionId(
    @Query("UserId") uId: Int?,
    @Query("DivisionId") divisionId: Int?
  ): GetDistrictWrapperModel

  /**
   * IsDelivering goes out as an integer; a null value leaves the key out of the URL.
   */
  @GET("/mineral-project/sand-policy/get-track-order")
  suspend fun getTrackOrderDetails(
    @Query("UserId") UserId: Int?,
    @Query("Search") Search: String?,
    @Query("IsDelivering") IsDelivering: Int?,
  ): TrackOrderDeliveryResponse

  /**
   * Paging uses pageno and pagesize exactly as passed; no defaults are applied here, and a null
   * page number or size is omitted from the query string.
   */
  @GET("/mineral-project/sand-policy/get-transporter-details_v1")
  suspend fun getQuotationDetails(

    @Query("DistrictId") DistrictId: Int?,
    @Query("TalukaId") TalukaId: Int?,
    @Query("TransporterName") TransporterName: String?,
    @Query("ProjectName") ProjectName: String?,
    @Query("pageno") pageno: Int?,
    @Query("pagesize") pagesize: Int?,
    @Query("StockYardId") StockYardId: Int?,

    ): QuotationResponse

  /**
   * The caller builds the whole JSON body; Gson writes the JsonObject as it stands and the
   * explicit header marks it as JSON.
   */
  @Headers("Content-Type: application/json")
  @PUT("/mineral-project/sand-policy/update-request-to-transporter")
  suspend fun update_quotation_acceptation(@Body body: JsonObject): QuotationUpdateResponse

  @GET("master/talukas/GetTalukaByDistrictId/{DistrictId}")
  suspend fun GetTalukaByDistrictId(@Path("DistrictId") districtId: Int?): GetTalukaWrapperModel

  /**
   * Both arguments are non-null types, so every call sends a vehicle number and an id as query
   * parameters.
   */
  @GET("mineral-mapping/vehicle_register/GetVehicleDetails_Vahan?")
  suspend fun GetVehicleDetails_Vahan(
    @Query("VehicleNumber") vehicleNumber: String,
    @Query("VehicleId") vehicleId: Int,
  ):GetVehicleDetailsWrapperModel
  /**
   * Posts the caller-built JsonObject unchanged and parses the reply into
   * SaveUpdateVehicleRegisterWrapperModel.
   */
  @POST("mineral-mapping/vehicle_register/SaveUpdateVehicleRegister_vahan")
  suspend fun SaveUpdateVehicleRegister_vahan(
    @Body jsonObjectMain: JsonObject
  ):SaveUpdateVehicleRegisterWrapperModel

  /**
   * Takes no arguments and no paging keys, so the whole list comes back in one response.
   */
  @GET("/mineral-project/sand-policy/GetAllComplaintType")
  suspend fun GetAllComplaintType(
  ):ComplaintTypeWrapperModel

  /**
   * No Content-Type header is declared here; the Gson converter labels the serialized body as JSON
   * on its own.
   */
  @POST("/mineral-project/sand-policy/save-upate-complaint")
  suspend fun upload_complaint( @Body jsonObject: JsonObject): model_complaint_responce

  /**
   * Sent as PUT with the caller-built body; the reply is parsed into DeviceInfoWrapper.
   */
  @Headers("Content-Type: application/json")
  @PUT("/mineral-project/sand-policy-Login/UpdateAppdetails")
  suspend fun update_DeviceInfo( @Body body: JsonObject): DeviceInfoWrapper

  /**
   * Both ids are nullable and omitted from the query when null.
   */
  @GET("master/departments/get-department-by-orgid")
  suspend fun get_department_by_orgid(
    @Query("UserId") uId:Int?,
    @Query("OrganizationId") organizationId:Int?
  ): GetOfficeWrapperModel

  /**
   * Returning Response means a non-2xx status does not throw: the caller gets a Response whose
   * isSuccessful is false and reads errorBody. Only network failures and unparseable success
   * bodies throw.
   */
  @GET("mineral-mapping/consumer-project/get-Nsp-project-details")
  suspend fun get_project_details(
    @Query("UserId") uid:Int?,
    @Query("OrganizationId") organizationId:Int?,
    @Query("DepartmentId") departmentId:Int?,
    @Query("Search") search:String?,
    @Query("NoPage") noPage:Int?,
    @Query("RowsPerPage") rowsPerPage:Int?,
  ): Response<GetProjectListWrapperModel>

  /**
   * Sends the same query set as get_project_details and parses into the same model, but on the
   * get-project-details path, again wrapped in Response.
   */
  @GET("mineral-mapping/consumer-project/get-project-details")
  suspend fun get_vehicle_list(
    @Query("UserId") uid:Int?,
    @Query("OrganizationId") organizationId:Int?,
    @Query("DepartmentId") departmentId:Int?,
    @Query("Search") search:String?,
    @Query("NoPage") noPage:Int?,
    @Query("RowsPerPage") rowsPerPage:Int?,
  ): Response<GetProjectListWrapperModel>


  /**
   * Shares its path with get_complaint_list but sends only UserId and parses into
   * Complaint_Details_Response.
   */
  @GET("/mineral-project/sand-policy/get-complaint-list")
  suspend fun get_complaint_details(
    @Query("UserId") userid:Int?
  ):Complaint_Details_Response

  /**
   * The dates travel as plain strings, so their format is whatever the caller passes; null filters
   * are left out of the query.
   */
  @GET("/mineral-project/sand-policy/GetbookingList")
  suspend fun getMyBookingDetails(
    @Query("BookingDate") BookingDate: String?,
    @Query("Status") Status: String?,
    @Query("TextSearch") TextSearch: String?,
    @Query("pageno") pageno: Int?,
    @Query("pagesize") pagesize: Int?,
    @Query("ToDate") ToDate: String?,
  ): MyBookingResponse

  /**
   * Wrapped in Response like get_project_details, so a non-2xx page of notifications reaches the
   * caller instead of throwing.
   */
  @GET("/mineral-project/sand-policy/getNotificationDetails")
  suspend fun getNotificationDetails(
    @Query("UserId") UserId: Int?,
    @Query("pageno") pageno: Int?,
    @Query("pagesize") pagesize: Int?,
  ): Response<GetNotificationListResponse>

  /**
   * One nullable UserId query; a null id sends the request with no query at all.
   */
  @GET("master/districts/GetDistrictByUserId")
  suspend fun GetDistrictByUserId(
    @Query("UserId") uId:Int?,
  ):GetDistrictWrapperModel

  /**
   * The state id is fixed at 1 in the path; getDistrict below takes it as an argument and parses
   * into a different model.
   */
  @GET("master/districts/GetDistrictByStateId/1")
  suspend fun GetDistrictByStateId(
  ):GetDistrictDataByStateIdWrapper

  @GET("master/districts/GetDistrictByStateId/{StateId}")
  suspend fun getDistrict(@Path("StateId") StateId: Int?): DistrictWrapper

  /**
   * Posts the caller-built request body; the reply is parsed into QuotationRequestResponse.
   */
  @Headers("Content-Type: application/json")
  @POST("/mineral-project/sand-policy/send-request-to-transporter")
  suspend fun send_quotation_request(@Body body: JsonObject):QuotationRequestResponse

  /**
   * Takes no arguments; the state list comes back in one response.
   */
  @GET("master/states/GetState")
  suspend fun getState(

  ):StateWrapper

  /**
   * The order id goes out under the query key order_id; the reply is parsed into
   * VehicleListWrapper, the same model GetVehicleListByOwnerId uses.
   */
  @GET("mining-accounting/talnono-payment/GetOrderLookupStatus")
  suspend fun  getPaymentStatusDetails(
    @Query("order_id") order_id: String?,
  ):VehicleListWrapper

  @Headers("Content-Type: application/json")
  @POST("fleet-express/login/refresh-token")
  suspend fun  getRefreshToken(
    @Body body: JsonObject?,
  ):RefreshTokenWrapper

  /** The same refresh as a plain call, which the authenticators run on their own thread. */
  @Headers("Content-Type: application/json")
  @POST("fleet-express/login/refresh-token")
  fun refreshTokenCall(
    @Body body: JsonObject?,
  ): Call<RefreshTokenWrapper>


  /**
   * userId is a non-null Int and always sent; a null appId drops that key.
   */
  @GET("/mineral-project/sand-policy-Login/logout-user")
  suspend fun  logoutuser(
    @Query("UserId") userId: Int,
    @Query("AppId") appId: Int?,
  ):LogoutWrapperModel

  /**
   * The RequestBody is sent without any converter, so the caller sets both its content and its
   * media type.
   */
  @POST("mineral-mapping/uploads/upload-photo")
  suspend fun uploadphoto(@Body requestBody: RequestBody): GetUploadPhotoWrapperModel

  /**
   * IsDepartment is a non-null Int and is always part of the query.
   */
  @GET("mineral-project/sand-policy/get-consumer-projectType")
  suspend fun getConsumerProjectType(
    @Query("IsDepartment") department: Int,

  ): GetConsumerProjectTypeWrapperModel
  /**
   * Double values are written with their Kotlin toString, so a distance of 5 goes out as "5.0";
   * any null filter is left out.
   */
  @GET("mineral-project/sand-policy/get-stockyard-details")
  suspend fun getStockyardDetails(
    @Query("Plotname") Plotname: String?,
    @Query("Districtid") Districtid: Int?,
    @Query("TalukaId") TalukaId: Int?,
    @Query("Distance") Distance: Double?,
    @Query("Quantity") Quantity: Double?,
    @Query("ProjectId") ProjectId: Int?,
  ): GetStockYardDataWrapper
  /**
   * Takes no arguments and parses into GetProjectCategoryWrapperModel.
   */
  @GET("mineral-project/sand-policy/get-consumer-project-category")
  suspend fun getProjectCategory(

  ): GetProjectCategoryWrapperModel


  /**
   * Wrapped in Response, so a failed status comes back for the caller to inspect; unlike
   * getQuotationDetails it sends VillageId and no StockYardId.
   */
  @GET("/mineral-project/sand-policy/get-transporter-details")
  suspend fun getTransporterDetails(
    @Query("DistrictId") DistrictId: Int?,
    @Query("TalukaId") TalukaId: Int?,
    @Query("VillageId") VillageId: Int?,
    @Query("TransporterName") TransporterName: String?,
    @Query("ProjectName") ProjectName: String?,
    @Query("pageno") pageno: Int?,
    @Query("pagesize") pagesize: Int?,
  ): Response<TransporterListResponse>

  /**
   * Posts the caller-built booking body and parses the reply into PaymentCredWrapper.
   */
  @Headers("Content-Type: application/json")
  @POST("mining-accounting/nsp-secure-token-generation/TokenGenerationRequest")
  suspend fun postGenerateTokenBooking(@Body body: JsonObject): PaymentCredWrapper
  /**
   * The booking id is a string query value; null omits it.
   */
  @GET("/mineral-project/sand-policy/GetbyBookingId")
  suspend fun getBookingDetails(
    @Query("BookingId") BookingId: String?

  ): BookingDetailResponse

  /**
   * The consumer id is sent under the query key Id.
   */
  @GET("mineral-mapping/consumer-project/get-by-id")
  suspend fun getProfile(
    @Query("Id") consumerId: Int?
  ): GetProfileWrapperModel


  /**
   * The query key is spelled PayemntId and is sent with exactly that spelling.
   */
  @GET("mineral-project/sand-policy/get-paymentdetail-by-id")
  suspend fun getPaymentDetails(
    @Query("PayemntId") uId: Int?
  ): PaymentDetailsWrapper
  /**
   * Every non-null parameter is always sent; IsTown becomes "true" or "false", while a null
   * district, taluka or user id is omitted.
   */
  @GET("master/census/getCensusDataCode")
  suspend fun getCensusDataCode(
    @Query("StateId") stateId: Int,
    @Query("DistrictId") districtId: Int?,
    @Query("TalukaId") talukaId: Int?,
    @Query("Search") search: String,
    @Query("UserId") uId: Int?,
    @Query("IsTown") town: Boolean,
    @Query("NoPage") noPage: Int,
    @Query("RowsPerPage") rowsPerPage: Int
  ): GetVillageWrapperModel
  /**
   * One nullable UserId query; a null id leaves the query empty.
   */
  @GET("master/organizations/getOrganization")
  suspend fun getOrganization(
    @Query("UserId") uId: Int?,
  ): GetOrgnizationWrapperModel

  /**
   * ConsumerId and UserId are both nullable and each is omitted when null.
   */
  @GET("mineral-project/sand-policy/get-consumer-project")
  suspend fun getUserProject(
    @Query("ConsumerId") ConsumerId: Int?,
    @Query("UserId") UserId: Int?
  ): GetUserProjectWrapper

  /**
   * Posts the caller-built profile body to the _v1 save path and parses the reply into
   * SaveConsumerProfileResponse.
   */
  @Headers("Content-Type: application/json")
  @POST("mineral-mapping/consumer-project/save-update-consumer_v1")
  suspend fun save_update_consumer(@Body body: JsonObject): SaveConsumerProfileResponse
  /**
   * Posts the caller-built project body; the reply is parsed into
   * SaveUpdateConsumerProjectWrapperModel.
   */
  @Headers("Content-Type: application/json")
  @POST("mineral-mapping/consumer-project/save-update-consumer-project_v1")
  suspend fun save_update_consumer_project_v1(@Body body: JsonObject):SaveUpdateConsumerProjectWrapperModel
  /**
   * Same filter and paging shape as getMyBookingDetails but with a FromDate key and a different
   * path and model.
   */
  @GET("mining-accounting/nsp-talnono-payment/GetbookingList")
  suspend fun getPaymentHistoyDetails(
    @Query("FromDate") FromDate: String?,
    @Query("ToDate") ToDate: String?,
    @Query("Status") Status: String?,
    @Query("TextSearch") TextSearch: String?,
    @Query("pageno") pageno: Int?,
    @Query("pagesize") pagesize: Int?
  ): PaymentHistWrapper

  /**
   * One PlotName query; a null name sends the request without it.
   */
  @GET("mineral-project/sand-policy/get-Cart-details")
  suspend fun getCartDetails(
  @Query("PlotName") PlotName:String?
  ):OrderCartWrapper

  /**
   * Posts the caller-built booking body; the reply is parsed into BasicWrapper.
   */
  @Headers("Content-Type: application/json")
  @POST("mineral-project/sand-policy/register-book-order")
  suspend fun postConfirmBookings(@Body body: JsonObject): BasicWrapper

  /**
   * Same path as get_complaint_details with a full filter and paging set; ComplaintTypeId, Status,
   * PageNo and RowsPerPage are non-null and always sent.
   */
  @GET("/mineral-project/sand-policy/get-complaint-list")
  suspend fun get_complaint_list(
    @Query("Token") token:Int?,
    @Query("Search") search:String?,
    @Query("ComplaintTypeId") complaintTypeId:Int,
    @Query("Status") status:Int,
    @Query("PageNo") pageNo:Int,
    @Query("RowsPerPage") rowsPerPage:Int,
    @Query("UserId") userid:Int?,
  ): ComplaintListWrapperModel


  /**
   * The dates are strings in whatever format the caller passes; nulls are left out.
   */
  @GET("mineral-project/sand-policy/get-registered-users-active-status-count-dashboard")
  suspend fun dashboardStatusCount(
    @Query("UserId") UserId: Int?,
    @Query("FromDate") FromDate: String?,
    @Query("ToDate") ToDate: String?
  ): DashboardStatusCountWrapper

  /**
   * All nine filters are nullable and each one is omitted from the query when null.
   */
  @GET("mineral-mapping/consumer-project/get-consumer-project-report")
  suspend fun getUserProjectOther(
    @Query("UserId") UserId: Int?,
    @Query("FromDate") FromDate: String?,
    @Query("ToDate") ToDate: String?,
    @Query("OrganizationId") OrganizationId: Int?,
    @Query("DepartmentId") DepartmentId: Int?,
    @Query("ProjectId") ProjectId: Int?,
    @Query("NoPage") NoPage: Int?,
    @Query("RowsPerPage") RowsPerPage: Int?,
    @Query("IsDownload") IsDownload: Int?
  ): GetUserProjectWrapper

  /**
   * Sent as POST with a JSON body even though it fetches a receipt.
   */
  @Headers("Content-Type: application/json")
  @POST("/mineral-project/sand-policy/GetSandTransactionRecieptbyBookingId")
  suspend fun get_order_receipt(@Body body: JsonObject): BookingOrderReceiptResponse

  /**
   * VehicleId is non-null and always sent; UserId is dropped when null.
   */
  @GET("vehicle-tracking/tracking/get-vehicle-details")
  suspend fun getVehicleList(
    @Query("UserId") userid:Int?,
    @Query("VehicleId") deviceId: Int,
  ): Device_List_Master

  /**
   * The owner id is the only query parameter; the reply is parsed into VehicleListWrapper.
   */
  @GET("mineral-project/sand-policy/get-vehicle-list-by-ownerId")
  suspend fun GetVehicleListByOwnerId(
    @Query("VehicleOwnerId") VehicleOwnerId: Int?
  ): VehicleListWrapper

  /**
   * Takes no arguments and parses into VehicleTypeWrapper.
   */
  @GET("vehicle-tracking/talnono/vehicle-type")
  suspend fun getvehicleType(
  ): VehicleTypeWrapper

  /**
   * Posts the caller-built body and parses the reply into VerifyMobileResponse, the same model
   * verify_otp_number returns.
   */
  @POST("mineral-mapping/otp-trans")
  suspend fun send_owner_otp(@Body jsonObject: JsonObject): VerifyMobileResponse

  /**
   * Leading slash, so this path starts from the host root while send_owner_otp's path is relative
   * to the base URL.
   */
  @POST("/mineral-mapping/otp-trans/VerifyOTP")
  suspend fun verify_otp_number(@Body jsonObjectMain: JsonObject): VerifyMobileResponse

  /**
   * Holds the cached services and their builders. The cache fields are public vars, so setting one
   * to null makes the next getInstance call build a new client and service.
   */
  companion object {
    /**
     * Each cache field stays null until its builder first runs, then holds that builder's service.
     */
    var retrofitServiceAwsAccounting: RetrofitService? = null
    var retrofitServiceAwsApi: RetrofitService? = null
    var retrofitServiceAwsMaster: RetrofitService? = null
    var retrofitServiceAwsMineral: RetrofitService? = null
    /**
     * Filled by getInstanceTracking.
     */
    var retrofitServiceTracking: RetrofitService? = null

    // Property form of the builders below, for callers that read RetrofitService.instanceX
    val instanceAwsApi: RetrofitService @JvmName("instanceAwsApi") get() = getInstanceAwsApi()
    val instanceAwsMineral: RetrofitService @JvmName("instanceAwsMineral") get() = getInstanceAwsMineral()
    /**
     * Same pattern for the master service.
     */
    val instanceAwsMaster: RetrofitService @JvmName("instanceAwsMaster") get() = getInstanceAwsMaster()
    /**
     * Same pattern for the tracking service.
     */
    val instanceTracking: RetrofitService @JvmName("instanceTracking") get() = getInstanceTracking()

    // RetrofitServiceInterceptor's routes: each adds the stored access token and user id to the
    // request, as the builders' own interceptors do, keeping the values read in the two refs.
    @JvmStatic fun interceptAwsApi(token: Ref.ObjectRef<String?>?, userId: Ref.ObjectRef<String?>?, chain: Interceptor.Chain) = intercept(token, userId, chain)
    /**
     * All five routes call the same intercept, so they differ only in the name a caller picks.
     */
    @JvmStatic fun interceptAwsMineral(token: Ref.ObjectRef<String?>?, userId: Ref.ObjectRef<String?>?, chain: Interceptor.Chain) = intercept(token, userId, chain)
    @JvmStatic fun interceptAwsMaster(token: Ref.ObjectRef<String?>?, userId: Ref.ObjectRef<String?>?, chain: Interceptor.Chain) = intercept(token, userId, chain)
    @JvmStatic fun interceptAwsAccounting(token: Ref.ObjectRef<String?>?, userId: Ref.ObjectRef<String?>?, chain: Interceptor.Chain) = intercept(token, userId, chain)
    @JvmStatic fun interceptTracking(token: Ref.ObjectRef<String?>?, userId: Ref.ObjectRef<String?>?, chain: Interceptor.Chain) = intercept(token, userId, chain)

    /** Stores the tokens a refresh returned, so the retried and later requests carry them. */
    private fun keepTokens(sharedPreferencesUtil: SharedPreferencesUtil, refreshed: RefreshTokenWrapper) {
      // Only non-null values are saved. If the reply has no access token, the old stored one
      // stays, the retry sends it again, and a second 401 stops at the priorResponse check.
      refreshed.responseData?.accessToken?.let { sharedPreferencesUtil.saveSharedPreferencesString("KEY_ACCESS_TOKEN", it) }
      // The refresh token is read from the nested refreshToken.tokenString.
      refreshed.responseData?.refreshToken?.tokenString?.let { sharedPreferencesUtil.saveSharedPreferencesString("KEY_REFRESH_TOKEN", it) }
    }

    /**
     * Reads the stored token and user id on every call, copies them into the refs when the refs
     * are given, and proceeds with both headers added. addHeader appends, so an Authorization
     * header already on the request is kept and a second one follows it.
     */
    private fun intercept(token: Ref.ObjectRef<String?>?, userId: Ref.ObjectRef<String?>?, chain: Interceptor.Chain): okhttp3.Response {
      // A new preferences helper is built on the application context for each request.
      val sharedPreferencesUtil = SharedPreferencesUtil(AppApplication.appContext)
      val currentToken = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
      val currentUserId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
      // The ?. skips a null ref, so callers that don't need the sent values can pass null.
      token?.element = currentToken
      userId?.element = currentUserId
      return chain.proceed(chain.request().newBuilder()
        .addHeader("Authorization", "Bearer $currentToken")
        .addHeader("UserId", currentUserId)
        .build())
    }

    /**
     * Builds the service only when the cache is empty; every later call returns the same object
     * and the same OkHttp client.
     */
    fun getInstanceAwsApi(): RetrofitService {
      if (retrofitServiceAwsApi == null) {
        // The interceptor and authenticator closures keep this preferences helper, built on the
        // application context, for the client's whole lifetime.
        val appContext: Context = AppApplication.appContext
        val sharedPreferencesUtil = SharedPreferencesUtil(appContext)
        var refreshTokenWrapper: RefreshTokenWrapper? = null
        // The refresh body and the request headers read the stored tokens and user id at the time
        // of the call, so a later login's tokens are the ones used.
        val refreshToken = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").toString()
        // Both closures capture this var and overwrite it from storage before they write a header,
        // so its value here is replaced before any request uses it.
        var token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
        val userId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
        val currentToken = token
        // The one client built from this builder carries every call of this service, including its
        // own token refreshes.
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        // Connect, read and write each time out separately at 60 seconds; a timeout surfaces as an
        // exception from the suspend call.
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        // Every request carries the latest stored access token and user id
        builder.addInterceptor(Interceptor { chain ->
          token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
          // The user id is sent as the text of the stored integer, read with 0 as the default.
          val headerUserId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
          // Builds a copy of the outgoing request with both headers added; the original chain
          // request is left unchanged.
          val request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("UserId", headerUserId)
            .build()
          request.url.toString()
          // The response from the rest of the chain is returned as is; a 401 from here is handled
          // by the authenticator.
          chain.proceed(request)
        })
        // OkHttp calls this when a response is 401. Returning null hands that response to the
        // caller; returning a request sends it as the retry.
        builder.authenticator(object : Authenticator {
          override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
            // Retry only once and never for the refresh call itself
            if (response.priorResponse != null || response.request.url.encodedPath.endsWith("refresh-token")) {
              // Giving up here lets the 401 through to the caller: a suspend call with a bare
              // model throws HttpException, and a Response-returning call gets an unsuccessful
              // response.
              return null
            }
            // With a stored user id of 42 the body becomes {"UserId":"42","RefreshToken":"<stored
            // token>"}; the id is written as a string, not a number.
            val body = JsonObject()
            body.addProperty("UserId", sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString())
            body.addProperty("RefreshToken", sharedPreferencesUtil.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").toString())
            refreshTokenWrapper = try {
              // The refresh runs on this OkHttp thread (execute), not queued behind the calls
              // waiting for it. It goes through this same client, so it also carries the current
              // Bearer header. If it gets a 401 as well, the path check above returns null instead
              // of starting a nested refresh.
              getInstanceAwsApi().refreshTokenCall(body).execute().body()
            } catch (e: Exception) {
              // Any failure of the refresh gives up and lets the original 401 through to the
              // caller. A non-2xx reply has no body, so it gives null too.
              null
            }
            // A refresh that produced a result gives the retry; its tokens are stored first.
            if (refreshTokenWrapper == null) return null
            // keepTokens saves whatever tokens the reply carries before the retry request is built
            // from storage.
            keepTokens(sharedPreferencesUtil, refreshTokenWrapper!!)
            // The retried request uses the access token just stored.
            token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
            // header() replaces the Authorization value the interceptor put on response.request
            // and keeps the other headers and the body. The retry's response has priorResponse
            // set, so request, 401, refresh, retry, 401 again ends with the caller getting the
            // second 401.
            return response.request.newBuilder()
              .header("Authorization", "Bearer $token")
              .build()
          }
        })
        // Every service is built from the same interface, so each instance exposes every endpoint;
        // the base URL and the client decide where its calls go.
        retrofitServiceAwsApi = Retrofit.Builder()
          .baseUrl(com.talnono.consumer.utils.Constants.url("https://mining-portal.example"))
          .addConverterFactory(GsonConverterFactory.create())
          .client(builder.build())
          .build()
          .create(RetrofitService::class.java)
      }
      // Non-null here because the branch above has just filled the field or an earlier call did.
      return retrofitServiceAwsApi!!
    }

    /**
     * Same construction as getInstanceAwsApi, cached in retrofitServiceAwsMineral. Its
     * authenticator refreshes through getInstanceAwsMineral, so each service refreshes over its
     * own client.
     */
    fun getInstanceAwsMineral(): RetrofitService {
      if (retrofitServiceAwsMineral == null) {
        val appContext: Context = AppApplication.appContext
        val sharedPreferencesUtil = SharedPreferencesUtil(appContext)
        var refreshTokenWrapper: RefreshTokenWrapper? = null
        val refreshToken = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").toString()
        var token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
        val userId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
        val currentToken = token
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        // Every request carries the latest stored access token and user id
        builder.addInterceptor(Interceptor { chain ->
          token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
          val headerUserId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
          val request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("UserId", headerUserId)
            .build()
          request.url.toString()
          chain.proceed(request)
        })
        builder.authenticator(object : Authenticator {
          override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
            // Retry only once and never for the refresh call itself
            if (response.priorResponse != null || response.request.url.encodedPath.endsWith("refresh-token")) {
              return null
            }
            val body = JsonObject()
            body.addProperty("UserId", sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString())
            body.addProperty("RefreshToken", sharedPreferencesUtil.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").toString())
            refreshTokenWrapper = try {
              // The refresh goes through this service's own client and base URL; the path check
              // above still stops a nested refresh.
              getInstanceAwsMineral().refreshTokenCall(body).execute().body()
            } catch (e: Exception) {
              null
            }
            if (refreshTokenWrapper == null) return null
            keepTokens(sharedPreferencesUtil, refreshTokenWrapper!!)
            token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
            return response.request.newBuilder()
              .header("Authorization", "Bearer $token")
              .build()
          }
        })
        // The built service is cached here, so the authenticator's getInstanceAwsMineral call
        // returns this same object.
        retrofitServiceAwsMineral = Retrofit.Builder()
          .baseUrl(com.talnono.consumer.utils.Constants.url("https://mining-portal.example/"))
          .addConverterFactory(GsonConverterFactory.create())
          .client(builder.build())
          .build()
          .create(RetrofitService::class.java)
      }
      return retrofitServiceAwsMineral!!
    }

    /**
     * Same construction again, cached in retrofitServiceAwsMaster and refreshing through its own
     * client.
     */
    fun getInstanceAwsMaster(): RetrofitService {
      if (retrofitServiceAwsMaster == null) {
        val appContext: Context = AppApplication.appContext
        val sharedPreferencesUtil = SharedPreferencesUtil(appContext)
        var refreshTokenWrapper: RefreshTokenWrapper? = null
        val refreshToken = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").toString()
        var token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
        val userId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
        val currentToken = token
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        // Every request carries the latest stored access token and user id
        builder.addInterceptor(Interceptor { chain ->
          token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
          val headerUserId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
          val request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("UserId", headerUserId)
            .build()
          request.url.toString()
          chain.proceed(request)
        })
        builder.authenticator(object : Authenticator {
          override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
            // Retry only once and never for the refresh call itself
            if (response.priorResponse != null || response.request.url.encodedPath.endsWith("refresh-token")) {
              return null
            }
            val body = JsonObject()
            body.addProperty("UserId", sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString())
            body.addProperty("RefreshToken", sharedPreferencesUtil.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").toString())
            refreshTokenWrapper = try {
              // Refresh on this client's thread, as in the other builders; any exception or empty
              // body gives null.
              getInstanceAwsMaster().refreshTokenCall(body).execute().body()
            } catch (e: Exception) {
              null
            }
            if (refreshTokenWrapper == null) return null
            keepTokens(sharedPreferencesUtil, refreshTokenWrapper!!)
            token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
            return response.request.newBuilder()
              .header("Authorization", "Bearer $token")
              .build()
          }
        })
        // The cached master service; master-data endpoints are expected to be called on it.
        retrofitServiceAwsMaster = Retrofit.Builder()
          .baseUrl(com.talnono.consumer.utils.Constants.url("https://mining-portal.example"))
          .addConverterFactory(GsonConverterFactory.create())
          .client(builder.build())
          .build()
          .create(RetrofitService::class.java)
      }
      return retrofitServiceAwsMaster!!
    }

    /**
     * Same construction, cached in retrofitServiceAwsAccounting; it has no matching instance
     * property, so callers use this function.
     */
    fun getInstanceAwsAccounting(): RetrofitService {
      if (retrofitServiceAwsAccounting == null) {
        val appContext: Context = AppApplication.appContext
        val sharedPreferencesUtil = SharedPreferencesUtil(appContext)
        var refreshTokenWrapper: RefreshTokenWrapper? = null
        val refreshToken = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").toString()
        var token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
        val userId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
        val currentToken = token
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        // Every request carries the latest stored access token and user id
        builder.addInterceptor(Interceptor { chain ->
          token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
          val headerUserId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
          val request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("UserId", headerUserId)
            .build()
          request.url.toString()
          chain.proceed(request)
        })
        builder.authenticator(object : Authenticator {
          override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
            // Retry only once and never for the refresh call itself
            if (response.priorResponse != null || response.request.url.encodedPath.endsWith("refresh-token")) {
              return null
            }
            val body = JsonObject()
            body.addProperty("UserId", sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString())
            body.addProperty("RefreshToken", sharedPreferencesUtil.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").toString())
            refreshTokenWrapper = try {
              // Refresh through the accounting service's own client.
              getInstanceAwsAccounting().refreshTokenCall(body).execute().body()
            } catch (e: Exception) {
              null
            }
            if (refreshTokenWrapper == null) return null
            keepTokens(sharedPreferencesUtil, refreshTokenWrapper!!)
            token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
            return response.request.newBuilder()
              .header("Authorization", "Bearer $token")
              .build()
          }
        })
        // The cached accounting service, returned by every later call.
        retrofitServiceAwsAccounting = Retrofit.Builder()
          .baseUrl(com.talnono.consumer.utils.Constants.url("https://mining-portal.example"))
          .addConverterFactory(GsonConverterFactory.create())
          .client(builder.build())
          .build()
          .create(RetrofitService::class.java)
      }
      return retrofitServiceAwsAccounting!!
    }

    /**
     * Same construction, cached in retrofitServiceTracking; reachable through this function or
     * instanceTracking.
     */
    fun getInstanceTracking(): RetrofitService {
      if (retrofitServiceTracking == null) {
        val appContext: Context = AppApplication.appContext
        val sharedPreferencesUtil = SharedPreferencesUtil(appContext)
        var refreshTokenWrapper: RefreshTokenWrapper? = null
        val refreshToken = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").toString()
        var token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
        val userId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
        val currentToken = token
        val builder = OkHttpClient.Builder()
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.writeTimeout(60L, unit)
        // Every request carries the latest stored access token and user id
        builder.addInterceptor(Interceptor { chain ->
          token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
          val headerUserId = sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString()
          val request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer $token")
            .addHeader("UserId", headerUserId)
            .build()
          request.url.toString()
          chain.proceed(request)
        })
        builder.authenticator(object : Authenticator {
          override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
            // Retry only once and never for the refresh call itself
            if (response.priorResponse != null || response.request.url.encodedPath.endsWith("refresh-token")) {
              return null
            }
            val body = JsonObject()
            body.addProperty("UserId", sharedPreferencesUtil.fetchSharedPreferenesInteger("KEY_USER_ID", 0).toString())
            body.addProperty("RefreshToken", sharedPreferencesUtil.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").toString())
            refreshTokenWrapper = try {
              // Refresh through the tracking service's own client; a failure lets the original 401
              // through.
              getInstanceTracking().refreshTokenCall(body).execute().body()
            } catch (e: Exception) {
              null
            }
            if (refreshTokenWrapper == null) return null
            keepTokens(sharedPreferencesUtil, refreshTokenWrapper!!)
            token = sharedPreferencesUtil.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").toString()
            return response.request.newBuilder()
              .header("Authorization", "Bearer $token")
              .build()
          }
        })
        // The cached tracking service, whose interceptor and authenticator share this builder's
        // preferences helper and token variable.
        retrofitServiceTracking = Retrofit.Builder()
          .baseUrl(com.talnono.consumer.utils.Constants.url("https://mining-portal.example"))
          .addConverterFactory(GsonConverterFactory.create())
          .client(builder.build())
          .build()
          .create(RetrofitService::class.java)
      }
      // Non-null once the branch above has run on this or an earlier call.
      return retrofitServiceTracking!!
    }
  }

}
