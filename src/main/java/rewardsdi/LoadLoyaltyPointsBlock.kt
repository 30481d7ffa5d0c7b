package rewardsdi

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.CrmLoyaltyPointsRequest
import com.telmefen.imuthoot.ui.rewards.RewardsViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Asks the server for the points the customer (by the profile's CRM customer code) has left to
 * redeem (api/crm-loyalty-points). The screen gets the answer (CrmLoyaltyPointsResponse) or the
 * message of a refused or failed request.
 */
class LoadLoyaltyPointsBlock(
    private val viewModel: RewardsViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val code = repository.user?.profile?.crm_cust_code ?: ""
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.crmLoyaltyPoints(repository.request(CrmLoyaltyPointsRequest(code))))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.scoresLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
