/*
 * Wraps a single pincode string in a request object.
 */
package com.telmefen.imuthoot.data.api.request

data class PincodeRequest(
     var pincode: String
)
