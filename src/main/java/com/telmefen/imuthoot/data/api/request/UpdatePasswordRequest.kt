/*
 * Password change payload; username, mobile number and password have no defaults and must be
 * passed.
 */
package com.telmefen.imuthoot.data.api.request

data class UpdatePasswordRequest (
    var username:String,
    var mobile_number : String,
    var password : String,
    var uuid : String? = null,
    var secure_token : String ="",
    var otp : String? = null
)
