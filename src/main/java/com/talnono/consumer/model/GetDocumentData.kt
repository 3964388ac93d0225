/*
 * Holds one document record decoded from JSON by Gson. Each property is bound to its JSON key
 * through @SerializedName, so the Kotlin names can be renamed without breaking parsing. All dates
 * stay as unparsed strings.
 */
package com.talnono.consumer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets a whole record be passed in an Intent or Bundle through Java
 * serialization. Its properties are var, so a record can be changed after it is decoded.
 */
data class GetDocumentData(
    @SerializedName("id")
    var id: Int,

    @SerializedName("entity")
    var entity: String,

    @SerializedName("refId")
    var refId: Int,

    @SerializedName("docTypeId")
    var docTypeId: Int,

    @SerializedName("docType")
    var docType: String,

    @SerializedName("docNo")
    var docNo: String,

    @SerializedName("docPath")
    var docPath: String,

    @SerializedName("filename")
    var filename: String,

    @SerializedName("createdBy")
    var createdBy: Int,

    @SerializedName("createdDate")
    var createdDate: String,

    @SerializedName("isDeleted")
    var isDeleted: Boolean,

    @SerializedName("modifiedBy")
    var modifiedBy: Int,

    @SerializedName("modifiedDate")
    var modifiedDate: String,

    @SerializedName("documentDate")
    var documentDate: String,

    @SerializedName("remark")
    var remark: String
) : Serializable
