/*
 * Describes one branch's address, phone and unit fields; every property is nullable with an empty
 * or zero default, so an instance can be built with no arguments.
 */
package com.telmefen.imuthoot.data.api.response

data class AppointmentBranchListResponse(
    var address1: String? = "",
    var address2: String? = "",
    var city: String? = "",
    var landmark: String? = "",
    var landphone: String? = "",
    var org_unitid: Int? = 0,
    var r: Int? = 0,
    var result_count: Int? = 0,
    var unit_code: String? = "",

    var unit_name: String? = ""
)
