package com.telmefen.imuthoot.data.api.response

/**
 * Every field is nullable despite its default, so callers still need null checks;
 * is_topup_restricted is text, not a Boolean.
 */
data class SchemeDetailsResponse(
var otherchargesclosure: String?="",
var schemes: List<Scheme>? = listOf(),
var servicechargeclosure: String?="",
var payableinterest: String?="",
var is_topup_restricted: String?="",
)
