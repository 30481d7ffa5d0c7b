/*
 * Holds loan_advanceid and scheme_id as read-only vals, unlike the mutable var fields in the other
 * request classes here.
 */
package com.telmefen.imuthoot.data.api.request

data class IplRenewDetailsRequest(
     val loan_advanceid : String,
     val scheme_id : String
)
