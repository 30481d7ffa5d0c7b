package dashboardtasks

import com.telmefen.imuthoot.data.api.response.VLDashboardLoanList
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Pays the chosen vehicle loan's whole receivable (set as totalDue when it was chosen).
 */
class SelectVlLoan(
    private val viewModel: DashboardPostLoginViewModel,
    private val loan: VLDashboardLoanList,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InitiateVlPayment(viewModel, loan.loan_no, viewModel.totalDue, null).invoke(scope)
    }
}
