package dashboardtasks

import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Pays the first due EMI or SBL loan through the gateway under the given payment id.
 */
class StartPayment(
    private val viewModel: DashboardPostLoginViewModel,
    private val payment: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loan = (viewModel.sblLoans + viewModel.emiLoans).firstOrNull() ?: return
        viewModel.submitSblPayment(loan, payment)
    }
}
