/*
 * Holds a required uuid string together with a mutable otp_status flag, and both must be passed at
 * construction.
 */
package com.telmefen.imuthoot.data.api.response

data class EditAccountResponse (
    val uuid : String,
    var otp_status : Boolean
)
