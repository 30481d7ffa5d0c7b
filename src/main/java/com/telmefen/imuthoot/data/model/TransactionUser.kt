/*
 * Holds customer details for a transaction; every property has a default, so an empty constructor
 * works, with customerId starting as "0".
 */
package com.telmefen.imuthoot.data.model

data class TransactionUser(
    var customerId: String? = "0",
    var customerCode: String? = "",
    var customerName: String? =  null,
    val customerEmail: String? = null,
    val customerMobile: String? = null
)
