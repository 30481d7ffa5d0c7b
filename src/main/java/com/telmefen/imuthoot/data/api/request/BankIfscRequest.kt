/*
 * Carries a required, non-null ifsc_code for a bank lookup by IFSC code.
 */
package com.telmefen.imuthoot.data.api.request

data class BankIfscRequest(

    var ifsc_code: String
)
