package goldcointasks

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import retrofit2.Call

/**
 * Runs a gold coin server call off the main thread: the answer's data, or the message to show (the
 * server's, or that it could not be reached) as a String.
 */
suspend fun <T> GoldCoinViewModel.call(request: (UserRepository) -> Call<APIResponse<T>>): Any? {
    val repository = userRepository
    val answer = withContext(Dispatchers.IO) {
        try {
            UserRepository.execute(request(repository))
        } catch (e: IOException) {
            null
        }
    }
    return when {
        answer == null -> repository.context.getString(R.string.unable_to_reach_server)
        answer.response_code == 0 && answer.data != null -> answer.data
        else -> answer.message ?: repository.context.getString(R.string.unable_to_reach_server)
    }
}
