/*
 * Only isRooted has a default, false; mobile_number and uuid must be passed.
 */
package com.telmefen.imuthoot.data.api.request

data class LoginResendOtpRequest(
    var mobile_number: String,
    var uuid: String,
    var isRooted: Boolean = false
)
