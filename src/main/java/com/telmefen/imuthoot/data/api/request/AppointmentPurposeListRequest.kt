/*
 * Holds parent_id and value_group_id for an appointment purpose lookup; both are nullable and
 * mutable.
 */
package com.telmefen.imuthoot.data.api.request

data class AppointmentPurposeListRequest(

    var parent_id: String? = "",
    var value_group_id: String? = "")
