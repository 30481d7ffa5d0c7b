package forgotpasswordactions

import authflow.failure
import authflow.serverCall
import com.telmefen.imuthoot.data.api.request.ForgotPasswordRequest
import com.telmefen.imuthoot.data.api.request.UpdatePasswordRequest
import com.telmefen.imuthoot.ui.forgotpassword.ForgotPasswordViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Asks for an OTP to the registered mobile number (the username, when given, must be that
 * customer's): the number is kept and otpEvents gets the answer; a refusal goes to errorEvents.
 */
class RequestPasswordOtpAction(
    private val viewModel: ForgotPasswordViewModel,
    private val username: String,
    private val mobileNumber: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val body = ForgotPasswordRequest(username, mobileNumber, repository.androidIdManager.uuid)
        val response = serverCall { repository.apiService.forgotPassword(repository.request(body)) }
        val data = response?.data
        if (response == null || response.response_code != 0 || data == null) {
            viewModel.errorEvents.value = failure(response).message
        } else {
            viewModel.mobileNumber = mobileNumber
            viewModel.otpSent = true
            viewModel.otpEvents.value = data
        }
    }
}

/**
 * The OTP entered on the OTP screen (the activity hands it on as submitMobileNumber): it is kept
 * for the new password, and the reset step comes next (resetEvents).
 */
class SubmitMobileNumberAction(
    private val viewModel: ForgotPasswordViewModel,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.otp = otp
        viewModel.resetEvents.value = otp
    }
}

/** A new OTP to the kept mobile number (the activity's submitOtp); the answer's message goes to errorEvents. */
class SubmitOtpAction(private val viewModel: ForgotPasswordViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val body = ForgotPasswordRequest("", viewModel.mobileNumber, repository.androidIdManager.uuid)
        val response = serverCall { repository.apiService.forgotPassword(repository.request(body)) }
        viewModel.errorEvents.value = if (response != null && response.response_code == 0) response.message else failure(response).message
    }
}

/** Sets the new password with the OTP; passwordResetEvents when done, else errorEvents. */
class UpdatePasswordAction(private val viewModel: ForgotPasswordViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val body = UpdatePasswordRequest(
            username = "",
            mobile_number = viewModel.mobileNumber,
            password = viewModel.newPassword,
            uuid = repository.androidIdManager.uuid,
            otp = viewModel.otp
        )
        val response = serverCall { repository.apiService.updatePassword(repository.request(body)) }
        val data = response?.data
        if (response == null || response.response_code != 0 || data == null) {
            viewModel.errorEvents.value = failure(response).message
        } else {
            viewModel.passwordReset = true
            viewModel.passwordResetEvents.value = data
        }
    }
}
