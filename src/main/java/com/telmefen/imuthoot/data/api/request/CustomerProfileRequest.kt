/*
 * Carries an optional uuid and push token, both null unless set.
 */
package com.telmefen.imuthoot.data.api.request

data class CustomerProfileRequest(
    var  uuid: String? =null,
    var  push_token: String? =null
)
