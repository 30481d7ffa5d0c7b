/*
 * Carries an email and customer name, both required and non-null, with no defaults.
 */
package com.telmefen.imuthoot.data.api.request

data class UpdateMpinProfileRequest(
    var email: String,
    var cust_name: String
)
