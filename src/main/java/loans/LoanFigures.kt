package loans

import com.telmefen.imuthoot.data.model.GoldLoan
import loanutils.LoanDurationUtils

/** Interest payable on the loan (before any waiver). */
fun getInterestPayable(goldLoan: GoldLoan): Long = LoanDurationUtils.calculateInterest(goldLoan)

/** The loan's advance id, which the details screen's payment is booked against. */
fun getMinimumPayable(goldLoan: GoldLoan): Long = goldLoan.loan_advanceid ?: 0L
