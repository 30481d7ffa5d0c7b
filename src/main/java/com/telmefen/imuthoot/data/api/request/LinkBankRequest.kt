/*
 * Only is_non_active_required lacks a default, so every caller must pass it, while customerid may
 * stay null.
 */
package com.telmefen.imuthoot.data.api.request

data class LinkBankRequest (
    var customerid: String? = null,
    var is_non_active_required: String
)
