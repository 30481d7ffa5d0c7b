package com.telmefen.imuthoot.data.api.response

/**
 * General-purpose pair of name and value strings; two instances are equal when both fields match.
 */
data class NameValueResponse(
    val name: String,
    val value: String
)
