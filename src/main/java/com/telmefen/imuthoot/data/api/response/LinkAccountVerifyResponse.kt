/*
 * Holds a status string, a logout flag and an optional, nullable message.
 */
package com.telmefen.imuthoot.data.api.response

data class LinkAccountVerifyResponse(
    val status: String,
    val islogout: Boolean,
    val message: String?
)
