/*
 * Carries an e-sign status and loan advance id; both are nullable and default to zero.
 */
package com.telmefen.imuthoot.data.api.request

data class UpdateRenewalESignRequest(
    var esign_status: Int? = 0,
    var loan_advance_id: Long? = 0
)
