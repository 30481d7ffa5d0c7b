/*
 * Runs the registration steps as suspend functions on the shared AuthViewModel. RegisterCoroutine
 * sends the form and, on success, keeps the uuid and mobile. SubmitRegisterMobileAction then sends
 * the OTP with the form that RegisterCoroutine stored in registerRequest. ResendRegisterOtpAction
 * asks for another OTP for the kept mobile and uuid. Every call goes through serverCall, and
 * failure turns a refusal or an unreachable server into a ResultError.
 */
package authflow

import com.telmefen.imuthoot.data.api.request.CompleteRegisterRequest
import com.telmefen.imuthoot.data.api.request.RegisterRequest
import com.telmefen.imuthoot.data.api.request.RegisterResendOtpRequest
import com.telmefen.imuthoot.ui.auth.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import result.ResultError

/**
 * Sends the registration form: the answer (an OTP went to the mobile) keeps the uuid and mobile
 * and goes to registerResult (the OTP screen comes next); a refusal is a ResultError there.
 */
class RegisterCoroutine(
    private val viewModel: AuthViewModel,
    private val request: RegisterRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        request.latitude = viewModel.latitude.toString()
        request.longitude = viewModel.longitude.toString()
        request.isRooted = viewModel.isRegistrationComplete
        // The form is kept so the OTP step can rebuild the full request from it. It is stored
        // before the call, so it is set even when the server refuses.
        viewModel.registerRequest = request
        viewModel.currentFlow = "register"
        val response = serverCall { repository.apiService.register(repository.request(request)) }
        val data = response?.data
        // A null response (server unreachable), a nonzero response_code and a missing data all
        // land here. failure turns null into code 2 with the unreachable message.
        if (response == null || response.response_code != 0 || data == null) {
            viewModel.registerResult.value = failure(response)
        } else {
            viewModel.setUuidAndMobile(data.uuid, data.mobile_number)
            viewModel.registerResult.value = data
        }
    }
}

/** Sends the registration's OTP: a right one adds the customer and signs them in. */
class SubmitRegisterMobileAction(
    private val viewModel: AuthViewModel,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val form = viewModel.registerRequest
        // The OTP step sends every field of the stored form again, together with the OTP, the
        // current location and the uuid kept from the register answer.
        val body = CompleteRegisterRequest(
            username = form.username,
            password = form.password,
            app_token = repository.preferences.sessionKey,
            first_name = form.first_name,
            last_name = form.last_name,
            email = form.email,
            mobile_number = form.mobile_number,
            uuid = viewModel.uuid,
            otp = otp,
            isRooted = viewModel.isRegistrationComplete,
            push_token = viewModel.deviceToken ?: "",
            latitude = viewModel.latitude.toString(),
            longitude = viewModel.longitude.toString()
        )
        val response = serverCall { repository.apiService.completeRegister(repository.request(body)) }
        val data = response?.data
        if (response == null || response.response_code != 0 || data == null) {
            viewModel.otpResult.value = failure(response)
        } else {
            // ProcessLoginResponseCoroutine hashes viewModel.username when it is non-empty.
            // Setting it here first ties the saved session to the form's username rather than the
            // one in the response.
            viewModel.username = form.username
            viewModel.isOtpVerified = true
            viewModel.processLoginResponse(data)
        }
    }
}

/** Asks for a new registration OTP; otpResult says whether it went out. */
class ResendRegisterOtpAction(private val viewModel: AuthViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val body = RegisterResendOtpRequest(viewModel._mobileNumber ?: "", viewModel.uuid, viewModel.isRegistrationComplete)
        val response = serverCall { repository.apiService.registerResendOtp(repository.request(body)) }
        // A code-0 ResultError here means the OTP went out. The sign-in screen's callback shows
        // code 0 as a message on the OTP screen and any other code as an error.
        viewModel.otpResult.value =
            if (response != null && response.response_code == 0) ResultError(0, response.message) else failure(response)
    }
}
