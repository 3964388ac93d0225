/*
 * Describes one stored document record as Gson reads it from JSON, with each property bound to the
 * key of the same name and dates kept as unparsed strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

/**
 * Properties are read-only and non-nullable in Kotlin, but Gson sets fields reflectively, so a key
 * missing from the JSON can still leave a String property null.
 */
data class GetDocument(
    @SerializedName("createdBy")
    val createdBy: Int,
    @SerializedName("createdDate")
    val createdDate: String,
    @SerializedName("docNo")
    val docNo: String,
    @SerializedName("docPath")
    val docPath: String,
    @SerializedName("docType")
    val docType: String,
    @SerializedName("docTypeId")
    val docTypeId: Int,
    @SerializedName("documentDate")
    val documentDate: String,
    @SerializedName("entity")
    val entity: String,
    @SerializedName("filename")
    val filename: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isDeleted")
    val isDeleted: Boolean,
    @SerializedName("modifiedBy")
    val modifiedBy: Int,
    @SerializedName("modifiedDate")
    val modifiedDate: String,
    @SerializedName("refId")
    val refId: Int,
    @SerializedName("remark")
    val remark: String
)
