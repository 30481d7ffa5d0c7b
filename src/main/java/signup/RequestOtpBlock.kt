package signup

import authflow.failure
import authflow.serverCall
import com.telmefen.imuthoot.data.api.request.MPINRegisterOTPRequest
import com.telmefen.imuthoot.ui.auth.mobilenosignup.MobileNumberSignUpViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sign-up by mobile number: asks for an OTP to that number for setting an MPIN on this device.
 * The answer's secret key (which the OTP and the new MPIN go with) becomes referenceId and the
 * customer's uuid customerId; otpResponse gets the answer, errorMessage a refusal.
 */
class RequestOtpBlock(
    private val viewModel: MobileNumberSignUpViewModel,
    private val mobileNumber: String,
    private val otpType: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.isLoading.value = true
        val body = MPINRegisterOTPRequest(repository.androidIdManager.uuid, mobileNumber, "")
        val response = serverCall { repository.apiService.mpinRegisterOtp(repository.request(body)) }
        val data = response?.data
        viewModel.isLoading.value = false
        if (response == null || response.response_code != 0 || data == null) {
            viewModel.errorMessage.value = failure(response).message
        } else {
            viewModel.referenceId = data.secret_key
            viewModel.customerId = data.uuid ?: ""
            viewModel.otpResponse.value = data
        }
    }
}
