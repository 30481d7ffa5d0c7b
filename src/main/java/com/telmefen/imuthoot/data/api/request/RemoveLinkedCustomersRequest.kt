/*
 * Single nullable field that defaults to an empty string, not null.
 */
package com.telmefen.imuthoot.data.api.request

data class RemoveLinkedCustomersRequest(
    var cust_linked_id: String? = ""
)
