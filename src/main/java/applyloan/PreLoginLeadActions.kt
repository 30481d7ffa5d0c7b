package applyloan

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.data.api.response.VerifyLeadCreationResponse
import com.telmefen.imuthoot.ui.applyloanprelogin.ApplyLoanPreLoginViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/** Sends the pre-login form (applyLoanRequest, with its otp or without): the answer, or null when the server could not be reached. */
private suspend fun ApplyLoanPreLoginViewModel.send(): APIResponse<VerifyLeadCreationResponse>? = withContext(Dispatchers.IO) {
    try {
        UserRepository.execute(userRepository.apiService.applyLoanPreLogin(userRepository.request(applyLoanRequest)))
    } catch (e: IOException) {
        null
    }
}

private fun ApplyLoanPreLoginViewModel.refusal(answer: APIResponse<*>?): String =
    answer?.message ?: userRepository.context.getString(R.string.unable_to_reach_server)

/**
 * Sends the form without an OTP, so that the server sends one to the mobile number (the first time and
 * again): navigationEvent gets the server's message; a refusal goes to errorEvent.
 */
class ResendOtpAction(
    private val viewModel: ApplyLoanPreLoginViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyLoanRequest.otp = null
        val answer = viewModel.send()
        if (answer != null && answer.response_code == 0) {
            viewModel.navigationEvent.value = answer.message
        } else {
            viewModel.errorEvent.value = viewModel.refusal(answer)
        }
    }
}

/** Sends the form with the OTP entered: the lead the server created goes to successEvent; a wrong OTP to errorEvent. */
class VerifyOtpAction(
    private val viewModel: ApplyLoanPreLoginViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = viewModel.send()
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.successEvent.value = answer.data
        } else {
            viewModel.errorEvent.value = viewModel.refusal(answer)
        }
    }
}
