package com.telmefen.imuthoot.data.api.request

/**
 * All five identifiers are required and cannot change after construction.
 */
data class QuickPayOtpRequest(
    val muthoot_id: String,
    val unit_code: String,
    val ptype_short_name: String,
    val loan_number: String,
    val loan_advance_id: String,
    /** The amount to pay (the server refuses one above the loan's outstanding). */
    val amount: String? = null,

    )
