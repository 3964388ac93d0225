/*
 * Volley callback contract that passes the response text or the VolleyError, each tagged with a
 * method string.
 */
package com.talnono.retrofit

import com.android.volley.VolleyError

interface IResult {
    fun notifySuccess(method : String?, response: String?)
    fun notifyError(method : String?, error: VolleyError?)
}
