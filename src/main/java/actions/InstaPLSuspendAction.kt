/*
 * Builds the IPL link request from the repository's stored user and runs the call on the IO
 * dispatcher. It then puts either the response data or a message String into statusLiveData, so
 * the observer tells success from failure by the value's type.
 */
package actions

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.GetIplLinkRequest
import com.telmefen.imuthoot.ui.billpayment.InstaPLViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the signed-in customer's Insta PL link. The screen gets the answer (GetIplLinkResponse) or,
 * when the load failed, the message to show.
 */
class InstaPLSuspendAction(
    private val viewModel: InstaPLViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        // A missing customer id is sent as "0" and a missing mobile number as an empty string.
        val request = GetIplLinkRequest(user.customerId ?: "0", user.mobile_number ?: "")
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.getIplLink(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        // Success needs response_code 0 and non-null data. Otherwise the server's own message is
        // used, and the unable-to-reach-server text only when there is no response or no message.
        viewModel.statusLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
