/*
 * Wraps a single non-null pincode as the body of a location-list request.
 */
package com.telmefen.imuthoot.data.api.request

data class PLLocationListRequest(var pincode: String)
