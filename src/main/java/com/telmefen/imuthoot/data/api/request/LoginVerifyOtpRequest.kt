/*
 * Carries the fields of an OTP login check; otp, username and uuid must be given, while the rest
 * have defaults and stay mutable vars.
 */
package com.telmefen.imuthoot.data.api.request

data class LoginVerifyOtpRequest(
    var isRooted: Boolean = false,
    var latitude: String = "",
    var longitude: String = "",
    var otp: String,
    var push_token: String = "",
    var username: String,
    var uuid: String
)
