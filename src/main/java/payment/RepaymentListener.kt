package payment

import com.telmefen.imuthoot.data.model.GoldLoan

/** A loan was taken out of the repay sheet (index: its place in the list being paid). */
interface RepaymentListener {
    fun onLoanRemoved(loan: GoldLoan?, index: Int)
}
