/*
 * Wraps a single integer field, customerid_link, for linking multiple accounts.
 */
package com.telmefen.imuthoot.data.api.response

data class LinkMultipleAccountOTPResponse(
    val customerid_link: Int
)
