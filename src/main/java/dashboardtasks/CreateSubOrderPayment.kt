package dashboardtasks

import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Pays a gateway sub-order: the first due EMI or SBL loan's repayment under the sub-order's number.
 */
class CreateSubOrderPayment(
    private val viewModel: DashboardPostLoginViewModel,
    private val orderId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        StartPayment(viewModel, orderId, null).invoke(scope)
    }
}
