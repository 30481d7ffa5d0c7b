/*
 * Removal reply holding one nullable status string, empty by default.
 */
package com.telmefen.imuthoot.data.api.response

data class RemoveLinkedCustomersResponse(var status: String? = "")
