package referralsupport

import com.telmefen.imuthoot.ui.referral.ReferralViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the customer's referral account (the friends referred so far) for the form. The form gets it
 * (ReferralDetailsResponse); a failed load leaves the count unshown.
 */
class ReferralLaunchBlock(
    private val viewModel: ReferralViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.referralDetails(repository.request(Any())))
            } catch (e: IOException) {
                null
            }
        }
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.referralState.value = answer.data
        }
    }
}
