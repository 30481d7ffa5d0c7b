package linkbankjobs

import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks for a new OTP: the bank account waiting for its OTP is sent again (its eSign round kept anew). A refusal goes to errorMessage. */
class LinkBankOtpCoroutine(
    private val viewModel: LinkBankViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = viewModel.pendingRequest ?: return
        val answer = answerOf(repository.apiService.addCustomerBankAccountDetails(repository.request(request)))
        if (answer == null || answer.response_code != 0) {
            viewModel.errorMessage.value = failureOf(repository, answer)
        } else {
            viewModel.esignRound = answer.data?.takeIf { !it.xml.isNullOrEmpty() }
        }
    }
}
