/*
 * Pairs a service request id with its request text, both non-null and required.
 */
package com.telmefen.imuthoot.data.api.response

data class VirtualAccCreationResponse(
    val servicerequestid: String,
    val servicerequest: String
)
