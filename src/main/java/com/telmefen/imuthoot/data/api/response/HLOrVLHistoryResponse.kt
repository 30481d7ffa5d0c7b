/*
 * Holds one lead's record as an immutable Kotlin data class, and its generated equals, hashCode,
 * copy and componentN functions cover every constructor property.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * Properties typed Any, such as remarks and owner_name, carry no declared type, so readers must
 * check or cast them; customerid, mobile_number and pin_code are Double, so plain toString gives a
 * decimal form, for example 682001.0 rather than 682001.
 */
data class HLOrVLHistoryResponse(
    val address1: String,
    val address2: String,
    val city_id: Int,
    val company_name:Any,
    val cust_email:Any,
    val customerid: Double,
    val district_id: Int,
    val dob: String,
    val experience_months: Int,
    val experience_years: Int,
    val gender: Int,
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
    val mobile_number:Double,
    val monthly_obligations: Int,
    val monthly_salary: Int,
    val other_contact_number:Any,
    val owner_name:Any,
    val pan_no: String,
    val pin_code: Double,
    val r: Double,
    val relationship_with_owner: Int,
    val remarks:Any,
    val required_amount: Double,
    val residence_type: Int,
    val result_count: Double,
    val salary_disbursal_thru: Int,
    val salutation: Int,
    val source_value: Int,
    val stage2_remarks:Any,
    val state_id: Int,
    val status: Int,
    val tot_work_exp_months: Int,
    val tot_work_exp_yrs: Int
)
