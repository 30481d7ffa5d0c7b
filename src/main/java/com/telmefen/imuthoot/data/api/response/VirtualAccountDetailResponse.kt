/*
 * Holds the same request pair as the creation response, plus loan and status fields, all nullable
 * with no defaults.
 */
package com.telmefen.imuthoot.data.api.response

data class VirtualAccountDetailResponse(
    val servicerequestid: String?,
    val servicerequest: String?,
    val loannumber: String?,
    val status: String?,
    val statusid: String?
)
