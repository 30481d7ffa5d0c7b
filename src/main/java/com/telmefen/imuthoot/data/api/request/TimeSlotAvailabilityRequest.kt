/*
 * Two nullable strings that default to empty text rather than null.
 */
package com.telmefen.imuthoot.data.api.request

data class TimeSlotAvailabilityRequest(
    var branch_id: String? = "",
    var date: String? = ""
)
