/*
 * Refreshes the access token when OkHttp reports an authentication challenge and retries the
 * failed request. authenticate calls the refresh endpoint from
 * RetrofitService.getInstanceAwsMineral, saves both returned tokens through SharedPreferencesUtil,
 * and returns either a rebuilt request or null, which makes OkHttp give up.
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

class AwsMineralAuthenticator(
        private var token: String?,
        private val userid: String,
        private val refreshToken: String,
        var responsed: RefreshTokenWrapper?,
        private val sharedPreferencesUtil: SharedPreferencesUtil
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {

        // A request sent with a different token, or with none, returns null. A null token is
        // compared as the text "Bearer null".
        if (response.request.header("Authorization") != "Bearer $token") {
            return null
        }

        val userIdLocal: String = userid
        val refreshTokenLocal: String = refreshToken

        // Concurrent challenges on this instance refresh one at a time.
        return synchronized(this) {
            var access: String? = null
            val data = JsonObject()
            // For a non-numeric userid, toInt throws NumberFormatException outside the try, so the
            // exception leaves authenticate.
            data.addProperty("userId", userIdLocal.toInt())
            data.addProperty("refreshToken", refreshTokenLocal)

            val apiInterface = RetrofitService.getInstanceAwsMineral()

            try {
                // This thread waits for the refresh; its result is stored in responsed
                responsed = runBlocking(Dispatchers.IO) {
                    apiInterface.getRefreshToken(data)
                }

                // Only the exact string "200" sets access. Any other code, a null wrapper or an
                // exception leaves access null.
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

            // The original request is copied with its Authorization header replaced and a userId
            // header set.
            if (access != null) {
                response
                        .request
                        .newBuilder()
                        .header("Authorization", "Bearer $access")
                        .header("userId", userIdLocal.toString())
                        .build()
            } else null

        }
    }

}
