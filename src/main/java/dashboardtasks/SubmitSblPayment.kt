/*
 * Records the payment's type, amount and loan on the view model, then sends an initiate request
 * marked as just started. It publishes the server's answer or the error message through
 * statusResult while loadingState is raised. SubmitEmiPayment reaches this with totalDue cut to an
 * Int, so 999.6 arrives as 999, and with an empty payment id.
 */
package dashboardtasks

import com.telmefen.imuthoot.data.api.request.SblRepayInitiatePaymentRequest
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Starts an SBL or EMI loan's repayment of the amount due (repayment mode 2, or 4 for charges only);
 * the server's answer opens the payment screen.
 */
class SubmitSblPayment(
    private val viewModel: DashboardPostLoginViewModel,
    private val customerId: String,
    private val loanAdvanceId: String,
    private val orgUnitId: String?,
    private val amount: Int,
    private val paymentDate: String,
    private val mode: String?,
    private val paymentId: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.loadingState.value = true
        viewModel.paymentType = viewModel.productType
        viewModel.paymentAmount = amount.toLong()
        viewModel.accountNumber = loanAdvanceId
        try {
            // A null payment id goes as an empty gateway reference. The starting markers
            // (pg_status "initiated", recon_status "0", status "1") differ from
            // SubmitGatewayResponse's later report, which sends recon_status "1" and the gateway's
            // answer as both statuses.
            val request = SblRepayInitiatePaymentRequest(
                customer_id = customerId,
                gateway_refno = paymentId ?: "",
                pg_type = "1",
                loan_id = loanAdvanceId,
                orgunit_id = orgUnitId,
                pg_status = "initiated",
                recon_status = "0",
                status = "1",
                transaction_amount = amount.toString(),
                transaction_date = paymentDate,
                transaction_type = mode,
                loan_type = viewModel.productType.toString(),
            )
            val answer = serverCall { repository.apiService.sblRepayInitiatePayment(repository.request(request)) }
            // SubmitGatewayResponse later sends this id back as gateway_refno.
            viewModel.transactionId = answer?.txn_id?.toString()
            viewModel.statusResult.value = answer
        } catch (e: Exception) {
            viewModel.statusResult.value = e.message
        }
        viewModel.loadingState.value = false
    }
}
