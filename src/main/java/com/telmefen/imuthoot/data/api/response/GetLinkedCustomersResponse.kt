/*
 * Describes one linked customer record with all fields non-nullable; cust_linked_id is a Double
 * while linked_customerid is an Int.
 */
package com.telmefen.imuthoot.data.api.response

data class GetLinkedCustomersResponse(
        val cust_linked_id: Double,
        val linked_customerid: Int,
        val linked_cust_code: String,
        val linked_cust_name: String,
        val created_on: String,
        val status: Int,
        val linked_cust_email: String,
        val linked_cust_mobile: String
)
