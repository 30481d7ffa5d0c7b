/*
 * Carries one customer's profile record, made of identity, contact and referral strings plus
 * nested scores, locations and profile objects. Fields typed Any accept a value of any non-null
 * type, so callers must cast them before use.
 */
package com.telmefen.imuthoot.data.api.response

data class CustomerProfileResponse(
    val id: Int,
    val username: String,
    val created_at: String,
    val updated_at: String,
    val email: String,
    val mobile_number: String,
    val referral_code: String,
    val first_name: String,
    val last_name: String,
    val facebook_id: Any,
    val muthoot_id: String,
    val login_type: Any,
    val push_token: String,
    val blocked: Any,
    val deviceType: Any,
    val kyc_status: String,
    val referrer_id: Any,
    val app_token: Any,
    val scores: Scores?,
    val locations: List<Location>,
    val profile: Profile,
    val uuid: String
)
