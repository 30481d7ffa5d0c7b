/*
 * Holds an MPIN registration OTP reply, in which only uuid may be null.
 */
package com.telmefen.imuthoot.data.api.response

data class MPINRegisterOTPResponse(
    val uuid: String?,
    val secret_key: String,
    val status: String
)
