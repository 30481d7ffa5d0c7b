/*
 * Holds a loan application made before login: only mobile_number is required, customer_id defaults
 * to "0", and otp is the only field that can be reassigned.
 */
package com.telmefen.imuthoot.data.api.request

data class ApplyLoanPreLoginRequest(
    val mobile_number: String,
    val customer_id: String = "0",
    var otp: String? = null,
    val salutation_id: String? = null,
    val user_first_name: String? = null,
    val user_last_name: String? = null,
    val user_email: String? = null,
    val pin: String? = null,
    val amount: String? = null,
    val product_id: String? = null
)
