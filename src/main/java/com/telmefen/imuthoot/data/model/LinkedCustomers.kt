/*
 * Groups customer ids, name and contact details; every field has a default, so a no-argument
 * instance is valid and flagged primary.
 */
package com.telmefen.imuthoot.data.model

data class LinkedCustomers(
    var customer_id: String? = null,
    var customer_name: String? = null,
    var muthoot_id: String? = null,
    val customerEmail:String?=null,
    val customerMobile: String?=null,
    val isPrimaryLinkedCustomer:Boolean = true,
    var linkedCustomerId:Double? = 0.0
)
