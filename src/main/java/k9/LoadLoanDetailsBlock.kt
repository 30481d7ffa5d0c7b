/*
 * Coroutine body that fetches a home loan's dues. It records the loan number on the view model,
 * makes the request on the IO dispatcher, and then, back on the caller's context, posts either the
 * dues or a message to the view model's live data.
 */
package k9

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.HlRepayGetLoanDetailsRequest
import com.telmefen.imuthoot.ui.hlquickpay.details.HLQuickPayLoanDetailsViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * Loads the home loan's dues with the OTP the customer entered. The dues go to detailsLiveData, a
 * refusal (a wrong OTP) or a failed call to messageLiveData.
 */
class LoadLoanDetailsBlock(
    private val viewModel: HLQuickPayLoanDetailsViewModel,
    private val loanNumber: String,
    private val mobileNumber: String,
    private val otp: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        // Set before the call, so the loan number stays recorded even when the lookup fails.
        viewModel.loanNumber = loanNumber
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.hlRepayGetLoanDetails(
                    repository.request(HlRepayGetLoanDetailsRequest(loanNumber, mobileNumber, otp))))
            } catch (e: IOException) {
                null
            }
        }
        // Success needs an answer, response code 0 and non-null data; code 0 with null data is
        // still treated as a failure.
        if (answer != null && answer.response_code == 0 && answer.data != null) {
            viewModel.detailsLiveData.value = answer.data
        } else {
            viewModel.messageLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
