/*
 * Five non-null string fields with no defaults, so each must be passed at construction.
 */
package com.telmefen.imuthoot.data.api.request

data class RescheduleAppointmentRequest (
    var leadid: String,
    var rescheduleddate: String,
    var status: String,
    var appointment_slot_id: String,
    var branch_id: String
)
