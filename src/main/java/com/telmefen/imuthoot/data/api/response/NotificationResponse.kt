/*
 * Plain data holder for one notification: message, status, creation time, and an optional subject
 * and page number.
 */
package com.telmefen.imuthoot.data.api.response

data class NotificationResponse(
    val id: Long,
    var subject: String? = null,
    val notification_msg: String,
    val status: String,
    var appl_page_no: Int? = null,
    val created_on: String
)
