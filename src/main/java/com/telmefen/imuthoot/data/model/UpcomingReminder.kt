/*
 * Holds one upcoming reminder as seven strings plus an integer id, with data-class equality and
 * copying.
 */
package com.telmefen.imuthoot.data.model

data class UpcomingReminder(
    val id: Int,
    val expiryStatusType: String,
    val expiryStatus: String,
    val reminderType: String,
    val reminderTitle: String,
    val reminderDate: String,
    val reminderDetail: String,
    val reminderSubDetail: String

)
