package com.telmefen.imuthoot.data.api.request

/**
 * The customer whose Zero Zone loans are listed, by Muthoot id.
 */
data class ZeroZoneRequest(
    var muthoot_id: String
)
