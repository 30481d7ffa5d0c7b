package referralsupport

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.ReferralDetails
import com.telmefen.imuthoot.data.api.request.SaveReferralDetailsRequest
import com.telmefen.imuthoot.ui.referral.ReferralViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Sends the friends the customer refers (with the employee code, when given). The form gets the
 * answer (a status per friend) or the message of a refused request; pendingReferral is true while it
 * runs.
 */
class SaveReferralBlock(
    private val viewModel: ReferralViewModel,
    private val friends: ArrayList<ReferralDetails>,
    private val employeeCode: String?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = SaveReferralDetailsRequest(friends, repository.user.customerId, employeeCode)
        viewModel.pendingReferral = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.saveReferralDetails(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.pendingReferral = false
        viewModel.referralState.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
