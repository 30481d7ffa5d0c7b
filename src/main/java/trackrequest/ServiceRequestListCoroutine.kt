/*
 * Loads the signed-in customer's service requests on the IO dispatcher. When the call returns, it
 * puts either the list or an error text into requestsState, whose answer ListClickHandler's load
 * callback consumes.
 */
package trackrequest

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.GetVirtualAccountDetailRequest
import com.telmefen.imuthoot.ui.trackservicerequest.ServiceRequestViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the signed-in customer's service requests. The list gets them or the message of a failed load.
 */
class ServiceRequestListCoroutine(
    private val viewModel: ServiceRequestViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // A customer without a customerId is sent as "0".
        val request = GetVirtualAccountDetailRequest(repository.user.customerId ?: "0")
        val answer = withContext(Dispatchers.IO) {
            try {
                // Only an IOException becomes null; other exceptions leave the coroutine uncaught.
                UserRepository.execute(repository.apiService.getVirtualAccountDetail(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        // The list is taken only when response_code is 0 and data is present. For example, a
        // nonzero code yields the server's message, and a null message or a failed call yields
        // unable_to_reach_server.
        viewModel.requestsState.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
