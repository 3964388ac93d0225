/*
 * Lists quotations for a district and taluka, sends quotation requests and records whether a
 * quotation is accepted. Every call goes straight to RetrofitService.
 */
package com.talnono.repository

import com.google.gson.JsonObject
import com.talnono.consumer.model.QuotationRequestResponse
import com.talnono.consumer.model.QuotationResponse
import com.talnono.consumer.model.QuotationUpdateResponse
import com.talnono.retrofit.RetrofitService

class QuotationRepository(private val retrofit: RetrofitService) {

    suspend fun getQuotationDetails(
        districtId: Int,
        talukaId: Int,
        search: String,
        todaysdate: String,
        pageno: Int,
        pagesize: Int,
        plotId: Int
    ): QuotationResponse {
        // Forwarded in the declared order. plotId is last here, although it is the seventh
        // parameter after the paging pair.
        return retrofit.getQuotationDetails(districtId, talukaId, search, todaysdate, pageno, pagesize, plotId)
    }

    suspend fun send_quotation_request(jsonObjectMain: JsonObject): QuotationRequestResponse {
        // The request JsonObject is built by the caller; nothing here validates its fields.
        return retrofit.send_quotation_request(jsonObjectMain)
    }

    suspend fun update_quotation_acceptation(jsonObjectMain: JsonObject): QuotationUpdateResponse {
        return retrofit.update_quotation_acceptation(jsonObjectMain)
    }
}
