/*
 * Builds an UpdateWithEsignDataRequest from the eSign result and the account number LinkBankSubmit
 * stored in the view model, then sends it through answerOf off the main thread. It posts either
 * the data to approvalStatus, which LinkBankCallback kind 1 handles, or the failure text to
 * errorMessage.
 */
package linkbankjobs

import com.telmefen.imuthoot.data.api.request.UpdateWithEsignDataRequest
import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import repository.UserRepository

/**
 * Sends the eSign service's signed response for a bank account (an empty one when signing was
 * cancelled). The server's result goes to approvalStatus, a refusal to errorMessage.
 */
class LinkBankNsdlCoroutine(
    private val viewModel: LinkBankViewModel,
    private val custBankDetId: String,
    private val nameInAadhaar: String,
    private val nsdlLogId: String,
    private val signedResponse: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val user = repository.user
        // A null response is treated as empty. The seventh request argument is then "0", and it is
        // "1" only when signed text came back.
        val signed = signedResponse ?: ""
        val request = UpdateWithEsignDataRequest(
            viewModel.accountNumber, custBankDetId, user?.let { UserRepository.getFullName(it) }, user?.customerId,
            "", "1", if (signed.isEmpty()) "0" else "1", "0", nameInAadhaar, nsdlLogId, signed
        )
        val answer = answerOf(repository.apiService.updateWithEsignData(repository.request(request)))
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.approvalStatus.value = answer.data
        } else {
            viewModel.errorMessage.value = failureOf(repository, answer)
        }
    }
}
