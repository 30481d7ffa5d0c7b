/*
 * Runs as a coroutine body. The network call is moved to Dispatchers.IO, and the profile write and
 * the LiveData update happen back in the caller's context.
 */
package settingssupport

import com.telmefen.imuthoot.data.api.request.VerifySubscriptionRequest
import com.telmefen.imuthoot.data.api.response.Profile
import com.telmefen.imuthoot.ui.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import kotlin.coroutines.Continuation

/**
 * Sends the customer's do-not-disturb choice ("1" on, "0" off) to the server; when it is taken, the
 * stored profile gets it. The server's message goes to the settings screen (lockOutcome).
 */
class UpdateDndAction(
    private val model: SettingsViewModel,
    private val customerId: String,
    private val dnd: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.userRepository
        // runCatching turns any thrown failure into a Result, so invoke itself does not throw on a
        // failed call.
        val answer = withContext(Dispatchers.IO) {
            runCatching {
                UserRepository.execute(repository.apiService.verifySubscription(
                    repository.request(VerifySubscriptionRequest(customerId, "", dnd))))
            }
        }
        val response = answer.getOrNull()
        // Only code 0 counts as accepted; any other code leaves the stored profile unchanged.
        if (response != null && response.response_code == 0) {
            val user = repository.user
            // A user without a profile gets a fresh Profile so the flag can still be saved.
            val profile = user.profile ?: Profile()
            profile.is_dnd_enabled = dnd
            user.profile = profile
            repository.saveUser(user)
        }
        // The message is the server's, then the exception's, then empty. For example, code 5 with
        // message "x" sets lockOutcome to "x" and leaves the profile untouched.
        model.lockOutcome.value = response?.message ?: answer.exceptionOrNull()?.message ?: ""
    }
}
