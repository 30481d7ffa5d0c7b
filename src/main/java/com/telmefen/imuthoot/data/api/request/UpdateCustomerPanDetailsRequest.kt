/*
 * Carries a customer's PAN number with current and new name and date of birth, all nullable and
 * defaulting to empty strings.
 */
package com.telmefen.imuthoot.data.api.request

data class UpdateCustomerPanDetailsRequest(
    var customer_id: String? = "",

    var pan_number: String? = "",

    //Current Name & Date of Birth
    var customer_name: String? = "",
    var customer_dob: String? = "",

    var new_customer_name: String? = "",
    var new_customer_dob: String? = ""
)
