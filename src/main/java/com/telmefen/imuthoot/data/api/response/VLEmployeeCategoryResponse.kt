/*
 * Pairs a list value with its detail id, both nullable strings defaulting empty.
 */
package com.telmefen.imuthoot.data.api.response

data class VLEmployeeCategoryResponse(
    var list_value: String? ="",
    var value_detid: String? ="",
)
