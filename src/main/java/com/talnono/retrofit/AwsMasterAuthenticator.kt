/*
 * Refreshes expired credentials for requests to the master service so that OkHttp can retry them.
 * authenticate first confirms that the rejected request used the current bearer token. Under a
 * lock, it sends userId and refreshToken through RetrofitService.getInstanceAwsMaster() and waits
 * on the reply. A "200" statusCode supplies the new access and refresh tokens, which are
 * persisted, and the access token goes onto the retried request. responsed keeps each reply that
 * arrives.
 */
package com.talnono.retrofit

import com.google.gson.JsonObject
import com.talnono.consumer.model.RefreshTokenWrapper
import com.talnono.consumer.utils.SharedPreferencesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AwsMasterAuthenticator(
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

        synchronized(this) {
            var newAccessToken: String? = null
            var newRefreshToken: String? = null

            val map = JsonObject()
            // toInt sits outside the try blocks, so a non-numeric userid throws out of
            // authenticate.
            map.addProperty("userId", userid.toInt())
            map.addProperty("refreshToken",refreshToken)

            val call = RetrofitService.getInstanceAwsMaster()
            try {
                responsed.element = runBlocking(Dispatchers.IO) { call.getRefreshToken(map) }
                if (responsed.element?.statusCode == "200") {
                    // This is assigned before the inner try, so an exception while saving
                    // preferences still produces a retry.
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
                // The retry copies the original request, replacing Authorization and setting the
                // userId header.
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
