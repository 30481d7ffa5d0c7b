package com.telmefen.imuthoot.data.api.response

/**
 * Status response.
 */
data class StatusResponse(val status : String){}
