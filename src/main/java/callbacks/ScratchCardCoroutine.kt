package callbacks

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.UpdateScratchCardStatusRequest
import com.telmefen.imuthoot.ui.TransactionSummaryViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Marks the scratch card that came with a payment as scratched ("0" to "1"). The screen gets the
 * answer (UpdateScratchCardStatusResponse) or the message of a failed update.
 */
class ScratchCardCoroutine(
    private val viewModel: TransactionSummaryViewModel,
    private val scratchCardId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = UpdateScratchCardStatusRequest(scratchCardId, "0", "1")
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.updateScratchCardStatus(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.statusLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
