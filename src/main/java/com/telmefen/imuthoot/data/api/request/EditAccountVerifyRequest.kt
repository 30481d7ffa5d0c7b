/*
 * Pairs an otp with an email and mobile number; uuid defaults to null.
 */
package com.telmefen.imuthoot.data.api.request

data class EditAccountVerifyRequest(
    var uuid: String?= null,
    var email: String,
    var mobile_number:String,
    var otp:String,
)
