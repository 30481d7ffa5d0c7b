/*
 * Holds one mutable, nullable mobile_number; omitting it at construction gives a non-null default.
 */
package com.telmefen.imuthoot.data.api.request

data class MobileNumberRequest(
    var mobile_number: String? = ""
)
