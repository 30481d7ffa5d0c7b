/*
 * Wraps a single lead_id string, so data class equality and hashing depend on that field alone.
 */
package com.telmefen.imuthoot.data.api.response

data class MirageHLSaveHLRequestResponse(
    val lead_id: String
)
