package mpinlogin

import authflow.failure
import authflow.serverCall
import com.telmefen.imuthoot.data.api.request.LoginMPINRequest
import com.telmefen.imuthoot.ui.auth.AuthViewModel
import com.telmefen.imuthoot.ui.auth.mpinlogin.MPINLoginViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Signs in with the MPIN set on this device (the server knows the customer by the one last signed
 * in here, else by the device): the
 * answer goes to the sheet's liveData and, when it is a sign-in, on to the sign-in screen's
 * processLoginResponse; a refusal is a ResultError in liveData.
 */
class MpinLoginAction(
    private val viewModel: MPINLoginViewModel,
    private val auth: AuthViewModel,
    private val mpin: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val body = LoginMPINRequest(
            mpin = mpin,
            is_rooted = auth.isRegistrationComplete,
            push_token = auth.deviceToken ?: "",
            latitude = auth.latitude.toString(),
            longitude = auth.longitude.toString(),
            custdet_id = repository.user.uuid,
            secure_token = repository.secureToken
        )
        val response = serverCall { repository.apiService.loginMpin(repository.request(body)) }
        val data = response?.data
        if (response == null || response.response_code != 0 || data == null) {
            viewModel.liveData.value = failure(response)
        } else {
            viewModel.liveData.value = data
            auth.username = data.username
            auth.processLoginResponse(data)
        }
    }
}
