package com.telmefen.imuthoot.data.api.response

/**
 * The customer's forex card as the forex request's first step shows it (api/forex-summary): whether the customer
 * is new to the forex desk, the status the desk keeps, the card's loaded total, balance and expiry (empty without a
 * card) and the country code of the card's last load.
 */
data class ForexSummaryResponse(
    val is_new_traveller: Boolean,
    val traveller_status: String,
    val total_forex_amount: String?,
    val forex_balance_amount: String?,
    val expiry_date: String?,
    val country_code: String?
)
