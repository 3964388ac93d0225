/*
 * Routes each OkHttp request through one of five RetrofitService intercept functions. The route
 * number fixed at construction picks the function, which gets both shared string references and
 * the chain.
 */
package com.talnono.retrofit

import kotlin.jvm.internal.Ref
import okhttp3.Interceptor
import okhttp3.Response

class RetrofitServiceInterceptor(private val firstRef: Ref.ObjectRef<String?>?,
                                 private val secondRef: Ref.ObjectRef<String?>?, private val route: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Any route other than 0 to 3, negative values included, falls through to interceptAwsApi.
        return when (route) {
            0 -> RetrofitService.interceptTracking(firstRef, secondRef, chain)
            1 -> RetrofitService.interceptAwsMineral(firstRef, secondRef, chain)
            2 -> RetrofitService.interceptAwsMaster(firstRef, secondRef, chain)
            3 -> RetrofitService.interceptAwsAccounting(firstRef, secondRef, chain)
            else -> RetrofitService.interceptAwsApi(firstRef, secondRef, chain)
        }
    }
}
