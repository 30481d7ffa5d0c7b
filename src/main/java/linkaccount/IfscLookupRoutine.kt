/*
 * Runs one IFSC lookup inside a coroutine. The loading flag brackets a blocking call moved to the
 * IO dispatcher, and the outcome is written to the view model's live data back on the launching
 * dispatcher.
 */
package linkaccount

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.BankIfscRequest
import com.telmefen.imuthoot.ui.linkbank.linkbankaccount.LinkBankAccountViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import result.ResultError

/**
 * Looks the IFSC code up (the bank form's IFSC check): the bank and branch found go to
 * ifscDetails; an unknown code's message to validationError (code 102).
 */
class IfscLookupRoutine(
    private val viewModel: LinkBankAccountViewModel,
    private val ifsc: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.loadingState.value = true
        // An IOException becomes null, so an unreachable server takes the else branch with the
        // unable_to_reach_server text.
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.bankIfsc(repository.request(BankIfscRequest(ifsc))))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.loadingState.value = false
        // A response_code other than 0, or 0 with no data, also lands in the else branch, which
        // uses the server's message when it sent one.
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.ifscDetails.value = answer.data
        } else {
            viewModel.validationError.value = ResultError(
                102, answer?.message ?: repository.context.getString(R.string.unable_to_reach_server))
        }
    }
}
