/*
 * Holds the data for one customer KYC save request as string fields: an attachment and its type, a
 * document expiry date, a three-line address with location ids and pincode, and matching CRM
 * location ids.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * Only orgunitid, prev_address_id and customer_id may be left out and default to null; every other
 * property must be given when the request is built.
 */
data class SaveCustomerKycRequest(
    var orgunitid: String? = null,
    var is_posted_crm:String,
    var status:String,
    var attachment_value:String,
    var attachment_typeid:String,
    var address1:String,
    var address2:String,
    var address3:String,
    var prev_address_id:String? = null,
    var customer_id:String? = null,
    var document_expiry_date:String,
    var districtid: String,
    var stateid: String,
    var countryid: String,
    var landmark: String,
    var pincode: String,
    var attachment_file_path: String,
    var crm_country_id:String,
    var crm_state_id:String,
    var crm_district_id:String,
    var crm_postoffice_id:String,
    var postoffice:String
)
