/*
 * Pairs a uuid with a numeric branch id and a nullable vertical id.
 */
package com.telmefen.imuthoot.data.api.request

data class AddPreferredBranchRequest(
    val uuid: String,
    val branch_id:Int,
    val vertical_id: String?
)
