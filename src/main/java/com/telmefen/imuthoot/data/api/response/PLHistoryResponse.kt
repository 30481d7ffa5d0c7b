/*
 * Holds one lead record as plain values with no logic of its own, covering contact and address
 * details, work and residence periods, income figures and lead stage and status codes.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * Every property is a non-null val set once in the constructor, so an instance never changes after
 * it is built. The fields typed Any take any non-null value and must be cast before use. The data
 * modifier derives equals, hashCode, toString, copy and componentN from all of these properties.
 */
data class PLHistoryResponse(
    val address1: String,
    val address2: String,
    val company_name: Any,
    val cust_email: Any,
    val customerid: Any,
    val district_id: Int,
    val dob: String,
    val experience_months: Int,
    val experience_years: Int,
    val gender: Int,
    val gender1: Int,
    val inhabit_period_months: Int,
    val inhabit_period_years: Int,
    val is_ownership_proof_avail: Int,
    val is_pan_available: Double,
    val is_salaried: Int,
    val landmark2: String,
    val lead_desig_id: Int,
    val lead_designation: Any,
    val lead_id: Int,
    val lead_name: String,
    val lead_stage: Int,
    val location_id: Int,
    val mobile_number: String,
    val monthly_obligations: Int,
    val monthly_salary: Int,
    val other_contact_number: String,
    val owner_name: Any,
    val pan_no: String,
    val pin_code: Double,
    val relationship_with_owner: Int,
    val remarks: String,
    val required_amount: Double,
    val residence_type: Int,
    val salary_disbursal_thru: Int,
    val salutation: Any,
    val source_value: Int,
    val stage2_remarks: Any,
    val state_id: Int,
    val status: Int,
    val tot_work_exp_months: Int,
    val tot_work_exp_yrs: Int
)
