/*
 * Groups the PAN check results as nullable fields, with strings defaulting to empty and counts to
 * zero.
 */
package com.telmefen.imuthoot.data.api.response

data class VerifyCustomerPanDetailsResponse(
    var pan_status: String? = "",
    var seeding_status: String? = "",
    var name: String? = "",
    var dob: String? = "",
    var status: Int? = 0,
    var pan_name_match_perc: String? = "",
    var invalid_pan_count: Int? = 0,
    var is_pan_document_upload: Int? = 0,
    var nsdl_count: Int? = 0
)
