package listeners

import com.telmefen.imuthoot.data.api.response.BankDetailsData

/** A top-up screen that shows the bank account the new loan is paid to. */
interface BankDetailsListener {
    fun showBankDetails(it: BankDetailsData)
}
