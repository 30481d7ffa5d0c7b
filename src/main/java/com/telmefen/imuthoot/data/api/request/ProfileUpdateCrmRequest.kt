/*
 * Carries eleven profile fields for a CRM update as non-null strings with no defaults, so callers
 * must supply each one.
 */
package com.telmefen.imuthoot.data.api.request

data class ProfileUpdateCrmRequest(
    var annual_income: String,
    var crm_cust_code: String,
    var employment_type: String,
    var family_members: String,
    var marital_status: String,
    var name_of_spouse: String,
    var no_of_children: String,
    var profession: String,
    var residence_type: String,
    var sector: String,
    var vehicle_owned: String
)
