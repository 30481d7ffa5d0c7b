/*
 * Fetches the bank list on the IO dispatcher and publishes it to the view model. A usable answer
 * fills bankList and bankOptions, and any failure posts an error with code 0 to validationError.
 * loadingState stays true while the request runs.
 */
package linkaccount

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import result.ResultError

/** Loads the banks the bank form offers into bankList and bankOptions; a failure goes to validationError. */
class BankLoadRoutine(
    private val viewModel: LinkBankAccountViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.loadingState.value = true
        // An IOException becomes null, so a network failure and an unusable answer share the error
        // path below.
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.bankList(repository.request(Any())))
            } catch (e: IOException) {
                null
            }
        }
        // Reset before branching, so loading ends on success and failure alike.
        viewModel.loadingState.value = false
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            // Clearing before addAll replaces the list rather than appending to it, so repeated
            // loads leave no duplicates.
            viewModel.bankList.clear()
            viewModel.bankList.addAll(answer.data!!)
            viewModel.bankOptions.value = answer.data
        } else {
            // Uses the unable-to-reach-server string when there was no answer or the answer
            // carried no message.
            viewModel.validationError.value = ResultError(
                0, answer?.message ?: repository.context.getString(R.string.unable_to_reach_server))
        }
    }
}
