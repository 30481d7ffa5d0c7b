package quickpay

import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository

/**
 * The SBL quick pay's search: the customers with an SBL loan matching the loan account number, customer id
 * or mobile number typed. The list goes to detailsLiveData (the screen moves on to it), a refusal's message
 * to errorLiveData; loadingLiveData is true while the call runs.
 */
class FetchCustomerDetailsAction(
    private val viewModel: SBLQuickPayViewModel,
    private val accountNumber: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.userRepository
        val request = viewModel.customerDetailsRequest ?: SblCustomerDetailsRequest(loan_number = accountNumber)
        request.loan_type = "SBL"
        viewModel.loadingLiveData.value = true
        val answer = withContext(Dispatchers.IO) {
            try {
                UserRepository.execute(repository.apiService.sblCustomerDetails(repository.request(request)))
            } catch (e: IOException) {
                null
            }
        }
        viewModel.loadingLiveData.value = false
        if (answer != null && answer.response_code == 0 && !answer.data.isNullOrEmpty()) {
            viewModel.sblCustomerDetails = ArrayList(answer.data)
            viewModel.detailsLiveData.value = viewModel.sblCustomerDetails
        } else {
            viewModel.errorLiveData.value = answer?.message ?: repository.context.getString(R.string.unable_to_reach_server)
        }
    }
}
