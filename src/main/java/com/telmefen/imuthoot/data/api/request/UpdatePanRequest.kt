/*
 * Holds the fields sent to update a customer's PAN details; every field is a nullable string that
 * defaults to empty.
 */
package com.telmefen.imuthoot.data.api.request

data class UpdatePanRequest(
    var customer_id : String?="",
    var pan_number : String?="",
    var attachment_file_name : String?="",
    var new_customer_name : String?="",
    var new_customer_dob : String?="",
    var pan_name_match_perc : String?="",
    var unit_id : String?=""
)
