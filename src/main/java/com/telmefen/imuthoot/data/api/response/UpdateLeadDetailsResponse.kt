/*
 * Holds a single pair of non-null Name and Value strings.
 */
package com.telmefen.imuthoot.data.api.response

data class UpdateLeadDetailsResponse(
    val Name:String,
    val Value:String
)
