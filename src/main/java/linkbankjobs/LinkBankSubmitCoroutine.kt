package linkbankjobs

import com.telmefen.imuthoot.data.api.request.VerifyAddBankOtpRequest
import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the OTP typed for the new bank account. The server's result (linked, or waiting for
 * approval) goes to approvalStatus; a refused OTP's message to errorMessage.
 */
class LinkBankSubmitCoroutine(
    private val viewModel: LinkBankViewModel,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = VerifyAddBankOtpRequest(repository.user?.customerId ?: "", otp)
        viewModel.loading.value = true
        val answer = answerOf(repository.apiService.verifyAddBankOtp(repository.request(request)))
        viewModel.loading.value = false
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.approvalStatus.value = answer.data
        } else {
            viewModel.errorMessage.value = failureOf(repository, answer)
        }
    }
}
