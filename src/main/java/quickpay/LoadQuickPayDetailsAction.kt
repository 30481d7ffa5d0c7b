/*
 * Checks one gold-loan quick-pay OTP. It raises paymentMode, runs the call on the IO dispatcher,
 * lowers the flag, then publishes a navigation event or a message.
 */
package quickpay

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.QuickPayVerifyOtpRequest
import com.telmefen.imuthoot.ui.glquickpay.GLQuickPayViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * The gold-loan quick pay's OTP checked (api/quick-pay-verify-otp). A right one: navigationEvent "my_loans"
 * (the loan opens in My Loans); a wrong one: the server's message to messageEvent.
 */
class LoadQuickPayDetailsAction(
    private val viewModel: GLQuickPayViewModel,
    private val customerId: String?,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        // A null customer id goes as an empty string; the last two fields are always "0.0".
        val request = QuickPayVerifyOtpRequest(customerId ?: "", otp, "0.0", "0.0")
        viewModel.paymentMode.value = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.quickPayVerifyOtp(repository.request(request)))
            } catch (e: IOException) {
                // Only an IOException is turned into null here, which leads to the
                // unable_to_reach_server text below.
                null
            }
        }
        viewModel.paymentMode.value = false
        // All three must hold: an answer, code 0 and data; e.g. code 0 with null data is handled
        // as a refusal and shows the server's message.
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.navigationEvent.value = "my_loans"
        } else {
            viewModel.messageEvent.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
