/*
 * Data holder for two mutable strings, value and message.
 */
package com.telmefen.imuthoot.data.api.response

data class HlRepayGenerateOtpResponse(
    var value: String,
    var message: String
){
    /**
     * Produces the same text as the toString a data class generates.
     */
    override fun toString(): String {
        return "HlRepayGenerateOtpResponse(value=$value, message=$message)"
    }
}
