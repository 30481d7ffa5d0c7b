package com.telmefen.imuthoot.data.api.response

/** A pledge form's number and the message of the OTP sent for it (UBIOTPMOB: where it went). */
data class PledgeOtpResponse(
    var formNumber: String? = null,
    var UBIOTPMOB: String? = null
)
