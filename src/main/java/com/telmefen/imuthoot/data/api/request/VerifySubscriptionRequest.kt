/*
 * Only customer_id may be omitted (null); otp and is_dnd are required.
 */
package com.telmefen.imuthoot.data.api.request

data class VerifySubscriptionRequest(
    var customer_id: String? = null,
    var otp: String,
    var is_dnd: String
)
