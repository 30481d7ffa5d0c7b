/*
 * Has four required, mutable string fields with no defaults, so every value must be passed on
 * construction.
 */
package com.telmefen.imuthoot.data.api.request

data class HlRepayGenerateOtpRequest(var mobile_number: String,var loan_number: String,var dob: String,var emi_amount: String)
