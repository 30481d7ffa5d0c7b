/*
 * Holds the user record returned on login in one data class. Most fields are read-only once built,
 * while the few var fields can be updated afterwards.
 */
package com.telmefen.imuthoot.data.api.response

import com.telmefen.imuthoot.data.api.request.RepaymentCardButton
import java.util.ArrayList

/**
 * Fields with defaults may be omitted when constructing: otp_status starts false, is_eezy_emi
 * starts at "1" rather than null, and the remaining defaulted fields start null.
 */
data class LoginResponse(
    var otp_status: Boolean = false,
    val app_token: String?,
    val blocked: String?,
    val created_at: String,
    val device_type: String?,
    val email: String,
    val facebook_id: String?,
    val first_name: String,
    val id: Int,
    val kyc_status: String,
    val last_name: String,
    val locations: ArrayList<Location>,
    val login_type: String?,
    val mobile_number: String,
    val muthoot_id: String?,
    val profile: Profile,
    val push_token: String,
    val referral_code: String,
    val referrer_id: Any,
    val scores: Scores?,
    val token: String,
    val topup_minvalue: Double,
    val unit_code: String,
    val updated_at: String,
    val username: String,
    val uuid: String,
    var secure_token :String? = null,
    val is_eezy_emi: String? = "1",
    var is_milligram_earned: String? = null,
    var last_added_milligram: String? = null,
    var repayment_card_button : RepaymentCardButton? = null
)
