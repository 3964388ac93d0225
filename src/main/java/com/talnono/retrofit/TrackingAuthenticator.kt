/*
 * Handles OkHttp authentication challenges for clients built from
 * RetrofitService.getInstanceTracking, in the same steps as AwsMineralAuthenticator. It sends
 * userId and refreshToken to the refresh endpoint, stores the new access and refresh tokens in
 * shared preferences, and retries with the new bearer token, or returns null when no token was
 * obtained.
 */
package com.talnono.retrofit

import com.google.gson.JsonObject
import com.talnono.consumer.model.RefreshTokenWrapper
import com.talnono.consumer.utils.SharedPreferencesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TrackingAuthenticator(
        private var token: String?,
        private val userid: String,
        private val refreshToken: String,
        var responsed: RefreshTokenWrapper?,
        private val sharedPreferencesUtil: SharedPreferencesUtil
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {

        // This refreshes only when the failed request carried this instance's own token. Otherwise
        // null hands the response back unchanged.
        if (response.request.header("Authorization") != "Bearer $token") {
            return null
        }

        val userIdLocal: String = userid
        val refreshTokenLocal: String = refreshToken

        // Holding the lock on this instance means overlapping refreshes never run together.
        return synchronized(this) {
            var access: String? = null
            val data = JsonObject()
            // The user id must parse as an Int. This parse is not covered by the try below.
            data.addProperty("userId", userIdLocal.toInt())
            data.addProperty("refreshToken", refreshTokenLocal)

            val apiInterface = RetrofitService.getInstanceTracking()

            // The refresh runs synchronously; its result is stored in responsed
            try {
                responsed = runBlocking(Dispatchers.IO) { apiInterface.getRefreshToken(data) }
                // The status is compared as a string, so "200" succeeds and a null wrapper fails.
                if (responsed?.statusCode == "200") {
                    access = responsed!!.responseData.accessToken
                    val refreshtoken = responsed!!.responseData.refreshToken.tokenString
                    sharedPreferencesUtil.saveSharedPreferencesString("KEY_ACCESS_TOKEN", access!!)
                    sharedPreferencesUtil.saveSharedPreferencesString("KEY_REFRESH_TOKEN", refreshtoken)
                    responsed!!.responseData.toString()
                } else {
                    responsed?.statusCode.toString()
                }
            } catch (e: Exception) {
                e.toString()
            }

            response.request.toString()

            // With access set, the retry carries "Bearer " plus the new token and the userId
            // header.
            if (access != null) {
                response
                        .request
                        .newBuilder()
                        .header("Authorization", "Bearer $access")
                        .header("userId", userIdLocal)
                        .build()
            } else null

        }
    }

}
