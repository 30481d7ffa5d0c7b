package J9

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LinkAccountRequest
import com.telmefen.imuthoot.ui.linkaccount.LinkAccountViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Asks the server to send the OTP that links another account: by the mobile number given, or else
 * by the Muthoot ID the view model holds (customerId). The server's answer (the account found and
 * whether the OTP went out) goes to otpRequestState, a refusal's message to errorState.
 */
class ResendOtpCoroutine(
    private val viewModel: LinkAccountViewModel,
    private val mobileNumber: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val muthootId = viewModel.customerId
        val request = LinkAccountRequest(
            mobileNumber.takeIf { it.isNotEmpty() && it != "null" },
            muthootId.takeIf { it.isNotEmpty() },
            repository.user?.uuid
        )
        viewModel.loadingState.value = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.linkAccount(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.loadingState.value = false
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.otpRequestState.value = answer.data
        } else {
            viewModel.errorState.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
