/*
 * Holds cnt as a Double and leadid typed Any, so callers must check leadid's runtime type before
 * using it.
 */
package com.telmefen.imuthoot.data.api.response

data class MirageHLGetPANDuplicationResponse(
    val cnt: Double,
    val leadid: Any
)
