package forgotpasswordactions

import authflow.failure
import authflow.serverCall
import com.telmefen.imuthoot.data.api.request.ForgotPasswordRequest
import com.telmefen.imuthoot.data.api.request.UpdatePasswordRequest
import com.telmefen.imuthoot.ui.forgotpassword.ForgotPasswordViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Asks for an OTP to the registered mobile number; otpEvents when it went out, else errorEvents. */
class SubmitMobileNumberAction(
    private val viewModel: ForgotPasswordViewModel,
    private val mobileNumber: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.mobileNumber = mobileNumber
        val body = ForgotPasswordRequest("", mobileNumber, repository.androidIdManager.uuid)
        val response = serverCall { repository.apiService.forgotPassword(repository.request(body)) }
        val data = response?.data
        if (response == null || response.response_code != 0 || data == null) {
            viewModel.errorEvents.value = failure(response).message
        } else {
            viewModel.otpSent = true
            viewModel.otpEvents.value = data
        }
    }
}

/** The OTP is entered: it is kept for the new password, and the reset step comes next. */
class SubmitOtpAction(private val viewModel: ForgotPasswordViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.resetEvents.value = viewModel.otp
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
