/*
 * Registration reply with mobile number and uuid; otp_status defaults to false.
 */
package com.telmefen.imuthoot.data.api.response

data class RegistrationResponse(var mobile_number: String, var uuid: String, var otp_status:Boolean = false)
