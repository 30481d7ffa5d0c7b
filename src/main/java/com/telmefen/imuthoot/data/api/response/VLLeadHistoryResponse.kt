/*
 * Holds one lead's history record as a mutable data class whose properties are all nullable and
 * default to an empty string, zero, or a new Any instance.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * Every parameter has a default, so the class can be built with no arguments. The Any-typed fields
 * default to separate Any() objects, which compare by identity, so two default-built instances are
 * never equal under the generated equals. Because all properties are var, changing one also
 * changes hashCode.
 */
data class VLLeadHistoryResponse (
	var address1: String? = "",
	var address2: String? = "",
	var city_id: Int? = 0,
	var company_name: String? = "",
	var cust_email: String? = "",
	var customerid: Double? = 0.0,
	var district_id: Int? = 0,
	var dob: String? = "",
	var experience_months: Int? = 0,
	var experience_years: Int? = 0,
	var gender: Int? = 0,
	var inhabit_period_months: Int? = 0,
	var inhabit_period_years: Int? = 0,
	var is_ownership_proof_avail: Int? = 0,
	var is_pan_available: Double? = 0.0,
	var is_salaried: Int? = 0,
	var landmark2: String? = "",
	var lead_desig_id: Int? = 0,
	var lead_designation: Any? = Any(),
	var lead_id: Int? = 0,
	var lead_name: String? = "",
	var lead_stage: Int? = 0,
	var location_id: Int? = 0,
	var mobile_number: Double? = 0.0,
	var monthly_obligations: Int? = 0,
	var monthly_salary: Int? = 0,
	var other_contact_number: Any? = Any(),
	var owner_name: Any? = Any(),
	var pan_no: String? = "",
	var pin_code: Double? = 0.0,
	var r: Double? = 0.0,
	var relationship_with_owner: Int? = 0,
	var remarks: Any? = Any(),
	var required_amount: Double? = 0.0,
	var residence_type: Int? = 0,
	var result_count: Double? = 0.0,
	var salary_disbursal_thru: Int? = 0,
	var salutation: Int? = 0,
	var source_value: Int? = 0,
	var stage2_remarks: Any? = Any(),
	var state_id: Int? = 0,
	var status: Int? = 0,
	var tot_work_exp_months: Int? = 0,
	var tot_work_exp_yrs: Int? = 0
)
