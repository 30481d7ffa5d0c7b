/*
 * Writes the payment's type, truncated amount and loan number onto the view model, sends a
 * vehicle-loan initiate request built from the signed-in user, and publishes the answer or the
 * error message through statusResult.
 */
package dashboardtasks

import com.telmefen.imuthoot.data.api.request.VLInitiatePaymentRequest
import com.telmefen.imuthoot.ui.homepostlogin.dashboard.DashboardPostLoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Starts a vehicle loan's instalment payment; the server's answer opens the payment screen.
 */
class InitiateVlPayment(
    private val viewModel: DashboardPostLoginViewModel,
    private val loanNumber: String,
    private val instalment: Double,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        viewModel.loadingState.value = true
        viewModel.paymentType = viewModel.productType
        // The instalment is truncated, not rounded: 1500.75 becomes 1500 here and in both amount
        // fields of the request.
        viewModel.paymentAmount = instalment.toLong()
        viewModel.accountNumber = loanNumber
        try {
            // Only non-null name parts are joined, so a missing last name gives just the first
            // name.
            val request = VLInitiatePaymentRequest(
                customer_name = listOfNotNull(user.first_name, user.last_name).joinToString(" "),
                loan_number = loanNumber,
                transaction_amount = instalment.toLong().toString(),
                dob = "",
                emi_amount = instalment.toLong().toString(),
                mobile_number = user.mobile_number ?: "",
            )
            val answer = serverCall { repository.apiService.vlInitiatePayment(repository.request(request)) }
            // SubmitGatewayResponse later sends this id back as gateway_refno; a null answer or
            // txn_id leaves it null.
            viewModel.transactionId = answer?.txn_id?.toString()
            viewModel.statusResult.value = answer
        } catch (e: Exception) {
            // So statusResult holds either the answer or a message string.
            viewModel.statusResult.value = e.message
        }
        viewModel.loadingState.value = false
    }
}
