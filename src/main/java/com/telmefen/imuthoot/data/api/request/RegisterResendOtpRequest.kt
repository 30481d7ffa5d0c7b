/*
 * Holds a mobile number and uuid; isRooted defaults to false when omitted.
 */
package com.telmefen.imuthoot.data.api.request

data class RegisterResendOtpRequest(
    var mobile_number: String,
    var uuid: String,
    var isRooted : Boolean = false,
)
