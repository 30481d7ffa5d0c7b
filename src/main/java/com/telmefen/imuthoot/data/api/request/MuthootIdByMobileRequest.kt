/*
 * Pairs mobile_number and uuid, both mutable and null when left out at construction.
 */
package com.telmefen.imuthoot.data.api.request

data class MuthootIdByMobileRequest(
    var mobile_number:String?= null,
    var uuid: String? = null
)
