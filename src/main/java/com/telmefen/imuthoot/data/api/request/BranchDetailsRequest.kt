/*
 * Wraps one nullable unit_code whose default lets callers construct it without arguments.
 */
package com.telmefen.imuthoot.data.api.request

data class BranchDetailsRequest(
    var unit_code: String?="",
)
