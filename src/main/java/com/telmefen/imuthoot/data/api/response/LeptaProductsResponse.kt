/*
 * Pairs a product's integer id with its type string; both are required and non-null.
 */
package com.telmefen.imuthoot.data.api.response

data class LeptaProductsResponse(
    val productid: Int,
    val producttype: String
)
