/*
 * Holds all the fields needed to save a lead, each as a String, including amounts, rates, dates
 * and ids.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * Every field except status and middle_name must be passed in, because only those two have default
 * values.
 */
data class LeptaSaveLeadRequest(
    val customer_full_name: String,
    val approver_org_unitid: String,
    val status: String = "1",
    val expected_process_date: String,
    val transaction_type: String,
    val transaction_rate: String,
    val fcamount: String,
    val currency: String,
    val middle_name: String = "",
    val currency_id: String,
    val last_name: String,
    val purpose: String,
    val country_id: String,
    val mobile: String,
    val salutation: String,
    val remarks: String,
    val lcamount: String,
    val transaction_nature: String,
    val unit_id: String,
    val first_name: String,
    val currency_type: String
)
