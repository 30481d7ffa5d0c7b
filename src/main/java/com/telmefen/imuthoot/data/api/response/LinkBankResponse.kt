/*
 * Holds a list of BankAccountDetail entries plus integer flags is_esign_enabled and
 * is_pennydrop_enabled.
 */
package com.telmefen.imuthoot.data.api.response

import java.util.ArrayList

data class LinkBankResponse(
    val bank_account_details: ArrayList<BankAccountDetail>,
    val is_esign_enabled: Int,
    val is_pennydrop_enabled: Int
)
