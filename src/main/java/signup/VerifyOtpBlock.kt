package signup

import authflow.failure
import authflow.serverCall
import com.telmefen.imuthoot.data.api.request.VerifyMPINOTPRequest
import com.telmefen.imuthoot.ui.auth.mobilenosignup.MobileNumberSignUpViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sign-up by mobile number: checks the OTP sent for the MPIN (with the secret key it went with).
 * A right one is kept (otp) and otpResponse gets the server's status; a wrong one is errorMessage.
 */
class VerifyOtpBlock(
    private val viewModel: MobileNumberSignUpViewModel,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.isLoading.value = true
        val body = VerifyMPINOTPRequest(viewModel.referenceId, otp, viewModel.customerId)
        val response = serverCall { repository.apiService.verifyMpinOtp(repository.request(body)) }
        val data = response?.data
        viewModel.isLoading.value = false
        if (response == null || response.response_code != 0 || data == null) {
            viewModel.errorMessage.value = failure(response).message
        } else {
            viewModel.otp = otp
            viewModel.otpResponse.value = data
        }
    }
}
