/*
 * Wraps one Long loan_advanceid, which has no default and so must always be given.
 */
package com.telmefen.imuthoot.data.api.request

data class LoanDetailsHistoryRequest (
    var loan_advanceid: Long
)
