package quickpay

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SblQuickPayVerifyOtpRequest
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Checks the OTP of an SBL quick pay. A right one: its answer (SblQuickPayVerifyOtpResponse) goes to
 * otpLiveData; a wrong one: the server's message goes there as a String (shown on the OTP screen).
 */
class VerifyOtpAction(
    private val viewModel: SBLQuickPayViewModel,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = SblQuickPayVerifyOtpRequest(otp = otp, customer_id = viewModel.customerId, loan_type = "SBL")
        viewModel.loadingLiveData.value = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.sblQuickPayVerifyOtp(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.loadingLiveData.value = false
        viewModel.otpLiveData.value = if (answer != null && answer.response_code == 0 && answer.data != null) {
            answer.data
        } else {
            answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
