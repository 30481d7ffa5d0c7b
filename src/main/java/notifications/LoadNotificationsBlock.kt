/*
 * A coroutine body that makes the network call on the IO dispatcher and sets
 * viewModel.notifications once it is back on the launching dispatcher.
 */
package notifications

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.NotificationRequest
import com.telmefen.imuthoot.ui.notification.NotificationViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the signed-in user's notifications. The screen gets the list or the message of a failed load.
 */
class LoadNotificationsBlock(
    private val viewModel: NotificationViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = NotificationRequest(repository.user.uuid)
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.notification(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        // The list is used only when response_code is 0 and data is non-null. Otherwise the
        // server's message is used, and when that is null or an IOException was caught, the
        // unreachable-server string. Other exceptions propagate.
        viewModel.notifications.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
