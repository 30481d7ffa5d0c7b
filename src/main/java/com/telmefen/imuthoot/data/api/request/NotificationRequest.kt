/*
 * Holds one mutable uuid defaulting to null, so construction with no arguments works.
 */
package com.telmefen.imuthoot.data.api.request

data class NotificationRequest(
    var uuid: String? = null
)
