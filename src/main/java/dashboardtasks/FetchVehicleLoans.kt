/*
 * Refreshes the vehicle loans as a suspending block. It fetches the list through serverCall,
 * refills vlLoans, lets the view model recompute the dashboard state, rebuilds freeLoans from the
 * new list, and publishes the state. A failure leaves the lists untouched and reports its message.
 */
package dashboardtasks

import com.telmefen.imuthoot.data.api.request.VLLoanListRequest
import com.telmefen.imuthoot.data.api.response.VLLoanListResponse
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The customer's vehicle loans with their receivable; the view model sorts out which are due.
 */
class FetchVehicleLoans(
    private val viewModel: DashboardPostLoginViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        try {
            val loans = serverCall {
                // A missing mobile number is sent as an empty string; a null data list becomes
                // empty.
                repository.apiService.vlLoanList(repository.request(VLLoanListRequest(repository.user.mobile_number ?: "", "1")))
            }.orEmpty()
            viewModel.vlLoans.clear()
            viewModel.vlLoans.addAll(loans)
            // This runs after vlLoans is refilled, so the recomputed state reflects the new loans.
            viewModel.updateDashboardState()
            viewModel.freeLoans.clear()
            viewModel.vlLoans.forEach {
                // freeLoans gets a new object per loan, built from five of its fields, in the same
                // order as vlLoans.
                viewModel.freeLoans.add(VLLoanListResponse(it.loan_id, it.loan_no, it.repayer_name, it.instalment_amount, it.emi_due))
            }
            // The selection returns to the first loan, because the previous index may not exist in
            // the new list.
            viewModel.selectedLoanIndex = 0
            // The state is published last, after both lists and the selection are ready.
            viewModel.loansState.value = viewModel.dashboardState
        } catch (e: Exception) {
            viewModel.errorMessage.value = e.message
        }
    }
}
