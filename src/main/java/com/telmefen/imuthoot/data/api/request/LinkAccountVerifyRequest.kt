/*
 * Holds customer_id, muthoot_id, otp and uuid, each nullable and null unless set.
 */
package com.telmefen.imuthoot.data.api.request

data class LinkAccountVerifyRequest (
    var customer_id : String? = null,
    var muthoot_id : String? = null,
    var otp : String? = null,
    var uuid : String? = null
)
