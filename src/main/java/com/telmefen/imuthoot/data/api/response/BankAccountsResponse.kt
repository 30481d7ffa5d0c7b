package com.telmefen.imuthoot.data.api.response

/** The bank accounts the customer linked, as the my-loans screen keeps them. */
data class BankAccountsResponse(
    var allBanks: ArrayList<BankDetailsData>? = null
)
