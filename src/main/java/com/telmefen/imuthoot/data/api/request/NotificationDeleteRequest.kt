/*
 * Pairs an optional uuid with a required notification_ids list, which the type allows to be empty.
 */
package com.telmefen.imuthoot.data.api.request

data class NotificationDeleteRequest(
    var uuid: String? = null,
    val notification_ids:List<String>
)
