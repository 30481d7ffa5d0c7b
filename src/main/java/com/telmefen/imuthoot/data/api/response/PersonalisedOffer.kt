/*
 * Describes one offer page: its identifiers, its display texts and an optional offer amount.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * Only appl_page_no is mutable and has a default, so every other field must be passed when an
 * instance is built.
 */
data class PersonalisedOffer (
    val project_id: Int?,
    val project_name: String?,
    val file_name: String?,
    val appl_page_id: Int,
    val is_click_enabled: Int,
    val page_type: Int,
    val page_url: String?,
    val appl_page_name: String?,
    val offerheading: String?,
    val offersubheading: String?,
    val captiontext: String?,
    val buttonlabel: String?,
    var appl_page_no: Int? = null,
    val offer_amount: Double?
)
