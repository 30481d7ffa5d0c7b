package settingssupport

import com.telmefen.imuthoot.data.api.request.ChangePasswordRequest
import com.telmefen.imuthoot.ui.settings.changepassword.ChangePasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.UserPreference
import repository.UserRepository

/**
 * Asks the server to change the password; the new secure token it answers with replaces the stored
 * one (quick unlock signs in with it). changeResult gets the answer, or the refusal's message.
 */
class ChangePasswordAction(
    private val model: ChangePasswordViewModel,
    private val oldPassword: String,
    private val newPassword: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.userRepository
        val request = ChangePasswordRequest(newPassword, oldPassword, repository.user.uuid, repository.getSecureToken())
        val answer = withContext(Dispatchers.IO) {
            runCatching { UserRepository.execute(repository.apiService.changePassword(repository.request(request))) }
        }
        val response = answer.getOrNull()
        val data = response?.data
        if (response != null && response.response_code == 0 && data != null) {
            repository.preferences.sharedPreferences.edit().putString(UserPreference.KEY_SECURE_TOKEN, data.secure_token).apply()
            model.changeResult.value = data
        } else {
            model.changeResult.value = response?.message ?: answer.exceptionOrNull()?.message ?: ""
        }
    }
}
