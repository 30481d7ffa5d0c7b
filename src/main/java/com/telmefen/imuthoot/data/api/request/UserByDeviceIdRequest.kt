/*
 * Wraps one required app_id string, which has no default value.
 */
package com.telmefen.imuthoot.data.api.request

data class UserByDeviceIdRequest(
    var app_id : String
)
