/*
 * Carries one top-up amount as a Double, allowing fractional values.
 */
package com.telmefen.imuthoot.data.api.response

data class QuickPayTopupResponse(
    val Topup_amount:Double
)
