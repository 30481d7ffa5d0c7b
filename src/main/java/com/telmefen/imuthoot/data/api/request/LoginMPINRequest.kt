/*
 * Holds MPIN login data; mpin, latitude, longitude and secure_token have no default and must be
 * passed.
 */
package com.telmefen.imuthoot.data.api.request

data class LoginMPINRequest(
    var mpin: String,
    var is_rooted: Boolean = false,
    var push_token: String = "",
    var latitude: String,
    var longitude: String,
    var custdet_id: String = "",
    var secure_token: String,
    var journey_status: Int = 1
)
