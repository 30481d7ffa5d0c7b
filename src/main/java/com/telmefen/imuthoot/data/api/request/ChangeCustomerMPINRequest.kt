/*
 * All five string fields are mutable with defaults, so an instance can be built without arguments
 * and filled in later.
 */
package com.telmefen.imuthoot.data.api.request

data class ChangeCustomerMPINRequest(
    var app_id: String = "",
    var new_mpin: String = "",
    var mobile_number: String = "",
    var current_mpin: String = "",
    var custdet_id: String = ""
)
