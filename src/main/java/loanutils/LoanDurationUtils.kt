package loanutils

import com.telmefen.imuthoot.data.model.GoldLoan

/**
 * Figures of a gold loan that the my-loans and dashboard screens share: its number, and the
 * interest due on it (the payable interest of its details, before any waiver), under the names
 * the callers read it by.
 */
object LoanDurationUtils {

    /** The loan's number, 0 when it has none. */
    @JvmStatic
    fun loanNumberOf(loan: GoldLoan): Long = loan.loan_number ?: 0L

    /** Interest due on the loan, 0 before its details are loaded. */
    @JvmStatic
    fun calculateInterest(loan: GoldLoan): Long = loan.payable_interest ?: 0L

    @JvmStatic
    fun getDurationInDays(loan: GoldLoan): Long = calculateInterest(loan)

    @JvmStatic
    fun interestBeforeWaiver(loan: GoldLoan): Long = calculateInterest(loan)

    @JvmStatic
    fun getInterestAmount(loan: GoldLoan): Long = calculateInterest(loan)

    /** What is payable without principal, less the charges (the callers add those). */
    @JvmStatic
    fun calculatePayable(loan: GoldLoan): Long = calculateInterest(loan)

    /** The loan's advance id, which an InstaOD withdrawal is made from. */
    @JvmStatic
    fun getDuration(loan: GoldLoan): Long = loan.loan_advanceid ?: 0L
}
