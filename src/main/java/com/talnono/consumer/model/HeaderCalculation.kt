/*
 * Describes one calculation entry read from JSON with Gson, each property taking the value of the
 * key named in its @SerializedName annotation, so "party_Bank_Tax_Company_ID" fills
 * partyBankTaxCompanyID.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so parsed values can be reassigned; depndentOn is the only property
 * typed nullable.
 */
data class HeaderCalculation(

	@SerializedName("id")
	var id: Int,

	@SerializedName("ledgerId")
	var ledgerId: Int,

	@SerializedName("ledgerName")
	var ledgerName: String,

	@SerializedName("fixed_Variable")
	var fixed_Variable: String,

	@SerializedName("fixedAmount")
	var fixedAmount: Double,

	@SerializedName("depndentOn")
	var depndentOn: String?,

	@SerializedName("multiplier")
	var multiplier: String,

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
