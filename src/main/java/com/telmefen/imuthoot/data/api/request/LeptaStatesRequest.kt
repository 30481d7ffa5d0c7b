/*
 * Wraps one required, non-null country id as a request payload.
 */
package com.telmefen.imuthoot.data.api.request

data class LeptaStatesRequest(val country_id: String)
