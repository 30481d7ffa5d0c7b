/*
 * Holds a single mutable integer id as the whole response body.
 */
package com.telmefen.imuthoot.data.api.response

data class LeptaSaveLeadResponse(var lepta_lead_id: Int)
