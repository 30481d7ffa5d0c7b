/*
 * Carries an appointment booking's customer, address, branch, slot, location and amount details as
 * mutable strings that callers can set after construction.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * Each field defaults to an empty string; all but email also accept null, and numbers such as
 * coordinates stay text.
 */
data class SaveAppointmentRequest(
    var address1:String? = "",
    var address2:String? = "",
    var addressproof_filename:String? = "",
    var alternate_mobile:String? = "",
    var appointment_date:String? = "",
    var appointment_slot_id:String? = "",
    var branch_code:String? = "",
    var branch_id:String? = "",
    var branch_name:String? = "",
    var cif:String? = "",
    var city:String? = "",
    var city_id:String? = "",
    var email:String = "",
    var first_name:String? = "",
    var gender:String? = "",
    var gold_weight:String? = "",
    var isaddresschangereq:String? = "",
    var last_name:String? = "",
    var latitude:String? = "",
    var lead_type:String? = "",
    var longitude:String? = "",
    var mobile:String? = "",
    var pincode:String? = "",
    var purpose:String? = "",
    var req_amount:String? = "",
    var state_id:String? = ""
)
