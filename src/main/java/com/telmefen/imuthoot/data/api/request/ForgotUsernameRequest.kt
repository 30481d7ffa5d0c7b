/*
 * All three fields are nullable, and uuid and otp default to null when left out.
 */
package com.telmefen.imuthoot.data.api.request

data class ForgotUsernameRequest(
    var mobile_number: String?,
    var uuid: String?=null,
    var otp: String?=null
)
