/*
 * Groups mobile number, muthoot_id and uuid, each optional and null by default.
 */
package com.telmefen.imuthoot.data.api.request

data class LinkAccountRequest(
    val mobile_number: String? = null,
    val muthoot_id: String? = null,
    val uuid: String? = null
)
