/*
 * Runs the request synchronously and returns the distance text of the first route's first leg, or
 * a fixed message when the body is missing or there are no routes.
 */
package com.talnono.consumer.booksand

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

@Throws(IOException::class)
suspend fun getDistanceFromGoogle(
    client: OkHttpClient,
    request: Request
): String {
    // use closes the response on every return and thrown exception.
    client.newCall(request).execute().use { response ->

        if (!response.isSuccessful) {
            throw IOException("Unexpected code $response")
        }
        val responseString = response.body?.string() ?: return "No response"
        val jsonObject = JSONObject(responseString)
        val routes = jsonObject.getJSONArray("routes")
        if (routes.length() == 0) {
            return "No routes found"
        }
        val route = routes.getJSONObject(0)
        val legs = route.getJSONArray("legs")
        // An empty legs array makes getJSONObject throw a JSONException here.
        val leg = legs.getJSONObject(0)
        val distance = leg.getJSONObject("distance")
        return distance.getString("text")
    }
}
