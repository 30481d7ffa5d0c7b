/*
 * Appointment slot id, count, time bounds, capacity and server time; omitted fields default to
 * zero, empty or true.
 */
package com.telmefen.imuthoot.data.api.response

data class TimeSlotAvailabilityResponse(
    var appointmen_slot_id: Int?=0,
    var appointment_count: Int?=0,
    var appointment_slot_from: String?="",
    var appointment_slot_to: String?="",
    var max_slot_availabilty: String?="",
    var server_time: String?="",
    var isValidTime: Boolean?=true
)
