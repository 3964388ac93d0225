/*
 * Holds one JSON record decoded by Gson. Each property is tied to its snake_case wire key through
 * @SerializedName, so a Kotlin property can be renamed without changing the JSON it reads or
 * writes. The one exception is stautsMessage, whose key matches the property name exactly as
 * spelled.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection rather than through this constructor, so a key missing
 * from the JSON leaves its property null even though every type here is non-null. A later Kotlin
 * read of that property can then fail at runtime. All properties are Strings except rcOwnerSr,
 * which is an Int. A value Gson cannot read as an integer, such as "abc", makes parsing throw
 * instead of storing the text. Being a data class, equals, hashCode and copy cover all properties,
 * and every property is a var, so the record can be changed after it is decoded.
 */
data class Vahan(
    @SerializedName("rc_regn_no")
    var rcRegnNo: String,
    @SerializedName("rc_regn_dt")
    var rcRegnDt: String,
    @SerializedName("rc_owner_sr")
    var rcOwnerSr: Int,
    @SerializedName("rc_owner_name")
    var rcOwnerName: String,
    @SerializedName("rc_f_name")
    var rcFName: String,
    @SerializedName("rc_present_address")
    var rcPresentAddress: String,
    @SerializedName("rc_permanent_address")
    var rcPermanentAddress: String,
    @SerializedName("rc_mobile_no")
    var rcMobileNo: String,
    @SerializedName("rc_vch_catg")
    var rcVchCatg: String,
    @SerializedName("rc_owner_cd")
    var rcOwnerCd: String,
    @SerializedName("rc_vh_class_desc")
    var rcVhClassDesc: String,
    @SerializedName("rc_chasi_no")
    var rcChasiNo: String,
    @SerializedName("rc_eng_no")
    var rcEngNo: String,
    @SerializedName("rc_maker_desc")
    var rcMakerDesc: String,
    @SerializedName("rc_maker_model")
    var rcMakerModel: String,
    @SerializedName("rc_body_type_desc")
    var rcBodyTypeDesc: String,
    @SerializedName("rc_fuel_desc")
    var rcFuelDesc: String,
    @SerializedName("rc_color")
    var rcColor: String,
    @SerializedName("rc_norms_desc")
    var rcNormsDesc: String,
    @SerializedName("rc_fit_upto")
    var rcFitUpto: String,
    @SerializedName("rc_tax_upto")
    var rcTaxUpto: String,
    @SerializedName("rc_financer")
    var rcFinancer: String,
    @SerializedName("rc_insurance_comp")
    var rcInsuranceComp: String,
    @SerializedName("rc_insurance_policy_no")
    var rcInsurancePolicyNo: String,
    @SerializedName("rc_insurance_upto")
    var rcInsuranceUpto: String,
    @SerializedName("rc_manu_month_yr")
    var rcManuMonthYr: String,
    @SerializedName("rc_unld_wt")
    var rcUnldWt: String,
    @SerializedName("rc_gvw")
    var rcGvw: String,
    @SerializedName("rc_no_cyl")
    var rcNoCyl: String,
    @SerializedName("rc_seat_cap")
    var rcSeatCap: String,
    @SerializedName("rc_sleeper_cap")
    var rcSleeperCap: String,
    @SerializedName("rc_stand_cap")
    var rcStandCap: String,
    @SerializedName("rc_wheelbase")
    var rcWheelbase: String,
    @SerializedName("rc_registered_at")
    var rcRegisteredAt: String,
    @SerializedName("rc_status_as_on")
    var rcStatusAsOn: String,
    @SerializedName("rc_pucc_upto")
    var rcPuccUpto: String,
    @SerializedName("rc_pucc_no")
    var rcPuccNo: String,
    @SerializedName("rc_status")
    var rcStatus: String,
    @SerializedName("rc_noc_details")
    var rcNocDetails: String,
    @SerializedName("rc_vh_type")
    var rcVhType: String,
    @SerializedName("rc_vh_class")
    var rcVhClass: String,
    @SerializedName("rc_np_no")
    var rcNpNo: String,
    @SerializedName("rc_np_upto")
    var rcNpUpto: String,
    @SerializedName("rc_np_issued_by")
    var rcNpIssuedBy: String,
    @SerializedName("rto_cd")
    var rtoCd: String,
    @SerializedName("state_cd")
    var stateCd: String,
    @SerializedName("stautsMessage")
    var stautsMessage: String
)
