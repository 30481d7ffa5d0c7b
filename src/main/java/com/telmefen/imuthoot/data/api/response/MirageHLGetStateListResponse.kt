/*
 * Holds state and state_code strings plus stateid, which is a Double rather than an integer.
 */
package com.telmefen.imuthoot.data.api.response

data class MirageHLGetStateListResponse(
    val state: String,
    val state_code: String,
    val stateid: Double
)
