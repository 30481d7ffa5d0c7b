package dashboardtasks

import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Starts an EMI loan's repayment of its pending EMIs and charges (totalDue), as an SBL repayment.
 */
class SubmitEmiPayment(
    private val viewModel: DashboardPostLoginViewModel,
    private val customerId: String,
    private val loanAdvanceId: String,
    private val orgUnitId: String?,
    private val paymentDate: String,
    private val mode: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SubmitSblPayment(viewModel, customerId, loanAdvanceId, orgUnitId, viewModel.totalDue.toInt(), paymentDate, mode, "", null)
            .invoke(scope)
    }
}
