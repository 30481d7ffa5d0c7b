/*
 * Carries one status string as the whole body of a response.
 */
package com.telmefen.imuthoot.data.api.response

data class LeadHistoryCRMResponse(val status : String)
