/*
 * Carries one customer record of name, code, birth date, contact, address and state and district
 * fields; every property is a mutable nullable that defaults to an empty string or zero. Because
 * every constructor parameter has a default, Kotlin also generates a no-argument constructor.
 */
package com.telmefen.imuthoot.data.api.response

data class VLCheckMultipleCustomerResponse(
        var address1: String? = "",
        var address2: String? = "",
        var cust_code: String? = "",
        var cust_name: String? = "",
        var customerid: Int? = 0,
        var district: String? = "",
        var districtid: Int? = 0,
        var dob: String? = "",
        var email: String? = "",
        var gender: Int? = 0,
        var mobile2: String? = "",
        var pin_code: String? = "",
        var r: Double? = 0.0,
        var result_count: Double? = 0.0,
        var salutation: Int? = 0,
        var state: String? = "",
        var stateid: Int? = 0
)
