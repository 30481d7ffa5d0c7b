/*
 * Holds the form data for a vehicle loan application in one mutable data class: the applicant's
 * identity, KYC, address, income and work history, a co-applicant's matching details under the ca_
 * prefix, and the chosen vehicle, price and tenure. Every field is a nullable String, so numbers
 * and ids are kept as text and any parsing or checking falls to the code that reads them. The
 * hand-written toString prints every field by name.
 */
package com.telmefen.imuthoot.data.model

/**
 * Because every constructor parameter has a default, the class can be built with no arguments and
 * then filled field by field through its var properties. The generated equals, hashCode, copy and
 * componentN functions cover all of these parameters. Defaults differ between "0" and "", so code
 * testing whether a field is unset must check the right value for that field: for example
 * ca_gender starts as "0" while gender starts as "", and kyc_number starts as "0" while
 * ca_kyc_for_cibil_number starts as "".
 */
data class ApplyVehicleLoan(
    var addl_kyc: String? = "0",
    var addl_kyc_ref_number: String? = "",
    var address1: String? = "",
    var address2: String? = "",
    var customer_profile: String? ="",
    var co_applicant_name: String? = "",
    var ca_addl_kyc: String? = "0",
    var ca_addl_kyc_number: String? = "",
    var ca_customer_profile: String? = "0",
    var ca_dob: String? = "",
    var ca_employer_category: String? = "0",
    var ca_exp_months: String? = "0",
    var ca_exp_years: String? = "0",
    var ca_gender: String? = "0",
    var ca_inhabit_period_months: String? = "0",
    var ca_inhabit_period_years: String? = "0",
    var ca_kyc_for_cibil: String? = "0",
    var ca_kyc_for_cibil_number: String? = "",
    var ca_mobile_number: String? = "",
    var ca_monthly_income: String? = "0",
    var ca_occupation_id: String? = "0",
    var ca_relation_with_applicant: String? = "0",
    var ca_residence_type: String? = "0",
    var ca_residential_status: String? = "0",
    var ca_salutation: String? = "0",
    var customer_email: String? = "",
    var customerid: String? = "0",
    var district_id: String? = "",
    var dob: String? = "",
    var employer_category: String? = "",
    var experience_months: String? = "",
    var experience_years: String? = "",
    var gender: String? = "",
    var inhabit_period_months: String? = "",
    var inhabit_period_years: String? = "",
    var is_pan_available: String? = "",
    var kyc_for_cibil: String? = "0",
    var kyc_number: String? = "0",
    var lead_name: String? = "",
    var loan_tenure: String? = "",
    var mobile_number: String? = "",
    var monthly_family_emi: String? = "0",
    var monthly_family_income: String? = "0",
    var monthly_salary: String? = "",
    var on_road_price: String? = "",
    var on_road_price_id: String? = "0",
    var other_contact_number: String? = "",
    var owner_name: String? = "",
    var pin_code: String? = "",
    var product_type: String? = "",
    var requested_tenure: String? = "",
    var residence_type: String? = "",
    var residential_status: String? = "",
    var salutation: String? = "",
    var state_id: String? = "",
    var total_exp_months: String? = "",
    var total_exp_years: String? = "",
    var vehicle_id: String? = "",
    var vehicle_manufacture_id: String? = "",
    var vehicle_name: String? = "",
    var vehicle_nature_id: String? = "",
    var categoryId: String?=""
)
{
    // This replaces the toString the data class would otherwise generate, and its field list is
    // typed out by hand. A property added to or renamed in the constructor must also be changed
    // here, or the text will omit it or show a stale label.
    override fun toString(): String {
        // The fields appear in constructor order. A null field prints as the word null, and an
        // empty string prints as nothing after its equals sign, for example address2= .
        return "ApplyVehicleLoan(addl_kyc=$addl_kyc, addl_kyc_ref_number=$addl_kyc_ref_number, address1=$address1, address2=$address2, customer_profile=$customer_profile, co_applicant_name=$co_applicant_name, ca_addl_kyc=$ca_addl_kyc, ca_addl_kyc_number=$ca_addl_kyc_number, ca_customer_profile=$ca_customer_profile, ca_dob=$ca_dob, ca_employer_category=$ca_employer_category, ca_exp_months=$ca_exp_months, ca_exp_years=$ca_exp_years, ca_gender=$ca_gender, ca_inhabit_period_months=$ca_inhabit_period_months, ca_inhabit_period_years=$ca_inhabit_period_years, ca_kyc_for_cibil=$ca_kyc_for_cibil, ca_kyc_for_cibil_number=$ca_kyc_for_cibil_number, ca_mobile_number=$ca_mobile_number, ca_monthly_income=$ca_monthly_income, ca_occupation_id=$ca_occupation_id, ca_relation_with_applicant=$ca_relation_with_applicant, ca_residence_type=$ca_residence_type, ca_residential_status=$ca_residential_status, ca_salutation=$ca_salutation, customer_email=$customer_email, customerid=$customerid, district_id=$district_id, dob=$dob, employer_category=$employer_category, experience_months=$experience_months, experience_years=$experience_years, gender=$gender, inhabit_period_months=$inhabit_period_months, inhabit_period_years=$inhabit_period_years, is_pan_available=$is_pan_available, kyc_for_cibil=$kyc_for_cibil, kyc_number=$kyc_number, lead_name=$lead_name, loan_tenure=$loan_tenure, mobile_number=$mobile_number, monthly_family_emi=$monthly_family_emi, monthly_family_income=$monthly_family_income, monthly_salary=$monthly_salary, on_road_price=$on_road_price, on_road_price_id=$on_road_price_id, other_contact_number=$other_contact_number, owner_name=$owner_name, pin_code=$pin_code, product_type=$product_type, requested_tenure=$requested_tenure, residence_type=$residence_type, residential_status=$residential_status, salutation=$salutation, state_id=$state_id, total_exp_months=$total_exp_months, total_exp_years=$total_exp_years, vehicle_id=$vehicle_id, vehicle_manufacture_id=$vehicle_manufacture_id, vehicle_name=$vehicle_name, vehicle_nature_id=$vehicle_nature_id, categoryId=$categoryId)"
    }
}
