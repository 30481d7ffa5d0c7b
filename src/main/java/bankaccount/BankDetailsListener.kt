package bankaccount

import com.telmefen.imuthoot.data.api.response.BankDetailsData

/** A screen that shows the bank account chosen for the money to go to. */
interface BankDetailsListener {
    fun showBankDetails(bankList: BankDetailsData)
}
