package dashboardtasks

import com.telmefen.imuthoot.data.api.response.APIResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import retrofit2.Call

/**
 * Runs a server call off the main thread and unwraps its envelope: the data for response code 0,
 * otherwise an exception carrying the server's message (a failed connection throws too).
 */
suspend fun <T> serverCall(call: () -> Call<APIResponse<T>>): T? = withContext(Dispatchers.IO) {
    val answer = UserRepository.execute(call())
    if (answer.response_code != 0) {
        throw IllegalStateException(answer.message ?: "Something went wrong! Please try again later")
    }
    answer.data
}
