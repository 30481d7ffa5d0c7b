package zerozone

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.ZeroZoneRequest
import com.telmefen.imuthoot.ui.zerozone.ZeroZoneViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the Zero Zone loans of the customer (by Muthoot id). The list gets the loans or the message of
 * a failed load; the loading state is true while the request runs.
 */
class ZeroZoneLoader(
    private val viewModel: ZeroZoneViewModel,
    private val muthootId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.secondaryLiveData.value = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.zeroZone(repository.request(ZeroZoneRequest(muthootId))))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.secondaryLiveData.value = false
        viewModel.primaryLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
