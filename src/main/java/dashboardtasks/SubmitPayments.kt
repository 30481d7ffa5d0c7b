/*
 * Prepares the dashboard for a gold-loan payment, sends the payments with the user's uuid for
 * validation, and publishes the answer or the error message through statusResult while
 * loadingState is raised.
 */
package dashboardtasks

import com.telmefen.imuthoot.data.api.request.Payment
import com.telmefen.imuthoot.data.api.request.ValidatePaymentRequest
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Has the server validate the gold-loan payments; its answer (with the gateway details) opens the
 * payment screen.
 */
class SubmitPayments(
    private val viewModel: DashboardPostLoginViewModel,
    private val payments: List<Payment>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.loadingState.value = true
        viewModel.paymentType = viewModel.productType
        // The amount is the sum of every payment's paying_amount, e.g. 1200 and 800 give 2000, or
        // 0 for an empty list; totalDue mirrors it.
        viewModel.paymentAmount = payments.sumOf { it.paying_amount }
        viewModel.totalDue = viewModel.paymentAmount.toDouble()
        // myGoldLoans is replaced by a copy of goldLoans' current items, not appended to.
        viewModel.myGoldLoans.clear()
        viewModel.myGoldLoans.addAll(viewModel.goldLoans)
        try {
            val answer = serverCall {
                repository.apiService.validatePayment(repository.request(ValidatePaymentRequest(payments, repository.user.uuid)))
            }
            viewModel.transactionId = answer?.transaction_id
            viewModel.statusResult.value = answer
        } catch (e: Exception) {
            viewModel.statusResult.value = e.message
        }
        viewModel.loadingState.value = false
    }
}
