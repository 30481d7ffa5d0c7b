/*
 * Two coroutine bodies for the forgotten-username flow share the forgotUsername endpoint and one
 * request shape: the view model's mobile number plus the device uuid. A null OTP asks for a code,
 * and the typed OTP checks it. Both go through serverCall, so a null response and a nonzero
 * response_code are handled together, and failure(response) supplies what is published on refusal.
 */
package recovery

import authflow.failure
import authflow.serverCall
import com.telmefen.imuthoot.data.api.request.ForgotUsernameRequest
import com.telmefen.imuthoot.ui.forgotusername.ForgotUsernameViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks for an OTP to the mobile number entered; otpSentEvent when it went out, else messageEvent. */
class ResendOtpAction(private val viewModel: ForgotUsernameViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val body = ForgotUsernameRequest(viewModel.mobileNumber, repository.androidIdManager.uuid, null)
        val response = serverCall { repository.apiService.forgotUsername(repository.request(body)) }
        if (response != null && response.response_code == 0) {
            viewModel.otpSentEvent.value = true
        } else {
            viewModel.messageEvent.value = failure(response).message
        }
    }
}

/** Sends the OTP: a right one gives the username (successEvent); a refusal goes to the OTP screen (otpSentEvent). */
class VerifyOtpAction(
    private val viewModel: ForgotUsernameViewModel,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val body = ForgotUsernameRequest(viewModel.mobileNumber, repository.androidIdManager.uuid, otp)
        val response = serverCall { repository.apiService.forgotUsername(repository.request(body)) }
        if (response != null && response.response_code == 0) {
            // On success the username arrives in message, not in data; it is kept on the view
            // model and also emitted for the success screen.
            viewModel.username = response.message
            viewModel.successEvent.value = response.message
        } else {
            viewModel.otpSentEvent.value = failure(response)
        }
    }
}
