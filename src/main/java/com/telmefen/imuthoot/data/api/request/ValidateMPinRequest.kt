/*
 * Request body carrying the MPIN value to be validated.
 */
package com.telmefen.imuthoot.data.api.request

data class ValidateMPinRequest(
        var mpin: String
)
