/*
 * Holds a customer id and OTP; both are required, non-null strings.
 */
package com.telmefen.imuthoot.data.api.request

data class VerifyAddBankOtpRequest(

	var customerid: String,

	var otp: String,

	)
