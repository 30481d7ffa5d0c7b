/*
 * Extension functions that read and write the co-applicant properties of an ApplyVehicleLoan. The
 * JvmName annotation makes them static methods of CoApplicantRequestFields for Java callers, who
 * pass the loan as the first argument. Each getter returns its property as it stands, null
 * included. Each setter stores exactly the value given, null included, with no check or
 * conversion, so any validation is left to the caller.
 */
@file:JvmName("CoApplicantRequestFields")
package com.telmefen.imuthoot.ui.applyvehicleloan.co_applicant_details

import com.telmefen.imuthoot.data.model.ApplyVehicleLoan

// The co-applicant step reads and writes the request's co-applicant fields through getter and
// setter calls; these name the data class's properties that way.

fun ApplyVehicleLoan.getCa_addl_kyc_number(): String? = ca_addl_kyc_number
fun ApplyVehicleLoan.getCa_kyc_for_cibil_number(): String? = ca_kyc_for_cibil_number
fun ApplyVehicleLoan.getCa_mobile_number(): String? = ca_mobile_number
fun ApplyVehicleLoan.getCa_monthly_income(): String? = ca_monthly_income
fun ApplyVehicleLoan.getCo_applicant_name(): String? = co_applicant_name

/**
 * For example, CoApplicantRequestFields.setCa_addl_kyc(loan, "3") from Java leaves
 * loan.ca_addl_kyc as "3". Passing null clears the property rather than keeping the old value.
 */
fun ApplyVehicleLoan.setCa_addl_kyc(value: String?) {
    ca_addl_kyc = value
}
fun ApplyVehicleLoan.setCa_addl_kyc_number(value: String?) {
    ca_addl_kyc_number = value
}
fun ApplyVehicleLoan.setCa_customer_profile(value: String?) {
    ca_customer_profile = value
}
fun ApplyVehicleLoan.setCa_dob(value: String?) {
    ca_dob = value
}
fun ApplyVehicleLoan.setCa_employer_category(value: String?) {
    ca_employer_category = value
}
/**
 * Experience is kept as two independent text fields, months here and years just below. So 2 years
 * 6 months needs setCa_exp_years("2") and setCa_exp_months("6"), and setting one leaves the other
 * untouched; the inhabit period is split the same way.
 */
fun ApplyVehicleLoan.setCa_exp_months(value: String?) {
    ca_exp_months = value
}
fun ApplyVehicleLoan.setCa_exp_years(value: String?) {
    ca_exp_years = value
}
fun ApplyVehicleLoan.setCa_gender(value: String?) {
    ca_gender = value
}
fun ApplyVehicleLoan.setCa_inhabit_period_months(value: String?) {
    ca_inhabit_period_months = value
}
fun ApplyVehicleLoan.setCa_inhabit_period_years(value: String?) {
    ca_inhabit_period_years = value
}
fun ApplyVehicleLoan.setCa_kyc_for_cibil(value: String?) {
    ca_kyc_for_cibil = value
}
fun ApplyVehicleLoan.setCa_kyc_for_cibil_number(value: String?) {
    ca_kyc_for_cibil_number = value
}
fun ApplyVehicleLoan.setCa_mobile_number(value: String?) {
    ca_mobile_number = value
}
fun ApplyVehicleLoan.setCa_monthly_income(value: String?) {
    ca_monthly_income = value
}
fun ApplyVehicleLoan.setCa_occupation_id(value: String?) {
    ca_occupation_id = value
}
fun ApplyVehicleLoan.setCa_relation_with_applicant(value: String?) {
    ca_relation_with_applicant = value
}
fun ApplyVehicleLoan.setCa_residence_type(value: String?) {
    ca_residence_type = value
}
fun ApplyVehicleLoan.setCa_residential_status(value: String?) {
    ca_residential_status = value
}
fun ApplyVehicleLoan.setCa_salutation(value: String?) {
    ca_salutation = value
}
fun ApplyVehicleLoan.setCo_applicant_name(value: String?) {
    co_applicant_name = value
}
