/*
 * Holds a single required service_request_id string with no default value.
 */
package com.telmefen.imuthoot.data.api.request

data class VirtualAccDetailsByIdRequest(
    var service_request_id: String,
)
