/*
 * Runs as the body of a coroutine for the guidelines view model. It fetches the guideline list on
 * the IO dispatcher and writes one value to guidelinesLiveData: either the data or a String
 * message, so its observer must tell the two apart by type. An IOException becomes null and yields
 * the generic unreachable-server text; a refusal yields the server's message, or that text when
 * none came.
 */
package rbiguidelinessupport

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.rbiguidelines.RBIGuidelinesViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the RBI guidelines' pages. The screen gets the list or the message of a failed load.
 */
class LoadGuidelinesAction(
    private val viewModel: RBIGuidelinesViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.rbiGuidelines(repository.request(Any())))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.guidelinesLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
