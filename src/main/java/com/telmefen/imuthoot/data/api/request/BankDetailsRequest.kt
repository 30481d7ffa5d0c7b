/*
 * Pairs a nullable customer_id with journey_status, which is 9 unless the caller sets another
 * value.
 */
package com.telmefen.imuthoot.data.api.request

data class BankDetailsRequest(

    var customer_id: String? = "",
    var journey_status: Int = 9
)
