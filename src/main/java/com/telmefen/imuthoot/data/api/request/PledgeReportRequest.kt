/*
 * Carries pledge report fields; each string is nullable and defaults to empty, and journey_status
 * defaults to 16.
 */
package com.telmefen.imuthoot.data.api.request

data class PledgeReportRequest(

    var loan_advanceid: String?="",
    var username: String?="",
    var mobile_number: String?="",
    var loan_number: String?="",
    var loan_amount: String?="",
    var customer_id: String?="",
    var journey_status: Int = 16

)
