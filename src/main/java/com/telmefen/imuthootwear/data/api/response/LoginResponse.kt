/*
 * Holds a login response's user fields as read-only properties, except otp_status, which can be
 * reassigned after construction.
 */
package com.telmefen.imuthootwear.data.api.response

/**
 * Only otp_status has a default (false), so callers must supply every other property; referrer_id
 * is typed Any and cannot be null, and seven properties, including token and app_token, accept
 * null.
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
    val login_type: String?,
    val mobile_number: String,
    val muthoot_id: String?,
    val profile: Profile,
    val push_token: String,
    val referral_code: String,
    val referrer_id: Any,
    val token: String?,
    val topup_minvalue: Double,
    val unit_code: String,
    val updated_at: String,
    val username: String,
    val uuid: String
)
