package authflow

import com.telmefen.imuthoot.data.api.request.LoginRequest
import com.telmefen.imuthoot.data.api.request.LoginResendOtpRequest
import com.telmefen.imuthoot.data.api.request.LoginVerifyOtpRequest
import com.telmefen.imuthoot.data.api.response.LoginResponse
import com.telmefen.imuthoot.ui.auth.AuthViewModel
import hashing.PasswordHasher
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import result.ResultError

/**
 * Signs in with username and password, or (username empty) with the secure token a quick unlock
 * passes. An answer that says an OTP was sent keeps the uuid and mobile and hands the response to
 * loginResult (the OTP screen comes next); a finished sign-in goes on to processLoginResponse; a
 * refusal is a ResultError in loginResult.
 */
class LoginCoroutine(
    private val viewModel: AuthViewModel,
    private val username: String,
    private val password: String,
    private val secureToken: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val body = LoginRequest(
            username = username,
            password = password,
            app_token = repository.preferences.sessionKey,
            isRooted = viewModel.isRegistrationComplete,
            push_token = viewModel.deviceToken ?: "",
            latitude = viewModel.latitude.toString(),
            longitude = viewModel.longitude.toString(),
            uuid = repository.androidIdManager.uuid,
            secure_token = secureToken
        )
        val response = serverCall { repository.apiService.login(repository.request(body)) }
        val data = response?.data
        if (response == null || response.response_code != 0 || data == null) {
            viewModel.loginResult.value = failure(response)
        } else if (data.otp_status) {
            viewModel.setUuidAndMobile(data.uuid, data.mobile_number)
            viewModel.loginResult.value = data
        } else {
            viewModel.processLoginResponse(data)
        }
    }
}

/** Sends the OTP of a username-and-password sign-in; a right one finishes the sign-in. */
class SubmitLoginMobileAction(
    private val viewModel: AuthViewModel,
    private val username: Ref.ObjectRef<*>,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val body = LoginVerifyOtpRequest(
            isRooted = viewModel.isRegistrationComplete,
            latitude = viewModel.latitude.toString(),
            longitude = viewModel.longitude.toString(),
            otp = otp,
            push_token = viewModel.deviceToken ?: "",
            username = username.element as String,
            uuid = viewModel.uuid
        )
        val response = serverCall { repository.apiService.loginVerifyOtp(repository.request(body)) }
        val data = response?.data
        if (response == null || response.response_code != 0 || data == null) {
            viewModel.otpResult.value = failure(response)
        } else {
            viewModel.isOtpVerified = true
            viewModel.processLoginResponse(data)
        }
    }
}

/** Asks for a new sign-in OTP; otpResult says whether it went out. */
class ResendLoginOtpAction(private val viewModel: AuthViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val body = LoginResendOtpRequest(viewModel._mobileNumber ?: "", viewModel.uuid, viewModel.isRegistrationComplete)
        val response = serverCall { repository.apiService.loginResendOtp(repository.request(body)) }
        viewModel.otpResult.value =
            if (response != null && response.response_code == 0) ResultError(0, response.message) else failure(response)
    }
}

/**
 * Keeps a finished sign-in: the user, the tokens and the hash of the username (a later sign-in
 * on this device must use the same one), then hands the response to profileResult.
 */
class ProcessLoginResponseCoroutine(
    private val viewModel: AuthViewModel,
    private val response: LoginResponse,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = viewModel.username?.takeIf { it.isNotEmpty() } ?: response.username
        viewModel.userRepository.saveSession(response.toUser(), response.app_token, response.secure_token, PasswordHasher.hash(name))
        viewModel.isLoggedIn = true
        viewModel.profileResult.value = response
    }
}

/** The hash of the username that last signed in on this device ("" before any). */
class CheckStoredPasswordCoroutine(private val viewModel: AuthViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = viewModel.userRepository.storedUsernameHash
}

/** The secure token of the last sign-in, which a quick unlock signs in with. */
class GenerateTokenCoroutine(private val viewModel: AuthViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = viewModel.userRepository.secureToken
}

/** Reloads what AuthActivity reads at start: the app lock's MPIN and pattern, and the e-mail. */
class LoadUserCoroutine(private val viewModel: AuthViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        viewModel.firstName = repository.firstName
        viewModel.lastName = repository.lastName
        viewModel.email = repository.user.email
    }
}

/** Signs out on this device: the stored user and tokens go; logoutResult says it is done. */
class LogoutCoroutine(private val viewModel: AuthViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userRepository.clearUserData()
        viewModel.isLoggedIn = false
        viewModel.logoutResult.value = true
    }
}
