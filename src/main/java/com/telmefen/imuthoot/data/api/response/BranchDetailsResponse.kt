/*
 * Holds a branch's address, contact numbers, email, coordinates as strings, shift times and
 * org_unitid; every field is a nullable var with a default, so an instance can be built with no
 * arguments.
 */
package com.telmefen.imuthoot.data.api.response

data class BranchDetailsResponse(
    var address1: String? ="",
    var address2: String?= "",
    var city: String?= "",
    var country: String?= "",
    var email: String?= "",
    var landmark: String?= "",
    var landphone: String?= "",
    var lattitude: String?= "",
    var longitude: String?= "",
    var mobile_for_sms: String?= "",
    var org_unitid: Int?= 0,
    var pin: String?= "",
    var shift_time_from: String?= "",
    var shift_time_to: String?= "",
    var state: String?= "",
    var unit_name: String?= ""
)
