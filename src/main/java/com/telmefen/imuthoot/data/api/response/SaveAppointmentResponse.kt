/*
 * Holds an appointment save reply; every field is nullable and defaults to an empty string.
 */
package com.telmefen.imuthoot.data.api.response

data class SaveAppointmentResponse(
    var name: String? = "",
    var value: String? = "",
    var crm_leadid: String? = "",
    var crm_message: String? = ""
)
