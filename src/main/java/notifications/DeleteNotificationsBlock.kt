/*
 * Runs as a coroutine body. On the IO dispatcher it sends the delete, then fetches the remaining
 * list only when the delete's response_code is 0. After returning, it writes the outcome to
 * viewModel.notifications.
 */
package notifications

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.NotificationDeleteRequest
import com.telmefen.imuthoot.data.api.request.NotificationRequest
import com.telmefen.imuthoot.ui.notification.NotificationViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Deletes the user's notifications of those ids, then loads what is left. The screen gets the new list,
 * or the message of a refused delete.
 */
class DeleteNotificationsBlock(
    private val viewModel: NotificationViewModel,
    private val ids: List<String>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val uuid = repository.user.uuid
        viewModel.notifications.value = withContext(Dispatchers.IO) {
            try {
                val deleted = UserRepository.execute(repository.apiService.notificationDelete(repository.request(NotificationDeleteRequest(uuid, ids))))
                // A non-zero code skips the reload, so the screen gets the refusal message and
                // keeps its current list.
                if (deleted.response_code != 0) {
                    deleted.message
                } else {
                    val left = UserRepository.execute(repository.apiService.notification(repository.request(NotificationRequest(uuid))))
                    if (left.response_code == 0 && left.data != null) left.data else left.message
                }
            } catch (e: IOException) {
                // An IOException, or a null message or list from either call, falls through to the
                // unreachable-server string, so the value set is never null. Other exceptions are
                // not caught.
                null
            } ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
