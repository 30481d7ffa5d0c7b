/*
 * Holds one nullable customer id, null by default, so the class can be built with no arguments.
 */
package com.telmefen.imuthoot.data.api.request

data class GetLinkedCustomersRequest(
    var customerid: String? = null
)
