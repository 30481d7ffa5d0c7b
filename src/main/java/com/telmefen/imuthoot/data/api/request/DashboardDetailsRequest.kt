/*
 * Pairs a required customer id with a mobile number, both mutable strings.
 */
package com.telmefen.imuthoot.data.api.request

data class DashboardDetailsRequest(
    var customer_id: String,
    var mobile_number: String,
)
