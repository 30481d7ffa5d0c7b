/*
 * Pairs a mobile number with a referral name; both fields are mutable.
 */
package com.telmefen.imuthoot.data.api.request

data class ReferralDetails(
    var mobile_number: String,
    var referral_name : String
)
