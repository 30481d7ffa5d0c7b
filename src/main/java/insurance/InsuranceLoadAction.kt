package insurance

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.insurance.InsuranceViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the insurance partners. The screen gets the list or the message of a failed load; the loading
 * state is true while the request runs.
 */
class InsuranceLoadAction(
    private val viewModel: InsuranceViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.loadingState.value = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.insuranceList(repository.request(Any())))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.loadingState.value = false
        viewModel.resultState.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
