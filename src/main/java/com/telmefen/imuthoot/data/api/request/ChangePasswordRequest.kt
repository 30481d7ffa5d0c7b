/*
 * Both passwords and secure_token are required at construction, while uuid is optional and
 * defaults to null.
 */
package com.telmefen.imuthoot.data.api.request

data class ChangePasswordRequest(
    var new_password: String,
    var old_password: String,
    var uuid: String? = null,
    var secure_token: String
)
