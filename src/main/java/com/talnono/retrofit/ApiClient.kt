/*
 * Builds a Retrofit client for a base URL whose OkHttp client adds a UserId header to every
 * request, and keeps the result in one shared field. A new client is built on the first call, and
 * later calls may replace it. Every call reads the stored user id, but the header only uses that
 * value when a new instance is created.
 */
package com.talnono.retrofit

import android.content.Context
import com.google.gson.GsonBuilder
import com.talnono.consumer.utils.SharedPreferencesUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var retrofit: Retrofit? = null
    var gson = GsonBuilder().setLenient().create()

    fun getClient(
        activity: Context?,
        baseUrl: String
    ): Retrofit? {
        // Passes 0 as the fallback when no user id is stored; a null context throws here through
        // the non-null assertion.
        val userId = SharedPreferencesUtil(activity!!).fetchSharedPreferenesInteger(
            "KEY_USER_ID",
            0
        ).toString()
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        // Connecting, reading and writing each get their own 60-second limit.
        httpClient.connectTimeout(60, TimeUnit.SECONDS)
        httpClient.readTimeout(60, TimeUnit.SECONDS)
        httpClient.writeTimeout(60, TimeUnit.SECONDS)
        // Each outgoing request is copied with the UserId header added, so all calls through this
        // client send it.
        httpClient.addInterceptor { chain ->
            val request: Request = chain.request()
            val requestBuilder: Request.Builder = request.newBuilder()
                .addHeader("UserId", userId.toString())
            chain.proceed(requestBuilder.build())
        }

        // The client built above is used only when an instance is created here, so the UserId
        // header keeps the value read at that time.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        } else {
            if (!retrofit!!.baseUrl().equals(baseUrl)) {
                retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
        }
        // Callers share whatever instance this field holds until a later call replaces it.
        return retrofit
    }

}
