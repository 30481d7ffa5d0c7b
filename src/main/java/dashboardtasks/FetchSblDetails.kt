package dashboardtasks

import com.telmefen.imuthoot.data.api.request.SBLListRequest
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The customer's EMI loans of one product (2 instant PL, 4 PL, 6 SBL, 7 BNPL) and what is due on
 * each: SBL loans count their principal and interest due, the others their pending EMIs.
 */
class FetchSblDetails(
    private val viewModel: DashboardPostLoginViewModel,
    private val muthootId: String?,
    private val productCode: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        try {
            val loans = serverCall {
                repository.apiService.sblList(repository.request(SBLListRequest(muthootId ?: "", "", productCode)))
            }.orEmpty()
            val sbl = productCode == "6"
            val dues = loans.map { if (sbl) DashboardPostLoginViewModel.calculateTotalDue(it) else DashboardPostLoginViewModel.calculateEmiDue(it) }
            val pending = loans.filterIndexed { i, _ -> dues[i] > 0.0 }
            viewModel.sblLoans.clear()
            viewModel.emiLoans.clear()
            // The card reads the product's loans from both lists (its pay layout and checks from sblLoans, its header and
            // payment of EMI loans from emiLoans).
            viewModel.sblLoans.addAll(pending)
            viewModel.emiLoans.addAll(pending)
            viewModel.dashboardState = duesState(dues.filter { it > 0.0 })
            viewModel.loansState.value = viewModel.dashboardState
        } catch (e: Exception) {
            viewModel.errorMessage.value = e.message
        }
    }
}
