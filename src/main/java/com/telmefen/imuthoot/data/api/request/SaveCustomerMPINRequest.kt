/*
 * Holds an MPIN save request. The MPIN, OTP, identity fields and text coordinates are required,
 * while the rooted flag, tokens and journey status have defaults.
 */
package com.telmefen.imuthoot.data.api.request

data class SaveCustomerMPINRequest(
    var mpin: String,
    var mobile_number: String,
    var otp: String,
    var secret_key: String,
    var custdet_id: String,
    var is_rooted: Boolean = false,
    var push_token: String = "",
    var latitude: String,
    var longitude: String,
    var secure_token: String = "",
    var journey_status: Int = 1
)
