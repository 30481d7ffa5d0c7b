package rewards

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.CustomerScratchCardsRequest
import com.telmefen.imuthoot.ui.rewards.demo.RewardsViewModelNew
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the view model's page of the customer's scratch cards (api/customer-scratch-cards). The
 * cards join the list; the last page is the one that reaches the count the server gives (or comes
 * back short). The screen gets the answer (CustomerScratchCardsResponse) or the message of a failed
 * load.
 */
class LoadRewardsAction(
    private val viewModel: RewardsViewModelNew,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val rows = viewModel.perPage.toInt()
        val request = CustomerScratchCardsRequest(viewModel.perPage, viewModel.page.toString())
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.customerScratchCards(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        val data = answer?.data
        if (answer != null && answer.response_code == 0 && data != null) {
            @Suppress("UNCHECKED_CAST")
            (viewModel.rewards as ArrayList<Any?>).addAll(data.reward)
            val total = if (data.reward.isEmpty()) 0 else data.reward[0].result_count.toInt()
            viewModel.isLastPage = data.reward.size < rows || viewModel.rewards.size >= total
            viewModel.isUpdatedList = true
            viewModel.loadRewardsStatus.value = data
        } else {
            viewModel.isLastPage = true
            viewModel.loadRewardsStatus.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
