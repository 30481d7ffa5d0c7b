/*
 * Holds a single read-only customer id; data-class equality therefore compares that id alone.
 */
package com.telmefen.imuthoot.data.api.request

data class GetVirtualAccountDetailRequest(val customer_id:String)
