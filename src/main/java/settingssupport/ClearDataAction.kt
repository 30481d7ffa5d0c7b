package settingssupport

import com.telmefen.imuthoot.ui.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Clears what this phone keeps of the customer: the signed-in user and tokens, what quick unlock
 * needs, and every app-lock choice; then tells the settings screen (lockOutcome = true).
 */
class ClearDataAction(
    private val model: SettingsViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.userRepository
        model.setFingerprintEnabled(false)
        model.setMpinEnabled(false)
        model.setPatternEnabled(false)
        repository.saveLockMpin("")
        repository.saveLockPattern("")
        repository.setToggleEnabled(false)
        repository.clearUserData()
        repository.clearAppCredentials()
        repository.setAppCredentialsCleared()
        model.clearUser()
        model.lockOutcome.value = true
    }
}
