/*
 * Supplies complaint types, consumer project types, project categories, complaint details and a
 * filtered complaint list, and uploads a complaint. Every call is a suspend pass-through to
 * RetrofitService with no caching, so each call reaches the service again.
 */
package com.talnono.repository

import com.google.gson.JsonObject
import com.talnono.consumer.model.ComplaintListWrapperModel
import com.talnono.consumer.model.ComplaintTypeWrapperModel
import com.talnono.consumer.model.Complaint_Details_Response
import com.talnono.consumer.model.GetConsumerProjectTypeWrapperModel
import com.talnono.consumer.model.GetProjectCategoryWrapperModel
import com.talnono.consumer.model.model_complaint_responce
import com.talnono.retrofit.RetrofitService

class RegisterProjectMineralRepository(private val retrofit: RetrofitService) {
    suspend fun GetAllComplaintType(): ComplaintTypeWrapperModel {
        return retrofit.GetAllComplaintType()
    }

    suspend fun getConsumerProjectType(isDepartment: Int): GetConsumerProjectTypeWrapperModel {
        return retrofit.getConsumerProjectType(isDepartment)
    }

    suspend fun getProjectCategory(): GetProjectCategoryWrapperModel {
        return retrofit.getProjectCategory()
    }

    /**
     * A nullable userid is forwarded without a null check.
     */
    suspend fun get_complaint_details(userid: Int?): Complaint_Details_Response {
        return retrofit.get_complaint_details(userid)
    }

    /**
     * token, search and userid may be null. complaintTypeId, status, pageNo and rowsPerPage are
     * required Ints, and all seven go to the service in declared order.
     */
    suspend fun get_complaint_list(
        token: Int?,
        search: String?,
        complaintTypeId: Int,
        status: Int,
        pageNo: Int,
        rowsPerPage: Int,
        userid: Int?
    ): ComplaintListWrapperModel {
        return retrofit.get_complaint_list(token, search, complaintTypeId, status, pageNo, rowsPerPage, userid)
    }

    /**
     * The JsonObject payload is sent unchanged and the complaint response is returned as received.
     */
    suspend fun upload_complaint(jsonObject: JsonObject): model_complaint_responce {
        return retrofit.upload_complaint(jsonObject)
    }
}
