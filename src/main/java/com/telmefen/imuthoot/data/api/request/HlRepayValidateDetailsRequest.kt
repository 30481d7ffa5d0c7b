/*
 * Only loan_number must be given, since dob and emi_amount default to null when left out.
 */
package com.telmefen.imuthoot.data.api.request

data class HlRepayValidateDetailsRequest(
    var dob: String? = null,
    var emi_amount: String? = null,
    var loan_number: String,
)
