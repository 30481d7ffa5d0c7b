package settingssupport

import com.telmefen.imuthoot.data.api.request.ChangeCustomerMPINRequest
import com.telmefen.imuthoot.ui.settings.changempin.ChangeMpinViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Asks the server to change the customer's MPIN from currentMpin to newMpin. When it is taken the
 * app lock's MPIN becomes the new one. changeMPINResponse gets true, or the refusal's message.
 */
class ChangeMpinAction(
    private val model: ChangeMpinViewModel,
    private val newMpin: String,
    private val currentMpin: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.userRepository
        val user = repository.user
        val request = ChangeCustomerMPINRequest(repository.androidIdManager.uuid, newMpin, user.mobile_number ?: "",
            currentMpin, user.customerId ?: "")
        val answer = withContext(Dispatchers.IO) {
            runCatching { UserRepository.execute(repository.apiService.changeCustomerMpin(repository.request(request))) }
        }
        val response = answer.getOrNull()
        if (response != null && response.response_code == 0) {
            repository.saveLockMpin(newMpin)
            model.changeMPINResponse.value = true
        } else {
            model.changeMPINResponse.value = response?.message ?: answer.exceptionOrNull()?.message ?: ""
        }
    }
}
