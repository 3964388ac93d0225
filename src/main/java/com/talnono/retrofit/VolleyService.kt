/*
 * Sends GET, form-POST and JSON-POST requests through Volley and reports each outcome to an
 * optional IResult callback, tagged with the caller's method string. All three request methods
 * take their queue from a single lazily created RequestQueue held in the companion, so requests
 * from every instance share it. Listeners read mResultCallback only when a reply arrives, so
 * replacing it after sending changes who hears that reply.
 */
package com.talnono.retrofit

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class VolleyService(resultCallback: IResult?, context: Context) {
    /**
     * Optional receiver of results; when it is null, every listener drops its response or error
     * without notice.
     */
    var mResultCallback: IResult? = null
    var mContext: Context

    fun getMethod(url: String?, params: Map<String?, String?>, method:String?): Array<String> {
        // The single slot starts empty and is overwritten by the success listener only once the
        // response arrives, which happens after this method has already returned the array.
        val result = arrayOf("")
        // One shared request queue serves every call.
        val queue = queueFor(mContext)
             // Method 0 is Volley's GET; the url passed here is replaced by the getUrl override
             // below when the request is sent.
             val stringRequest = object : StringRequest(0,url,
            Response.Listener<String> { response ->
                result[0] = response!!
                if (mResultCallback != null) {
                    (mResultCallback as IResult).notifySuccess(method, response)
                }
                try {
                    JSONObject(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { error ->
                java.lang.String.valueOf(error)
                if (mResultCallback != null) {
                    (mResultCallback as IResult).notifyError(method, error)
                }
            }

        ) {
            // An empty map means no headers beyond Volley's defaults are added.
            override fun getHeaders(): MutableMap<String, String> {
                return HashMap()
            }

            // Appends the params to the url as an encoded query string
            override fun getUrl(): String {
                // Example: url "x" with params a="1" and b="2 3" gives "x?a=1&b=2+3", since
                // URLEncoder turns spaces into plus signs; with no params the url is returned
                // unchanged.
                val builder = StringBuilder(url)
                var i = 1
                for ((key, value) in params) {
                    try {
                        val encodedKey = URLEncoder.encode(key, "UTF-8")
                        val encodedValue = URLEncoder.encode(value, "UTF-8")
                        // The counter marks the first pair, which opens the query with a question
                        // mark; later pairs are joined with ampersands.
                        if (i == 1) {
                            builder.append("?$encodedKey=$encodedValue")
                        } else {
                            builder.append("&$encodedKey=$encodedValue")
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    i++
                }
                return builder.toString()
            }



        }

        queue.add(stringRequest)
        return result

    }




    fun postMethod(url: String?, params: Map<*, *>?, method: String?) {
        val queue = queueFor(mContext)
        val stringRequest = object : StringRequest(
            Method.POST,
            url,
            Response.Listener<String> { response ->
                if (mResultCallback != null) {
                    (mResultCallback as IResult).notifySuccess(method, response)
                }
            },
            Response.ErrorListener { error ->
                java.lang.String.valueOf(error)
                if (mResultCallback != null) {
                    (mResultCallback as IResult).notifyError(method, error)
                }
            }
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                return HashMap()
            }

            // Volley form-encodes this map into the POST body; a null or empty map leaves the body
            // empty.
            public override fun getParams(): Map<String, String>? {
                val emptyParams: MutableMap<String?, String?> = HashMap()
                @Suppress("UNCHECKED_CAST")
                return params as Map<String, String>?
            }
        }
        queue.add(stringRequest)

    }

    fun postMethodJason(url: String?, jsonBody: JSONObject, method: String?) {
        // The body text is fixed here at call time, so changes made to jsonBody afterwards are not
        // sent.
        val mRequestBody = jsonBody.toString()
        val queue = queueFor(mContext)
        val stringRequest =
            object : StringRequest(Method.POST, url,
                Response.Listener<String> { response ->
                    if (mResultCallback != null) {
                        (mResultCallback as IResult).notifySuccess(method, response)
                    }
                },
                Response.ErrorListener { error ->
                    java.lang.String.valueOf(error)
                    if (mResultCallback != null) {
                        (mResultCallback as IResult).notifyError(method, error)
                    }
                }) {
                // Returning null on an encoding failure sends the request with no body.
                override fun getBody(): ByteArray? {
                    return try {
                        mRequestBody.toByteArray(charset("utf-8"))
                    } catch (uee: UnsupportedEncodingException) {
                        VolleyLog.wtf(
                            "Unsupported Encoding while trying to get the bytes of %s using %s",
                            mRequestBody,
                            "utf-8"
                        )
                        null
                    }
                }

                // Declares the body as JSON so Volley sends this content type instead of its
                // form-encoded default.
                override fun getBodyContentType(): String {
                    return "application/json; charset=utf-8"
                }

                override fun getHeaders(): MutableMap<String, String> {
                    return HashMap()
                }
            }
        queue.add(stringRequest)
    }

    /**
     * The constructor arguments are copied into the public fields here, so callers may swap
     * mResultCallback later.
     */
    init {

        mResultCallback = resultCallback
        mContext = context
    }

    // Forwarders for VolleyListener: each hands one result to the service's callback, tagged as
    // the request was.
    companion object {
        @JvmStatic fun forwardPostSuccess(service: VolleyService, tag: String?, response: String?) = service.mResultCallback?.notifySuccess(tag, response)
        @JvmStatic fun forwardPostJsonSuccess(service: VolleyService, tag: String?, response: String?) = service.mResultCallback?.notifySuccess(tag, response)
        @JvmStatic fun forwardGetError(service: VolleyService, tag: String?, error: VolleyError?) = service.mResultCallback?.notifyError(tag, error)
        @JvmStatic fun forwardPostError(service: VolleyService, tag: String?, error: VolleyError?) = service.mResultCallback?.notifyError(tag, error)
        @JvmStatic fun forwardPostJsonError(service: VolleyService, tag: String?, error: VolleyError?) = service.mResultCallback?.notifyError(tag, error)

        private var sharedQueue: RequestQueue? = null

        /**
         * Synchronized so concurrent first calls cannot create two queues; using the application
         * context keeps the shared queue from holding on to an Activity passed in.
         */
        @Synchronized
        private fun queueFor(context: Context): RequestQueue =
            sharedQueue ?: Volley.newRequestQueue(context.applicationContext).also { sharedQueue = it }
    }
}
