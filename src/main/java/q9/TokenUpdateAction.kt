package q9

import com.telmefen.imuthoot.data.api.request.CustomerProfileRequest
import com.telmefen.imuthoot.ui.home.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import repository.UserRepository

/**
 * Sends the customer's push token with their uuid (api/customer-profile) and takes the profile the server
 * answers: the stored customer gets its e-mail, mobile number, KYC status and profile, then profileLiveData
 * has the answer and pointsLiveData the loyalty points. A refusal's message goes to messageLiveData; a
 * server that can't be reached leaves the screen as it is.
 */
class TokenUpdateAction(
    private val viewModel: ProfileViewModel,
    private val uuid: String,
    private val pushToken: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = try {
            withContext(Dispatchers.IO) {
                UserRepository.execute(repository.apiService.customerProfile(repository.request(CustomerProfileRequest(uuid, pushToken))))
            }
        } catch (e: Exception) {
            return
        }
        val profile = answer.data
        if (answer.response_code != 0 || profile == null) {
            viewModel.messageLiveData.value = answer.message
            return
        }
        val user = repository.user
        user.email = profile.email
        user.mobile_number = profile.mobile_number
        user.profile = profile.profile
        repository.saveUser(user)
        viewModel.profileLiveData.value = profile
        viewModel.pointsLiveData.value = profile.scores?.loyalty_points
    }
}
