/*
 * Pairs a name with a url; both are nullable but default to empty text rather than null.
 */
package com.telmefen.imuthoot.data.api.response

data class PledgeReportResponse (
    var name: String?  = "",

    var url: String?  = ""
)
