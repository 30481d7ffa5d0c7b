/*
 * Holds one vendor's name, numeric code and id, all mutable and non-null.
 */
package com.telmefen.imuthoot.data.api.response

data class InsuranceListResponse(
    var vendor_name: String,
    var vendor_code: Int,
    var vendor_id: Int,
)
