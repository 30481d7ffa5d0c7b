/*
 * Builds the report from state on the view model (the stored transaction id, totalDue,
 * repaymentMode, productType) plus the loan's ids. paymentStatus and successResult get the
 * gateway's answer only when the server call returns without throwing; otherwise errorMessage gets
 * the exception's message.
 */
package dashboardtasks

import com.telmefen.imuthoot.data.api.request.SblRepayInitiatePaymentRequest
import com.telmefen.imuthoot.data.api.response.SblDetailsListResponse
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reports what the gateway answered for an SBL repayment, so the server records its status.
 */
class SubmitGatewayResponse(
    private val viewModel: DashboardPostLoginViewModel,
    private val gatewayResponse: String,
    private val loan: SblDetailsListResponse?,
    private val gcmId: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        try {
            // The raw gateway answer fills both pg_status and status, and a null loan sends null
            // loan and org unit ids. totalDue is truncated, e.g. 2499.9 goes as "2499".
            val request = SblRepayInitiatePaymentRequest(
                customer_id = repository.user.customerId,
                gateway_refno = viewModel.transactionId ?: "",
                pg_type = "1",
                loan_id = loan?.loanadvanceid,
                orgunit_id = loan?.orgunitid,
                pg_status = gatewayResponse,
                recon_status = "1",
                status = gatewayResponse,
                transaction_amount = viewModel.totalDue.toLong().toString(),
                transaction_type = viewModel.repaymentMode,
                loan_type = viewModel.productType.toString(),
            )
            // The returned answer is not read; only whether the call throws decides the outcome.
            serverCall { repository.apiService.sblRepayInitiatePayment(repository.request(request)) }
            viewModel.paymentStatus = gatewayResponse
            viewModel.successResult.value = gatewayResponse
        } catch (e: Exception) {
            viewModel.errorMessage.value = e.message
        }
    }
}
