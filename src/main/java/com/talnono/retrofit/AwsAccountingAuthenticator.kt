/*
 * Refreshes expired credentials for requests to the accounting service so that OkHttp can retry
 * them. authenticate checks that the rejected request used the current bearer token. Under a lock,
 * it then posts userId and refreshToken through RetrofitService.getInstanceAwsAccounting() and
 * waits for the reply. A statusCode of "200" yields a new access token, which is saved with the
 * new refresh token and set on a copy of the request. responsed receives each reply that arrives.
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

class AwsAccountingAuthenticator(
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

            val call = RetrofitService.getInstanceAwsAccounting()
            try {
                responsed.element = runBlocking(Dispatchers.IO) { call.getRefreshToken(map) }
                if (responsed.element?.statusCode == "200") {
                    // This is set before the inner try, so a failure while saving preferences
                    // still yields a retried request.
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
            // Failed calls and replies other than "200" leave this null, which ends the retry.
            return if (newAccessToken != null) {
                response.request.newBuilder()
                    .header("Authorization", "Bearer $newAccessToken")
                    .header("userId", userid.toString())
                    .build()
            } else {
                null
            }
        }
    }
}
