/*
 * Both fields default to empty strings rather than null, but null can still be assigned.
 */
package com.telmefen.imuthoot.data.api.request

data class GenerateAadhaarOtpRequest(
    var customer_id: String? = "",
    var pledge_form: String? = "",
)
