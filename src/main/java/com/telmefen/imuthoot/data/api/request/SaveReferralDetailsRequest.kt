/*
 * Pairs a required referral list with optional customer, employee and org-unit ids, each null
 * unless set.
 */
package com.telmefen.imuthoot.data.api.request

data class SaveReferralDetailsRequest(
    val referral_details : ArrayList<ReferralDetails>,
    var customer_id : String? = null,
    var employee_code : String? = null,
    var org_unitid : Int? =null
)
