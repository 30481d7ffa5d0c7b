package com.telmefen.imuthoot.data.api.request

/** Asks for a pledge form of a new gold loan and its OTP (form_number set: the OTP of that form again). */
data class PledgeOtpRequest(
    var customer_id: String? = "",
    var bank_name: String? = "",
    var form_number: String? = null
)
