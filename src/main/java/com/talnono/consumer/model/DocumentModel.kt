/*
 * Holds one document record. Every field is a nullable, mutable property, so partial data can be
 * stored and filled in later.
 */
package com.talnono.consumer.model

/**
 * Each property defaults to null, so DocumentModel() builds an empty instance. Dates are kept as
 * strings.
 */
data class DocumentModel(
    var id: Int? = null,
    var entity: String? = null,
    var refId: Int? = null,
    var docTypeId: Int? = null,
    var docType: String? = null,
    var docNo: String? = null,
    var docPath: String? = null,
    var filename: String? = null,
    var createdBy: Int? = null,
    var createdDate: String? = null,
    var isDeleted: Boolean? = null,
    var modifiedBy: Int? = null,
    var modifiedDate: String? = null,
    var documentDate: String? = null,
    var remark: String? = null,
)
