/*
 * Loads one gold loan for the details screen in up to three requests made in order: its details,
 * then its repayment history unless it is a quick-pay loan, then its branch. Only a failed details
 * request stops the rest and posts an error. A failed history request posts an empty list, and a
 * failed branch request changes nothing.
 */
package aa

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.BranchDetailsRequest
import com.telmefen.imuthoot.data.api.request.LoanDetailsHistoryRequest
import com.telmefen.imuthoot.data.api.request.LoanDetailsRequest
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.myloans.goldloan.details.GoldLoanDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import myloans.failureText
import myloans.loanCall

/**
 * The gold-loan details screen's loan: its details on the business date (loanDetails, which the
 * screen shows or takes on to the transaction chosen), its repayments (transactionHistory) and its
 * branch (branchDetails). [isBnplLoan]: a quick-pay customer's loan (no history then).
 */
class SetGoldLoanBlock(
    private val viewModel: GoldLoanDetailsViewModel,
    private val goldLoan: GoldLoan,
    private val isBnplLoan: Boolean,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val api = repository.apiService
        // The loading flag covers only the details request and is cleared on both its success and
        // failure paths.
        viewModel.isLoading.value = true
        try {
            val details = loanCall {
                // Missing ids fall back to 0 and missing names to empty strings, so the request is
                // always built; a loan with no advance id asks for advance 0.
                api.loanDetails(
                    repository.request(
                        LoanDetailsRequest(0, goldLoan.loan_advanceid ?: 0L, goldLoan.loan_number ?: 0L, goldLoan.ptype_short_name.orEmpty(),
                            goldLoan.unit_code.orEmpty(), goldLoan.is_waiver_appl_throu_digital, goldLoan.cashbackApplicability, "0")
                    )
                )
            }
            viewModel.isLoading.value = false
            // A null answer leaves any earlier details in place.
            details?.let { viewModel.loanDetails.value = it }
        } catch (e: Exception) {
            viewModel.isLoading.value = false
            viewModel.errorMessage.value = failureText(e, repository.context.getString(R.string.myloans_no_connection))
            return
        }
        if (!isBnplLoan) {
            try {
                val history = loanCall { api.loanDetailsHistory(repository.request(LoanDetailsHistoryRequest(goldLoan.loan_advanceid ?: 0L))) }
                // A null history becomes an empty list, so the screen sees the same value as when
                // the request fails.
                viewModel.transactionHistory.value = ArrayList<Any>(history.orEmpty())
            } catch (e: Exception) {
                viewModel.transactionHistory.value = ArrayList()
            }
        }
        try {
            loanCall { api.branchDetails(repository.request(BranchDetailsRequest(goldLoan.unit_code))) }?.let { viewModel.branchDetails.value = it }
        } catch (e: Exception) {
            // The branch tab stays empty.
        }
    }
}
