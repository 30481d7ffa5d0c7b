package calc

import com.telmefen.imuthoot.data.model.GoldLoan
import loanutils.LoanDurationUtils

/** What the gold-loans list sends for each loan it pays. */
object LoanAmounts {
    /** Interest due on the loan (before any waiver). */
    @JvmStatic
    fun interestDue(loan: GoldLoan): Long = LoanDurationUtils.calculateInterest(loan)

    /** The loan's advance id, which the payment is booked against. */
    @JvmStatic
    fun totalOutstanding(loan: GoldLoan): Long = loan.loan_advanceid ?: 0L
}
