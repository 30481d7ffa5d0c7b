/*
 * Describes one KYC document type, with is_selected as mutable selection state starting false.
 */
package com.telmefen.imuthoot.data.api.response

import androidx.annotation.Keep

@Keep
data class KycDocTypeResponse(
    val attachment_typeid: String,
    val attachment_type_name: String,
    var is_selected: Boolean = false
)
