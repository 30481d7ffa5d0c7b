/*
 * Holds a nullable vendor URL and status, each defaulting to empty.
 */
package com.telmefen.imuthoot.data.api.response

data class ZipUrlResponse(
    var vendor_url: String? = "",
    var status: String? = "",

)
