package linkaccountjobs

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.GetLinkedCustomersRequest
import com.telmefen.imuthoot.data.api.response.GetLinkedCustomersResponse
import com.telmefen.imuthoot.ui.linkaccount.LinkAccountViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the accounts already linked to the signed-in customer. The list goes to otpRequestState
 * (the list screen shows it), a failed load's message to errorState; loadingState is true while the
 * request runs.
 */
class LinkAccountCoroutine(
    private val viewModel: LinkAccountViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.loadingState.value = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.getLinkedCustomers(
                    repository.request(GetLinkedCustomersRequest(repository.user?.customerId))))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.loadingState.value = false
        if (answer != null && answer.response_code == 0) {
            viewModel.otpRequestState.value = answer.data ?: emptyList<GetLinkedCustomersResponse>()
        } else {
            viewModel.errorState.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
