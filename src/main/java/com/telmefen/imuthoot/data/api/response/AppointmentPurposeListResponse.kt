/*
 * Holds one appointment purpose list entry; every field is nullable and has a default.
 */
package com.telmefen.imuthoot.data.api.response

data class AppointmentPurposeListResponse(
    var crm_key: Any? = Any(),
    var crm_layout_key: Any? = Any(),
    var id: Int? = 0,
    var layout_type: Any? = Any(),
    var list_value: String? = ""
)
