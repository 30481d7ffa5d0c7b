/*
 * Asks for the SBL quick-pay OTP for the customer held in customerDetailsResponse. loadingLiveData
 * is true during the IO-dispatched call and false after it. Then either the OTP data or an error
 * text is published.
 */
package quickpay

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SblQuickPayOtpRequest
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Sends the OTP of an SBL quick pay to the chosen customer's mobile number. The answer (SblQuickPayOtpResponse)
 * goes to otpLiveData, a refusal's message to errorLiveData.
 */
class RequestOtpAction(
    private val viewModel: SBLQuickPayViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val customer = viewModel.customerDetailsResponse
        // With no customer chosen, mobile and cust_code go as null; customerId is read from the
        // view model either way.
        val request = SblQuickPayOtpRequest(customer?.mobile, customer?.cust_code, viewModel.customerId, "SBL")
        viewModel.loadingLiveData.value = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.sblQuickPayOtp(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.loadingLiveData.value = false
        // A code-0 answer with data succeeds. An IOException (null answer) shows
        // unable_to_reach_server, and any other answer shows the server's message.
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.otpLiveData.value = answer.data
        } else {
            viewModel.errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
