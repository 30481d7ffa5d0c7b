/*
 * Wraps one required, mutable state string that has no default.
 */
package com.telmefen.imuthoot.data.api.request

data class CitiesRequest(
    var state: String
)
