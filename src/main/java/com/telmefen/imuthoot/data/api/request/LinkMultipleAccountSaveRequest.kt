/*
 * customerid_link is a required non-null Int, while otp and parent_customerid stay nullable and
 * null unless given.
 */
package com.telmefen.imuthoot.data.api.request

data class LinkMultipleAccountSaveRequest (
    var customerid_link: Int,
    var otp: String? = null,
    var parent_customerid :String? =null
)
