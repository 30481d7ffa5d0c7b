package J9

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.LinkAccountVerifyRequest
import com.telmefen.imuthoot.ui.linkaccount.LinkAccountViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Sends the OTP the customer typed to link the account asked for (by the Muthoot ID in customerId,
 * or the mobile number). A linked account's message goes to currentStep (the activity shows the
 * success step); a refusal's message to stepChange (the OTP step shows it).
 */
class ValidateOtpCoroutine(
    private val viewModel: LinkAccountViewModel,
    private val customerId: String,
    private val mobileNumber: String,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = LinkAccountVerifyRequest(
            repository.user?.customerId,
            customerId.takeIf { it.isNotEmpty() },
            otp,
            repository.user?.uuid
        )
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.linkAccountVerify(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        if (answer != null && answer.response_code == 0 && answer.data?.status == "1") {
            viewModel.currentStep.value = answer.data?.message ?: answer.message
        } else {
            viewModel.stepChange.value = answer?.data?.message ?: answer?.message
                ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
