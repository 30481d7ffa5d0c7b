/*
 * Returns customer id and mobile number with a boolean OTP status.
 */
package com.telmefen.imuthoot.data.api.response

data class QuickPayOtpResponse(val customerid: String,val user_mobile:String,
                               val otp_status:Boolean)
