/*
 * Holds customer id, PAN number, name and dob strings, each defaulting to empty.
 */
package com.telmefen.imuthoot.data.api.request

data class VerifyCustomerPanDetailsRequest(
    var customer_id: String? = "",
    var pan_number: String? = "",
    var customer_name: String? = "",
    var customer_dob: String? = "",
)
