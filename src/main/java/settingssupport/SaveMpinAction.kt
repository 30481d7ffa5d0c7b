package settingssupport

import authflow.serverCall
import authflow.toUser
import com.telmefen.imuthoot.data.api.request.SaveCustomerMPINRequest
import com.telmefen.imuthoot.ui.auth.setnewmpin.SetMPINViewModel
import kotlinx.coroutines.CoroutineScope
import result.ResultStatus

/**
 * Saves the new MPIN on the server (SaveCustomerMPINRequest). The answer signs the customer in on
 * this device: the session is kept, and the MPIN becomes the app lock's MPIN (the MPIN lock turned
 * on, the default when there is none) so that the next start unlocks with it. saveMpinResult gets
 * the state.
 */
class SaveMpinAction(
    private val model: SetMPINViewModel,
    private val request: SaveCustomerMPINRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.userRepository
        model.saveMpinResult.value = ResultStatus.Loading
        val response = serverCall { repository.apiService.saveCustomerMpin(repository.request(request)) }
        val data = response?.data
        if (response == null) {
            model.saveMpinResult.value = ResultStatus.Failure(ResultStatus.communicationException, null)
        } else if (response.response_code != 0 || data == null) {
            model.saveMpinResult.value = ResultStatus.Failure(response.response_code, response.message)
        } else {
            repository.saveSession(data.toUser(), data.app_token, data.secure_token, null)
            repository.saveLockMpin(request.mpin)
            val prefs = repository.preferences.sharedPreferences
            val editor = prefs.edit().putBoolean("is_mpin_enabled_key", true)
            if (prefs.getString("app_default_lock_key", "").isNullOrEmpty()) {
                editor.putString("app_default_lock_key", "MPIN")
            }
            editor.apply()
            model.saveMpinResult.value = ResultStatus.Successful(data)
        }
    }
}
