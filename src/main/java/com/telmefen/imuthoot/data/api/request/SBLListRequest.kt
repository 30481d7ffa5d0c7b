/*
 * Only muthoot_id must be passed; loan_number and loan_type have defaults, and all three fields
 * are mutable.
 */
package com.telmefen.imuthoot.data.api.request

data class SBLListRequest (
    var muthoot_id: String,
    var loan_number: String = "",
    var loan_type: String? = null
)
