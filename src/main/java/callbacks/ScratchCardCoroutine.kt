package callbacks

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.TransactionSummaryViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import rewards.ScratchRewardAction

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
        val answer = ScratchRewardAction.markScratched(repository, scratchCardId)
        viewModel.statusLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
