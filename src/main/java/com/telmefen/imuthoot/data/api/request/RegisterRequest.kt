/*
 * Collects name, contact and login fields; the other five have defaults, such as uuid "0" and
 * isRooted false.
 */
package com.telmefen.imuthoot.data.api.request

data class RegisterRequest(
    var first_name: String,
    var last_name: String,
    var email : String,
    var mobile_number: String,
    var username: String,
    var password: String,
    var referral_code: String = "",
    var uuid: String = "0",
    var latitude: String = "",
    var longitude: String = "",
    var isRooted : Boolean = false,
)
