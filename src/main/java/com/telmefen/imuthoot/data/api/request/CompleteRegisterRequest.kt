/*
 * Holds the fields for completing a registration; all are mutable, and the last four default to
 * false or empty strings when omitted.
 */
package com.telmefen.imuthoot.data.api.request

data class CompleteRegisterRequest(
    var username: String,
    var password: String,
    var app_token: String,
    var first_name: String,
    var last_name: String,
    var email: String,
    var mobile_number: String,
    var uuid: String,
    var otp: String,
    var isRooted:Boolean = false,
    var push_token: String="",
    var latitude: String="",
    var longitude: String=""
)
