/*
 * Carries collectedamount, email, mobilenumber and xluploadid, each a required, mutable, non-null
 * string.
 */
package com.telmefen.imuthoot.data.api.request

data class HlRepayMhilSaveTransactionRequest(
    var collectedamount: String,
    var email: String,
    var mobilenumber: String,
    var xluploadid: String
)
