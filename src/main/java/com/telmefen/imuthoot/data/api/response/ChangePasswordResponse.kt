/*
 * Immutable holder for three non-null strings: uuid, status and secure_token.
 */
package com.telmefen.imuthoot.data.api.response

data class ChangePasswordResponse(
    val uuid: String,
    val status: String,
    val secure_token : String
)
