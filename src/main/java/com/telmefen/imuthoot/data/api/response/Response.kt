/*
 * Error pair of a code and a message, both non-null strings.
 */
package com.telmefen.imuthoot.data.api.response

data class Response(val error_code: String,val error_msg: String)
