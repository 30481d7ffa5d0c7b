/*
 * Carries a username and mobile number; uuid stays null unless a caller passes one.
 */
package com.telmefen.imuthoot.data.api.request

data class ForgotPasswordRequest(
    var username: String,
    var mobile_number: String,
    var uuid: String? = null
)
