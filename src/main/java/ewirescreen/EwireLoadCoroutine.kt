/*
 * Builds an eWire request from the stored user and the campaign id, and runs the call on the IO
 * dispatcher. It then publishes one result to campaignResult: the response data on success,
 * otherwise a message string.
 */
package ewirescreen

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.EwireRequest
import com.telmefen.imuthoot.ui.ewire.EwireViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the eWire page of a campaign for the signed-in customer. The screen gets the answer
 * (EwireUrlResponse) or, when the load failed, the message to show.
 */
class EwireLoadCoroutine(
    private val viewModel: EwireViewModel,
    private val campaignId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        val request = EwireRequest(user.customerId, user.mobile_number, campaignId)
        val answer = withContext(Dispatchers.IO) {
            // Only IOException becomes a null answer. Any other exception propagates out of
            // invoke, and nothing is published.
            try {
                UserRepository.execute(repository.apiService.ewire(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        // Success needs response_code 0 and non-null data. For example, code 1 with message "Try
        // later" publishes that message, while a null answer or a null message publishes
        // unable_to_reach_server.
        viewModel.campaignResult.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
