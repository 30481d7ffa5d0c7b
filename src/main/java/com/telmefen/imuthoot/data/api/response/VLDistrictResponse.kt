/*
 * Holds a district id and name, both nullable, defaulting to zero and empty.
 */
package com.telmefen.imuthoot.data.api.response

data class VLDistrictResponse(
    var districtid: Long? = 0,
    var district: String? ="",
)
