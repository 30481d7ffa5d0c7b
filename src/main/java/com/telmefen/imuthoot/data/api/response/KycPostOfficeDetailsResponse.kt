/*
 * Describes one post office: state and district as Int ids, with CRM ids, names and postal code as
 * text.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * crm_country_id is a String, while the other ids are Int.
 */
data class KycPostOfficeDetailsResponse(
    val crm_state_id: Int,
    val crm_district_id: Int,
    val stateid: Int,
    val districtid: Int,
    val postal_id: Int,
    val state: String,
    val district: String,
    val post_office: String,
    val postal_code: String,
    val crm_country_id: String
)
