/*
 * Holds one customer record: identity, contact, address and state or district fields, plus numeric
 * r and result_count values.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * Data class equality and copy use all seventeen properties, each immutable and non-nullable.
 */
data class MirageHLCheckMultipleCustomersResponse(
    val address1: String,
    val address2: String,
    val cust_code: String,
    val cust_name: String,
    val customerid: Int,
    val district: String,
    val districtid: Int,
    val dob: String,
    val email: String,
    val gender: Int,
    val mobile2: String,
    val pin_code: String,
    val r: Double,
    val result_count: Double,
    val salutation: Int,
    val state: String,
    val stateid: Int
)
