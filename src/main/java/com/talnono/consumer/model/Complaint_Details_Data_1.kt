/*
 * Mutable holder for one complaint record, filled through its setters or by reflection; every
 * field is nullable and starts as null, except complaintStatus.
 */
package com.talnono.consumer.model

class Complaint_Details_Data_1 {
    var sender: String? = null
    var complaintStatusId: String? = null
    var message: String? = null
    var complaintFrom: String? = null
    var complainter: String? = null
    var complaintDate: String? = null
    var vehicleNo: String? = null
    var complaintTypeId: String? = null
    var userMobileNo: String? = null
    var complaintId: String? = null
    var complaintType: String? = null
    /**
     * Starts as an empty string instead of null, so an unset status reads as empty text.
     */
    var complaintStatus: String? = ""

    /**
     * Labels each field in capitalized form, which makes logged records easy to read.
     */
    override fun toString(): String {
        return "ClassPojo [Sender = $sender, ComplaintStatusId = $complaintStatusId, Message = $message, ComplaintFrom = $complaintFrom, Complainter = $complainter, ComplaintDate = $complaintDate, VehicleNo = $vehicleNo, ComplaintTypeId = $complaintTypeId, UserMobileNo = $userMobileNo, ComplaintId = $complaintId, ComplaintType = $complaintType, ComplaintStatus = $complaintStatus]"
    }
}
