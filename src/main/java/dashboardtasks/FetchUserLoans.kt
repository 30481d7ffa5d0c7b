package dashboardtasks

import com.telmefen.imuthoot.data.api.request.LoansListRequest
import com.telmefen.imuthoot.data.model.GoldLoan
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import loanutils.LoanDurationUtils

/**
 * The customer's gold loans and what is due on each. Loans with something to pay are pending; the
 * dues card shows their total, or all repaid, or pay at the branch.
 */
class FetchUserLoans(
    private val viewModel: DashboardPostLoginViewModel,
    private val muthootId: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        try {
            val loans = serverCall { repository.apiService.loansList(repository.request(LoansListRequest(muthootId))) }.orEmpty()
            val pending = loans.filter { due(it) > 0.0 }
            viewModel.goldLoans.clear()
            viewModel.goldLoans.addAll(pending)
            viewModel.pendingLoans.clear()
            viewModel.pendingLoans.addAll(pending)
            viewModel.fetchPositiveValues(ArrayList(pending))
            val state = duesState(pending.map { due(it) })
            viewModel.dashboardState = state
            // The loans' observer rebuilds the dashboard with the card at "check due"; the state
            // that follows puts the dues card in its place.
            viewModel.goldLoansResult.value = Result.success(DashboardResult(true, ArrayList(loans), null))
            viewModel.loansState.value = state
        } catch (e: Exception) {
            viewModel.errorMessage.value = e.message
        }
    }

    /** What the dues card shows for a loan: the EMI for EMI loans, else interest and charges. */
    private fun due(loan: GoldLoan): Double =
        if (loan.trans_mode == 2) (loan.emi_amount ?: 0L).toDouble()
        else (LoanDurationUtils.calculatePayable(loan) + loan.payable_charges).toDouble()
}
