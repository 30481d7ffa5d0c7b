/*
 * Same shape as the employee category response: nullable list value and detail id strings
 * defaulting empty.
 */
package com.telmefen.imuthoot.data.api.response

data class VLOtherKYCResponse(
    var list_value: String? ="",
    var value_detid: String? ="",
)
