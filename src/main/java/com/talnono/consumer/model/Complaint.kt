/*
 * Immutable holder for a complaint's title, status, token and non-null date.
 */
package com.talnono.consumer.model

class Complaint(
    val title: String?,
    val status: String?,
    val token: Int?,
    val complaintDate:String
)
