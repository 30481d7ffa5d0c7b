/*
 * Wraps a single nullable status string that is empty by default.
 */
package com.telmefen.imuthoot.data.api.response

data class UpdateRenewalESignResponse (
    var status: String? = ""
)
