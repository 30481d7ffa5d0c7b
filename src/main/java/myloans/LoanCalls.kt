package myloans

import com.telmefen.imuthoot.data.api.response.APIResponse
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import result.Outcome
import result.ResultError
import result.ResultFailure
import result.ResultNetworkError
import result.ResultSuccess
import retrofit2.Call

/** The server answered a my-loans request with a refusal: its response code and message. */
class ServerRefusal(val code: Int, message: String?) : Exception(message)

/**
 * Runs a server call of the my-loans screens off the main thread and unwraps its envelope: the
 * data for response code 0; a refusal throws ServerRefusal, a failed connection IOException.
 */
suspend fun <T> loanCall(call: () -> Call<APIResponse<T>>): T? = withContext(Dispatchers.IO) {
    val answer = UserRepository.execute(call())
    if (answer.response_code != 0) {
        throw ServerRefusal(answer.response_code, answer.message)
    }
    answer.data
}

/** The same call as the outcome a screen's stream carries. */
suspend fun <T> loanOutcome(call: () -> Call<APIResponse<T>>): Outcome<T?> = try {
    ResultSuccess(loanCall(call))
} catch (e: ServerRefusal) {
    ResultError(e.code, e.message)
} catch (e: IOException) {
    ResultNetworkError
} catch (e: Exception) {
    ResultFailure(e)
}

/** The message to show for a failed call. */
fun failureText(e: Exception, noConnection: String): String =
    if (e is IOException) noConnection else e.message ?: noConnection
