package lead

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LoanProductLeadCreationRequest
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Creates the signed-in customer's lead for a product under a campaign. The screen gets the answer
 * (LoanProductLeadCreationResponse, with the partner's loan page) or, when it failed, the message to show.
 */
class LeadCreationCoroutine(
    private val viewModel: LeadCreationViewModel,
    private val productId: Int,
    private val campaignId: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = LoanProductLeadCreationRequest(productId, campaignId)
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.loanProductLeadCreation(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.statusLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
