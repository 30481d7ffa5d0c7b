package scoring

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.CreditScoreRequest
import com.telmefen.imuthoot.ui.creditscore.CreditScoreViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Asks for the customer's credit-score report page (the source tells which screen asked). The screen
 * gets the answer (CreditScoreResponse) or, when the load failed, the message to show.
 */
class CreditScoreLoadBlock(
    private val viewModel: CreditScoreViewModel,
    private val customerId: String,
    private val sourceId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = CreditScoreRequest(customerId, sourceId)
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.creditScore(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.scoreLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
