/*
 * Holds one payment record as Gson decodes it from JSON. It joins the app's own identifiers
 * (payment, demand note, party, plot, bidder, booking) with the payment gateway's transaction
 * result, billing and delivery contact fields, merchant parameters, offer details and settlement
 * information. Data moves one way: Gson fills every field from the response, and callers only read
 * them. Nothing here checks or converts values. The amount comes in two forms: amount is text
 * while bankAmount is a Double, so comparing them means parsing amount first.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

data class PaymentDetailsResponseData(

    @field:SerializedName("paymentId")
    var paymentId: String?,

    @field:SerializedName("demandNoteId")
    var demandNoteId: String?,

    @field:SerializedName("partyId")
    var partyId: String?,

    @field:SerializedName("plotId")
    var plotId: String?,
    
    @field:SerializedName("eventName")
    var eventName: String?,
    
    @field:SerializedName("status")
    var status: String?,
    
    @field:SerializedName("amount")
    var amount: String?,
    
    @field:SerializedName("createdBy")
    var createdBy: String?,
    
    @field:SerializedName("createdDate")
    var createdDate: String?,
    
    @field:SerializedName("isDeleted")
    var isDeleted: Boolean,
    
    @field:SerializedName("bidderId")
    var bidderId: String?,
    
    @field:SerializedName("paymentVia")
    var paymentVia: String?,
    
    @field:SerializedName("order_Id")
    var orderId: String?,
    
    @field:SerializedName("tracking_Id")
    var trackingId: String?,
    
    @field:SerializedName("bank_Ref_No")
    var bankRefNo: String?,
    
    @field:SerializedName("order_Status")
    var orderStatus: String?,
    
    @field:SerializedName("failure_Message")
    var failureMessage: String?,
    
    @field:SerializedName("payment_Mode")
    var paymentMode: String?,
    
    @field:SerializedName("card_Name")
    var cardName: String?,
    
    @field:SerializedName("status_code")
    var statusCode: String?,
    
    @field:SerializedName("status_message")
    var statusMessage: String?,
    
    @field:SerializedName("currency")
    var currency: String?,
    
    @field:SerializedName("bank_amount")
    var bankAmount: Double,
    
    @field:SerializedName("billing_name")
    var billingName: String?,
    
    @field:SerializedName("billing_address")
    var billingAddress: String?,
    
    @field:SerializedName("billing_city")
    var billingCity: String?,
    
    @field:SerializedName("billing_state")
    var billingState: String?,
    
    @field:SerializedName("billing_zip")
    var billingZip: String?,
    
    @field:SerializedName("billing_country")
    var billingCountry: String?,
    
    @field:SerializedName("billing_tel")
    var billingTel: String?,
    
    @field:SerializedName("billing_email")
    var billingEmail: String?,
    
    @field:SerializedName("delivery_name")
    var deliveryName: String?,
    
    @field:SerializedName("delivery_address")
    var deliveryAddress: String?,
    
    @field:SerializedName("delivery_city")
    var deliveryCity: String?,
    
    @field:SerializedName("delivery_state")
    var deliveryState: String?,
    
    @field:SerializedName("delivery_zip")
    var deliveryZip: String?,
    
    @field:SerializedName("delivery_country")
    var deliveryCountry: String?,
    
    @field:SerializedName("delivery_tel")
    var deliveryTel: String?,
    
    @field:SerializedName("merchant_param1")
    var merchantParam1: String?,
    
    @field:SerializedName("merchant_param2")
    var merchantParam2: String?,
    
    @field:SerializedName("merchant_param3")
    var merchantParam3: String?,
    
    @field:SerializedName("merchant_param4")
    var merchantParam4: String?,
    
    @field:SerializedName("merchant_param5")
    var merchantParam5: String?,
    
    @field:SerializedName("vault")
    var vault: String?,
    
    @field:SerializedName("offer_type")
    var offerType: String?,
    
    @field:SerializedName("offer_code")
    var offerCode: String?,
    
    @field:SerializedName("discount_value")
    var discountValue: String?,
    
    @field:SerializedName("mer_amount")
    var merAmount: String?,
    
    @field:SerializedName("eci_value")
    var eciValue: String?,
    
    @field:SerializedName("retry")
    var retry: String?,
    
    @field:SerializedName("response_code")
    var responseCode: String?,
    
    @field:SerializedName("billing_notes")
    var billingNotes: String?,
    
    @field:SerializedName("trans_date")
    var transDate: String?,
    
    @field:SerializedName("bin_cousntry")
    var binCousntry: String?,
    
    @field:SerializedName("settlement_status")
    var settlementStatus: String?,
    
    @field:SerializedName("settlement_date")
    var settlementDate: String?,
    
    @field:SerializedName("settlementUpdated_date")
    var settlementUpdatedDate: String?,
    
    @field:SerializedName("order_status_update_from")
    var orderStatusUpdateFrom: String?,
    
    @field:SerializedName("bookingId")
    var bookingId: String?,
    
    @field:SerializedName("isSandBooking")
    var isSandBooking: Boolean,
    
    @field:SerializedName("name")
    var name: String?,
    
    @field:SerializedName("mobileNo")
    var mobileNo: String?,
    
    @field:SerializedName("address")
    var address: String?,
    
    @field:SerializedName("email")
    var email: String?,
    
    @field:SerializedName("pinCode")
    var pinCode: String?,
    
    @field:SerializedName("state")
    var state: String?,
    
    @field:SerializedName("district")
    var district: String?

)
