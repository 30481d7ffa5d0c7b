/*
 * Three nullable fields, each defaulting to null, so an empty instance is allowed.
 */
package com.telmefen.imuthoot.data.api.request

data class SubscriptionOtpRequest(
    var uuid: String? = null,
    var customer_id: String? = null,
    var mobile_number: String? = null
)
