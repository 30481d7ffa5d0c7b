/*
 * One earlier reminder, with id, type, title, date string and two detail texts.
 */
package com.telmefen.imuthoot.data.model

data class PastReminder(
    val id: Int,
    val reminderType: String,
    val reminderTitle: String,
    val reminderDate: String,
    val reminderDetail: String,
    val reminderSubDetail:String
)
