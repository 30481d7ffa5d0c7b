/*
 * Carries an email and mobile number; uuid defaults to null.
 */
package com.telmefen.imuthoot.data.api.request

data class EditAccountRequest(
    var email: String,
    var mobile_number:String,
    var uuid: String?= null
)
