/*
 * Runs as a coroutine body for one chosen gold loan. It fetches the loan's details and copies them
 * onto the GoldLoan. It then picks cashback or waiver and the amount to pay, adds the loan to the
 * view model's list once, and emits it as a navigation event. The loading flag is raised first and
 * cleared on both the success and the failure path.
 */
package cashback

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LoanDetailsRequest
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.myloans.goldloan.listing.GoldLoansViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * A loan chosen to pay on the gold-loans list: its details are fetched (with the cashback offer,
 * when one may apply, and the interest left after a waiver), the loan gets them and the amount due
 * (the EMI for EMI loans, else interest and charges) as what it pays, joins the loans being paid,
 * and the repay sheet is opened (navigationEvent).
 */
class CashbackSuspendBlock(
    private val viewModel: GoldLoansViewModel,
    private val offerType: Ref.IntRef,
    private val loan: GoldLoan,
    private val showCashBack: Ref.BooleanRef,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel._loadingState.value = true
        try {
            // A null result from loanCall ends the block with loading cleared and no error posted.
            val details = loanCall {
                // Missing loan ids go as 0 and missing product or unit codes as empty strings. The
                // cashback flag and the offer type, sent as text, come from the shared refs.
                repository.apiService.loanDetails(
                    repository.request(
                        LoanDetailsRequest(
                            0, loan.loan_advanceid ?: 0L, loan.loan_number ?: 0L, loan.ptype_short_name.orEmpty(),
                            loan.unit_code.orEmpty(), loan.is_waiver_appl_throu_digital, showCashBack.element,
                            offerType.element.toString()
                        )
                    )
                )
            }
            viewModel._loadingState.value = false
            if (details == null) return
            loan.payable_interest = details.payable_interest
            // Null charges count as 0 here and again in the paying amount below.
            loan.payable_charges = details.payable_charges ?: 0L
            loan.payable_principal = details.payable_principal
            loan.principal_paid = details.principal_paid
            loan.interest_paid = details.interest_paid
            loan.int_computed_date = details.int_computed_date
            loan.emi_amount = details.emi_amount
            loan.schemeid = details.schemeid
            loan.cashbackoffervalue = details.cashbackoffervalue
            // The waiver interest is rounded to the nearest whole unit, e.g. 1234.5 becomes 1235.
            loan.interestAfterWaiver = Math.round(details.interest_after_waiver)
            loan.minimumAmountDue = details.minimumamountdue
            loan.plCashbackAmount = details.plcashbackamount
            // A missing flag is read as 1.
            loan.isPrncpalAllwedDigitalTrxn = details.is_prncpal_allwed_digital_trxn ?: 1
            // Cashback applies only when it was asked for and the offer value is above zero.
            loan.cashbackApplicability = showCashBack.element && details.cashbackoffervalue > 0
            // A waiver applies only without cashback, with the digital-waiver flag at 1, and when
            // the rounded waiver interest is below the payable interest. For example, payable 1500
            // and 1200 after the waiver gives true.
            loan.interestWaiverkApplicability = !loan.cashbackApplicability && loan.is_waiver_appl_throu_digital == 1 &&
                loan.interestAfterWaiver < details.payable_interest
            // trans_mode 2 pays the EMI, and any other mode pays interest plus charges, e.g. 800 +
            // 50 = 850.
            loan.payingAmount = if (loan.trans_mode == 2) details.emi_amount else details.payable_interest + (details.payable_charges ?: 0L)
            // Matching on loan_advanceid keeps a loan that is chosen again from being added twice.
            if (viewModel.goldLoans.none { it.loan_advanceid == loan.loan_advanceid }) {
                viewModel.goldLoans.add(loan)
            }
            // This is posted after the list update, so an observer opening the sheet already finds
            // the loan among those being paid.
            viewModel._navigationEvent.value = loan
        } catch (e: Exception) {
            // Any exception clears loading and posts the text that failureText builds from it,
            // with the no-connection string passed along.
            viewModel._loadingState.value = false
            viewModel._errorMessage.value = failureText(e, repository.context.getString(R.string.myloans_no_connection))
        }
    }
}
