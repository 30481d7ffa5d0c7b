/*
 * Coroutine body that sends an address-change request off the main thread and posts one value to
 * statusLiveData. On response code 0 it posts the whole answer object; otherwise it posts a
 * string.
 */
package kyc

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.AddressChangeCafRequest
import com.telmefen.imuthoot.ui.kycrenewal.addresschange.AddressChangeViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/** Sends the address change's application (AddressChangeViewModel.addressChangeCaf); the answer, or a failure's message, goes to statusLiveData. */
class AddressChangeCafTask(
    private val viewModel: AddressChangeViewModel,
    private val request: AddressChangeCafRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.addressChangeCaf(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        // Observers tell the cases apart by type. A refusal with a null message also falls back to
        // the generic text.
        viewModel.statusLiveData.value = if (answer != null && answer.response_code == 0) answer
            else answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
    }
}
