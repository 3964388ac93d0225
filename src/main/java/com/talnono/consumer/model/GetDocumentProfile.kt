/*
 * Carries the same fifteen JSON keys as a read-only document record. Gson matches values to
 * properties by their @SerializedName key, so the different declaration order here does not affect
 * parsing. Every property is val, so a record cannot change once it is built.
 */
package com.talnono.consumer.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GetDocumentProfile(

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
    val remark: String,

    ) : Parcelable
