/*
 * Holds islah and pincode for an appointment branch lookup; both are nullable and mutable.
 */
package com.telmefen.imuthoot.data.api.request

data class AppointmentBranchListRequest(

    var islah: String? = "",

    var pincode:String? = ""

)
