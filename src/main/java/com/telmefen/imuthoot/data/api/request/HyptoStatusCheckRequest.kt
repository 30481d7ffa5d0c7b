/*
 * Wraps a single nullable transaction_id whose default is "" rather than null, so the class can be
 * built with no arguments.
 */
package com.telmefen.imuthoot.data.api.request

data class HyptoStatusCheckRequest(
    var transaction_id: String? = ""
)
