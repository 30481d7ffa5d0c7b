/*
 * Wraps a single required, non-null purpose type id as a request payload.
 */
package com.telmefen.imuthoot.data.api.request

data class LeptaPurposeRequest(val purpose_type_id: String)
