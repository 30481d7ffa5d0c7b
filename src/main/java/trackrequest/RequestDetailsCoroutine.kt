/*
 * Fetches one service request by its id on the IO dispatcher. When the call returns, it puts
 * either the request's data or an error text into detailState.
 */
package trackrequest

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.VirtualAccDetailsByIdRequest
import com.telmefen.imuthoot.ui.trackservicerequest.ServiceRequestViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads one service request in full. The status screen gets it or the message of a failed load.
 */
class RequestDetailsCoroutine(
    private val viewModel: ServiceRequestViewModel,
    private val serviceRequestId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        // Only an IOException is turned into null here; any other exception leaves the coroutine
        // uncaught.
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.virtualAccDetailsById(repository.request(VirtualAccDetailsByIdRequest(serviceRequestId))))
            } catch (e: IOException) {
                null
            }
        }
        // Data is used only when response_code is 0 and data is present. Otherwise the server's
        // message is used, and the unable_to_reach_server text when that message is null or the
        // call failed. detailState therefore holds either the data or a String.
        viewModel.detailState.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
