/*
 * Refreshes expired credentials for requests to the API service so that OkHttp can retry them.
 * authenticate acts only on requests that carried the current bearer token. It then posts userId
 * and refreshToken through RetrofitService.getInstanceAwsApi() and blocks for the reply. On
 * statusCode "200", both new tokens are written to preferences, and a copy of the request with the
 * new access token is returned. Any other outcome returns null.
 */
package com.talnono.retrofit

import com.google.gson.JsonObject
import com.talnono.consumer.model.RefreshTokenWrapper
import com.talnono.consumer.utils.SharedPreferencesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AwsApiAuthenticator(
    private val token: Ref.ObjectRef<String>,
    private val userid: String,
    private val refreshToken: String,
    private val responsed: Ref.ObjectRef<RefreshTokenWrapper>,
    private val sharedPreferencesUtil: Ref.ObjectRef<SharedPreferencesUtil>
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp not to retry. A refresh runs only when the header equals
        // "Bearer " plus token.element, e.g. "Bearer abc" when it holds "abc".
        if (response.request.header("Authorization") != "Bearer ${token.element}") {
            return null
        }

        // The lock on this instance lets only one thread at a time run a refresh through this
        // authenticator.
        synchronized(this) {
            var newAccessToken: String? = null
            var newRefreshToken: String? = null

            val map = JsonObject()
            map.addProperty("userId", userid.toInt())
            map.addProperty("refreshToken",refreshToken)

            val call = RetrofitService.getInstanceAwsApi()
            try {
                // runBlocking holds the OkHttp thread until the reply arrives. An exception here
                // skips to the outer catch with newAccessToken still null.
                responsed.element = runBlocking(Dispatchers.IO) { call.getRefreshToken(map) }
                if (responsed.element?.statusCode == "200") {
                    newAccessToken = responsed.element!!.responseData.accessToken
                    try {
                        newRefreshToken = responsed.element!!.responseData.refreshToken.tokenString
                        sharedPreferencesUtil.element!!.saveSharedPreferencesString("KEY_ACCESS_TOKEN", newAccessToken!!)
                        sharedPreferencesUtil.element!!.saveSharedPreferencesString("KEY_REFRESH_TOKEN", newRefreshToken)
                        responsed.element!!.responseData.toString()
                    } catch (exception: Exception) {
                        exception.toString()
                    }
                } else {
                    responsed.element?.statusCode
                    token.element
                }
            } catch (exception: Exception) {
                exception.toString()
            }
            response.request.toString()
            return if (newAccessToken != null) {
                response.request.newBuilder()
                    .header("Authorization", "Bearer $newAccessToken")
                    .header("userId", userid)
                    .build()
            } else {
                null
            }
        }
    }
}
