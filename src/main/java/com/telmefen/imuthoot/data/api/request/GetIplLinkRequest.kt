/*
 * Pairs a customer id with a mobile number; neither field is nullable and both are mutable.
 */
package com.telmefen.imuthoot.data.api.request

data class GetIplLinkRequest(
    var customer_id: String,
    var mobile_number: String
)
