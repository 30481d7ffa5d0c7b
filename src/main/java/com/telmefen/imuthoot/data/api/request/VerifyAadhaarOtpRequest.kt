/*
 * Mutable data holder pairing an OTP with customer, job, loan and pledge fields, all defaulting
 * non-null.
 */
package com.telmefen.imuthoot.data.api.request

data class VerifyAadhaarOtpRequest(
    var customer_id: String? = "",
    var email: String? = "",
    var job_id: String? = "",
    var loan_advance_id: Long? = 0,
    var otp: String? = "",
    var pledge_form: String? = ""
)
