/*
 * Password reset reply pairing a uuid with a status string, both required.
 */
package com.telmefen.imuthoot.data.api.response

data class ResetPasswordResponse(var uuid: String, var status: String)
