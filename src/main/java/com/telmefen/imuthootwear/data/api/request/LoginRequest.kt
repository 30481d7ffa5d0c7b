/*
 * Bundles credentials, device location and tokens for a login call.
 */
package com.telmefen.imuthootwear.data.api.request

/**
 * Only secure_token lacks a default, so every construction must pass it.
 */
data class LoginRequest(

    var app_token: String? = null,
    var isRooted: Boolean = false,
    var latitude: String = "0.0",
    var longitude: String = "0.0",
    var mobile_number: String = "",
    var push_token: String = "",
    var username: String = "",
    var password: String = "",
    var uuid: String = "",
    var secure_token: String
)
