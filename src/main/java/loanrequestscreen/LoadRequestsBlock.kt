package loanrequestscreen

import com.telmefen.imuthoot.data.api.request.LeadDetailsRequest
import com.telmefen.imuthoot.ui.loanrequest.LoanRequestViewModel
import dashboardtasks.serverCall
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The customer's loan requests of a product ("9" for all of them): loadingData while it runs, then
 * loanRequestsData, or errorData with the server's message.
 */
class LoadRequestsBlock(
    private val viewModel: LoanRequestViewModel,
    private val productId: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.loadingData.value = true
        try {
            val requests = serverCall {
                repository.apiService.leadDetails(repository.request(LeadDetailsRequest(repository.user.mobile_number, productId)))
            }.orEmpty()
            viewModel.loanRequestsData.value = ArrayList(requests)
        } catch (e: Exception) {
            viewModel.errorData.value = e.message
        }
        viewModel.loadingData.value = false
    }
}
