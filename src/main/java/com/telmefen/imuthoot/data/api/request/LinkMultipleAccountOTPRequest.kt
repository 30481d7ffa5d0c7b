/*
 * Holds customer_id, muthoot_id, muthoot_id_link and uuid as nullable strings, each null unless
 * set.
 */
package com.telmefen.imuthoot.data.api.request

data class LinkMultipleAccountOTPRequest (
    var customer_id : String? = null,
    var muthoot_id : String? = null,
    var muthoot_id_link : String? = null,
    var uuid : String? = null
)
