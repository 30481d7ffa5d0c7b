package upiprocessing

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.HyptoStatusCheckRequest
import com.telmefen.imuthoot.ui.upi_processing.UpiProcessingViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Asks the server for a UPI transaction's status. The screen gets the answer (HyptoStatusCheckResponse)
 * or the message of a failed check; the next check may start once this one has answered.
 */
class TransactionStatusCoroutine(
    private val viewModel: UpiProcessingViewModel,
    private val transactionId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(
                    repository.apiService.hyptoStatusCheck(repository.request(HyptoStatusCheckRequest(transactionId)))
                )
            } catch (e: IOException) {
                null
            }
        }
        viewModel.requestInFlight = false
        viewModel.resultLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
