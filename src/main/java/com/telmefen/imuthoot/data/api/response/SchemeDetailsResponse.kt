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
) {
    /**
     * The Java callers' form of the defaults: each set bit of the mask (bit i for parameter i) takes
     * that parameter's default instead of the value passed; the last argument is unused.
     */
    constructor(
        otherchargesclosure: String?, schemes: List<Scheme>?, servicechargeclosure: String?,
        payableinterest: String?, is_topup_restricted: String?, mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        if (mask and 0x1 != 0) "" else otherchargesclosure,
        if (mask and 0x2 != 0) listOf() else schemes,
        if (mask and 0x4 != 0) "" else servicechargeclosure,
        if (mask and 0x8 != 0) "" else payableinterest,
        if (mask and 0x10 != 0) "" else is_topup_restricted,
    )
}
