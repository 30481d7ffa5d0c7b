/*
 * Bundles app_id, mobile_number and referral_code, all required, non-null and reassignable after
 * construction.
 */
package com.telmefen.imuthoot.data.api.request

data class MPINRegisterOTPRequest(
    var app_id: String,
    var mobile_number: String,
    var referral_code: String
)
