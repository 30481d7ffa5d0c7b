/*
 * Rescheduling reply: name and crmmessage are required, while value and crmleadid may be null.
 */
package com.telmefen.imuthoot.data.api.response

data class RescheduleAppointmentResponse (
    val name: String,
    val value: String? = null,
    val crmleadid: String? = null,
    val crmmessage: String
)
