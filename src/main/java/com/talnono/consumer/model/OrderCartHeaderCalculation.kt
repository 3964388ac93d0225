/*
 * Holds one header-calculation entry of an order cart as Gson reads it from JSON. Each property is
 * bound to its JSON key by @SerializedName, and OrderCartResponseData nests a list of these
 * entries.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from their property names, such as fixed_Variable for fixedVariable and
 * party_Bank_Tax_Company_ID for partyBankTaxCompanyID, so a property can be renamed only if its
 * annotation keeps the same key string.
 */
data class OrderCartHeaderCalculation(
    @SerializedName("id")
    var id: Int,
    @SerializedName("ledgerId")
    var ledgerId: Int,
    @SerializedName("ledgerName")
    var ledgerName: String,
    @SerializedName("fixed_Variable")
    var fixedVariable: String,
    @SerializedName("fixedAmount")
    var fixedAmount: Int,
    @SerializedName("depndentOn")
    var depndentOn: String,
    @SerializedName("multiplier")
    var multiplier: Int,
    @SerializedName("underGroup")
    var underGroup: Int,
    @SerializedName("party_Bank_Tax_Company_ID")
    var partyBankTaxCompanyID: Int,
    @SerializedName("calculatationFormula")
    var calculatationFormula: String,
    @SerializedName("isMandatory")
    var isMandatory: Boolean,
    @SerializedName("isEditable")
    var isEditable: Boolean,
    @SerializedName("isPartialPay")
    var isPartialPay: Boolean,
    @SerializedName("userType")
    var userType: Int,
    @SerializedName("accNo")
    var accNo: String,
    @SerializedName("districtId")
    var districtId: Int
)
