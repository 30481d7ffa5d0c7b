/*
 * Holds one gold loan application as a data class: applicant contact, location and product fields
 * are fixed at construction, while appointment, employment and identity fields are mutable with
 * defaults, so callers can build the object first and fill in the extra details afterwards.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * The required parameters have no defaults and come first, so positional calls only need those
 * fields. The optional fields default to null, except is_appointment and pin_code_id, which
 * default to "0", and appointment_date and appointment_time, which default to non-null strings.
 */
data class ApplyGoldLoanRequest(
    val city: String,
    val city_id: String,
    val gender: Int,
    val lead_amount: String,
    val pin: String,
    val product_id: Int,
    val request_type: Int,
    val salutation: Int,
    val state: String,
    val state_id: String,
    val user_email: String,
    val user_first_name: String,
    val user_last_name: String,
    val user_mobile: String,
    var uuid: String? = null,
    var is_appointment: String = "0",
    var appointment_date: String? = "",
    var appointment_time: String? = "",
    var dob: String? = null,
    var emp_category: String? = null,
    var pan_no: String? = null,
    var monthly_salary: String? = null,
    var salary_disbursed_thru: String? = null,
    var servicable_loaction: String? = null,
    var designation: String? = null,
    var min_wrk_exp_yr: String? = null,
    var min_wrk_exp_month: String? = null,
    var min_tenure_yr: String? = null,
    var min_tenure_month: String? = null,
    var office_email: String? = null,
    var pin_code_id: String = "0",
)
