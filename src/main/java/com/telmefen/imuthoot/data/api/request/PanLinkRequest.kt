/*
 * Mutable holder of a customer id and mobile number; uuid is optional and defaults to null.
 */
package com.telmefen.imuthoot.data.api.request

data class PanLinkRequest(
    var customer_id:String,
    var mobile_number:String,
    var uuid:String? = null
)
