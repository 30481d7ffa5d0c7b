/*
 * Runs as the body of a coroutine for the quick-pay view model. It builds the verify request from
 * the typed OTP and the view model's customerId and makes the call on the IO dispatcher. After
 * withContext returns, it publishes either the verified answer or an error text on the launching
 * coroutine's context. A network IOException becomes null, so it takes the same path as a refused
 * answer and yields the generic unreachable-server string.
 */
package quickpaysupport

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SblQuickPayVerifyOtpRequest
import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Checks the OTP of a BNPL quick pay. A right one: its answer (SblQuickPayVerifyOtpResponse) goes to
 * paymentLiveData (on to paying); a wrong one: the server's message to errorLiveData.
 */
class ValidateOtpAction(
    private val viewModel: BNPLQuickPayViewModel,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = SblQuickPayVerifyOtpRequest(otp = otp, customer_id = viewModel.customerId, loan_type = "BNPL")
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.sblQuickPayVerifyOtp(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        // Success needs all three: an answer, response_code 0 and non-null data; response_code 0
        // with null data still lands in errorLiveData.
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.paymentLiveData.value = answer.data
        } else {
            viewModel.errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
