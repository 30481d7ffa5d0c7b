/*
 * Holds one customer query reply as plain string fields.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * Only leadid and cif have defaults, null and an empty string, so Kotlin constructor calls must
 * supply every other field.
 */
data class QueryCustomerResponse (
    val status:String,
    val createdon:String,
    val leadid:String? = null,
    val statusid:String,
    val cif:String? = "",
    val open_lead_exist:String,
    val appointment_date : String,
    val appointment_slot_from : String,
    val appointment_slot_to : String,
    val required_amount : String,
    val virtaual_passcode : String,
    val lead_source : String,
    val branch_id : String
)
