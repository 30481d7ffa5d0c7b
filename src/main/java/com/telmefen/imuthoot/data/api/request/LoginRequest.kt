/*
 * Holds login data; username, password, app_token, latitude, longitude and secure_token must be
 * passed, and every other field has a default.
 */
package com.telmefen.imuthoot.data.api.request

data class LoginRequest(
    var username: String,
    var password: String,
    var app_token: String,
    var isRooted: Boolean = false,
    var push_token: String = "",
    var latitude: String,
    var longitude: String,
    var mobile_number : String ="",
    var uuid: String = "",
    var secure_token: String,
    var journey_status: Int = 1
)
