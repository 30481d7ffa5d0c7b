/*
 * Carries a customer id, one-time code and location, all as strings.
 */
package com.telmefen.imuthoot.data.api.request

data class QuickPayVerifyOtpRequest(
    val customerid: String,
    val otp : String,
    val latitude : String,
    val longitude : String
)
