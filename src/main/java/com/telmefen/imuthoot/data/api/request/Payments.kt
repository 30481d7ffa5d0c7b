/*
 * Holds one payment's read-only values; only the instalment count and the transaction mode have
 * defaults.
 */
package com.telmefen.imuthoot.data.api.request

data class Payments(
    val customer_name: String,
    val loan_number: String,
    val num_of_instalments: Int=0,
    val paying_amount: String,
    val payment_status: String,
    val trans_mode: Int=1
)
