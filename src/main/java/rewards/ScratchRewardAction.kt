package rewards

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.UpdateScratchCardStatusRequest
import com.telmefen.imuthoot.ui.rewards.demo.RewardsViewModelNew
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Marks a scratch card of the rewards list as scratched ("0" to "1", api/update-scratch-card-status).
 * The screen gets the answer (UpdateScratchCardStatusResponse) or the message of a failed update.
 */
class ScratchRewardAction(
    private val viewModel: RewardsViewModelNew,
    private val scratchCardId: String,
    private val amount: Ref.ObjectRef<String>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = markScratched(repository, scratchCardId)
        viewModel.scratchRewardStatus.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }

    companion object {
        /** The card marked scratched on the server (the guest home's scratch card too); null when it is not reached. */
        suspend fun markScratched(repository: UserRepository, scratchCardId: String) = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.updateScratchCardStatus(
                    repository.request(UpdateScratchCardStatusRequest(scratchCardId, "0", "1"))))
            } catch (e: IOException) {
                null
            }
        }
    }
}
